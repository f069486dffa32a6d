/*
 * Backs a store list screen by paging stores from a use case, turning each into a list item with
 * its image count and sync state, and exposing one-shot UI events as LiveData. Each event is set
 * by an action (view, add, error, refresh, empty state) and cleared by the matching onDone method,
 * so observers must call onDone after handling it or the value stays set. viewStore and addStore
 * run their use cases on the io dispatcher and post results back.
 */
package com.peldato.imagedatacollector.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.domain.exception.DuplicateStoreException
import com.peldato.imagedatacollector.domain.exception.MissingStoreNameException
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.Store
import com.peldato.imagedatacollector.domain.usecase.GetImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.GetStoreUseCase
import com.peldato.imagedatacollector.domain.usecase.GetStoresUseCase
import com.peldato.imagedatacollector.domain.usecase.SaveStoreUseCase
import com.peldato.imagedatacollector.image.ImageSyncWorker
import com.peldato.imagedatacollector.util.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StoreListViewModel @Inject constructor(
    private val app: Application,
    private val getStoresUseCase: GetStoresUseCase,
    private val getStoreUseCase: GetStoreUseCase,
    private val getImagesUseCase: GetImagesUseCase,
    private val saveStoreUseCase: SaveStoreUseCase,
    private val dispatchers: DispatcherProvider
) : AndroidViewModel(app) {

    fun getStores(): Flow<PagingData<StoreListItem>> {
        // cachedIn is applied before map, so only the raw store pages are cached; the item
        // mapping, including its image lookups, runs again for every collection, and each call
        // returns a new flow.
        return getStoresUseCase.execute().cachedIn(viewModelScope).map { pagingData ->
            pagingData.map { store ->
                val imageFilter = ImageFilter(storeId = store.id)
                // Runs one image query per store while a page is mapped.
                val images = getImagesUseCase.execute(imageFilter)

                StoreListItem(
                    id = store.id,
                    name = store.name,
                    synced = images.all { it.isSynced },
                    imageCount = images.size
                )
            }
        }
    }

    private val _eventViewStore = MutableLiveData<Store>()
    val eventViewStore: LiveData<Store> get() = _eventViewStore
    fun viewStore(storeId: Long) = viewModelScope.launch {
        // postValue is used because this block runs off the main thread.
        withContext(dispatchers.io()) {
            val store = getStoreUseCase.execute(storeId)
            _eventViewStore.postValue(store)
        }
    }
    fun onDoneViewStore() {
        // Observers receive this null and must treat it as no event.
        _eventViewStore.postValue(null)
    }

    fun addStore(name: String) = viewModelScope.launch {
        withContext(dispatchers.io()) {
            val result = saveStoreUseCase.execute(name)
            // Success only raises the refresh event; the saved store is not returned to the UI.
            if (result is Result.Success) {
                refreshList()
            } else if (result is Result.Failure) {
                // The two known causes get specific messages; any other cause is logged and shown
                // as a generic error.
                when (result.cause) {
                    is MissingStoreNameException -> showError(
                        app.getString(R.string.store_name_required)
                    )
                    is DuplicateStoreException -> showError(
                        String.format(app.getString(R.string.store_already_exists_format), name)
                    )
                    else -> {
                        Timber.e(result.cause)
                        showError(app.getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    private val _eventError = MutableLiveData<String?>()
    val eventError: LiveData<String?> get() = _eventError
    private fun showError(message: String) {
        _eventError.postValue(message)
    }
    fun onDoneShowError() {
        _eventError.postValue(null)
    }

    /**
     * Starts false so that no refresh fires before refreshList is called.
     */
    private val _eventRefreshList = MutableLiveData(false)
    val eventRefreshList: LiveData<Boolean> get() = _eventRefreshList
    fun refreshList() {
        _eventRefreshList.postValue(true)
    }
    fun onDoneRefreshList() {
        _eventRefreshList.postValue(false)
    }

    fun sync(storeId: Long? = null) {
        ImageSyncWorker.enqueue(app, storeId)
    }

    private val _eventShowEmptyState = MutableLiveData<Boolean>()
    val eventShowEmptyState: LiveData<Boolean> get() = _eventShowEmptyState
    fun updateEmptyState(listSize: Int) {
        // A listSize of 0 posts true; a listSize of 3 posts false.
        _eventShowEmptyState.postValue(listSize == 0)
    }
}
