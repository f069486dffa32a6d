/*
 * Backs a store's image list screen: the UI observes LiveData event flags, each raised by a
 * request method and cleared by its matching onDone method so a handled event is not acted on
 * again. setStore loads the store, and saves read its id from that loaded value. Saves and deletes
 * run on the IO dispatcher and then post a refresh event. Paged images come from the use case
 * filtered by store, and background sync is handed to ImageSyncWorker.
 */
package com.peldato.imagedatacollector.image

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.peldato.imagedatacollector.domain.model.Image
import com.peldato.imagedatacollector.domain.model.ImageFilter
import com.peldato.imagedatacollector.domain.model.Store
import com.peldato.imagedatacollector.domain.usecase.DeleteImageUseCase
import com.peldato.imagedatacollector.domain.usecase.GetImageUseCase
import com.peldato.imagedatacollector.domain.usecase.GetPagedImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.GetStoreUseCase
import com.peldato.imagedatacollector.domain.usecase.SaveImageUseCase
import com.peldato.imagedatacollector.util.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ImageListViewModel @Inject constructor(
    private val app: Application,
    private val getImageUseCase: GetImageUseCase,
    private val saveImageUseCase: SaveImageUseCase,
    private val deleteImageUseCase: DeleteImageUseCase,
    private val getStoreUseCase: GetStoreUseCase,
    private val dispatchers: DispatcherProvider,
    private val getPagedImagesUseCase: GetPagedImagesUseCase
) : AndroidViewModel(app) {

    /**
     * Written only by setStore and read by getStoreId, so saves depend on setStore having
     * finished.
     */
    private val _store = MutableLiveData<Store>()
    val store: LiveData<Store>
        get() = _store

    /**
     * Starts false; true asks the UI to open the camera until onDoneTakePhoto resets it.
     */
    private val _eventTakePhoto = MutableLiveData(false)
    val eventTakePhoto: LiveData<Boolean>
        get() = _eventTakePhoto

    private val _eventChoosePhoto = MutableLiveData(false)
    val eventChoosePhoto: LiveData<Boolean>
        get() = _eventChoosePhoto

    /**
     * Null is posted after handling, so observers should treat null as no request.
     */
    private val _eventViewPhoto = MutableLiveData<Uri>()
    val eventViewPhoto: LiveData<Uri>
        get() = _eventViewPhoto

    /**
     * onDoneShowError posts null here, so observers should skip null messages.
     */
    private val _eventError = MutableLiveData<String>()
    val eventError: LiveData<String>
        get() = _eventError

    /**
     * Holds the image awaiting delete confirmation; deleteImage does not clear it,
     * onDoneDeleteImage does.
     */
    private val _eventDeleteImage = MutableLiveData<Image>()
    val eventDeleteImage: LiveData<Image>
        get() = _eventDeleteImage

    private val _eventShowEmptyState = MutableLiveData<Boolean>()
    val eventShowEmptyState: LiveData<Boolean>
        get() = _eventShowEmptyState

    private val _eventRefreshList = MutableLiveData<Boolean>()
    val eventRefreshList: LiveData<Boolean>
        get() = _eventRefreshList

    /**
     * Set the store being viewed.
     */
    fun setStore(storeId: Long) = viewModelScope.launch {
        withContext(dispatchers.io()) {
            // postValue is needed because this runs on an IO thread; setValue may only be called
            // on the main thread.
            _store.postValue(getStoreUseCase.execute(storeId))
        }
    }

    /**
     * Request to take a photo.
     */
    fun takePhoto() {
        _eventTakePhoto.postValue(true)
    }

    /**
     * Take photo completed.
     */
    fun onDoneTakePhoto() {
        _eventTakePhoto.postValue(false)
    }

    /**
     * Request to choose a photo.
     */
    fun choosePhoto() {
        _eventChoosePhoto.postValue(true)
    }

    /**
     * Choose photo completed.
     */
    fun onDoneChoosePhoto() {
        _eventChoosePhoto.postValue(false)
    }

    /**
     * Save the image recorded or chosen by the user.
     */
    fun saveImage(uri: Uri): Job = saveImages(listOf(uri))

    /**
     * Save the images recorded or chosen by the user.
     */
    fun saveImages(uris: List<Uri>) = viewModelScope.launch {
        withContext(dispatchers.io()) {
            // The id is read at save time; if the store has not loaded yet, images are saved under
            // 0L.
            val storeId = getStoreId()
            // Saves run one after another; if one throws, the remaining URIs are skipped and no
            // refresh is posted.
            uris.forEach { uri ->
                saveImageUseCase.execute(uri.toString(), storeId)
            }
            refreshList()
        }
    }

    /**
     * For example, a loaded store with id 7 gives 7, and no loaded store gives 0L.
     */
    private fun getStoreId() = _store.value?.id ?: 0L

    /**
     * Request to view an image.
     */
    fun viewImage(uriString: String) {
        _eventViewPhoto.postValue(Uri.parse(uriString))
    }

    /**
     * View image completed.
     */
    fun onDoneViewImage() {
        _eventViewPhoto.postValue(null)
    }

    /**
     * Show error completed.
     */
    fun onDoneShowError() {
        _eventError.postValue(null)
    }

    /**
     * Sync images in the background.
     */
    fun sync(storeId: Long) {
        // Uses the storeId passed in, not the loaded store, so the caller must supply the right
        // one.
        ImageSyncWorker.enqueue(app, storeId)
    }

    /**
     * Request to delete an image.
     */
    fun confirmDeleteImage(id: Long) = viewModelScope.launch {
        withContext(dispatchers.io()) {
            // When no image matches the id, no confirmation event is posted.
            getImageUseCase.execute(id)?.let {
                _eventDeleteImage.postValue(it)
            }
        }
    }

    /**
     * Delete image completed.
     */
    fun onDoneDeleteImage() {
        _eventDeleteImage.postValue(null)
    }

    fun deleteImage(id: Long) = viewModelScope.launch {
        withContext(dispatchers.io()) {
            deleteImageUseCase.execute(id)
            // The refresh is posted only after the delete call returns.
            refreshList()
        }
    }

    fun refreshList() {
        _eventRefreshList.postValue(true)
    }

    /**
     * postValue keeps only the last value posted before the main thread runs, so a quick true then
     * null may deliver only null.
     */
    fun onDoneRefreshList() {
        _eventRefreshList.postValue(null)
    }

    /**
     * cachedIn shares loaded pages among collectors for the ViewModel's lifetime, but each call
     * builds a new flow.
     */
    fun getPagedImages(storeId: Long): Flow<PagingData<Image>> = getPagedImagesUseCase.execute(
        ImageFilter(storeId = storeId)
    ).cachedIn(viewModelScope)

    /**
     * A size of 0 posts true and shows the empty state; a size of 5 posts false.
     */
    fun updateEmptyState(listSize: Int) {
        _eventShowEmptyState.postValue(listSize == 0)
    }
}
