/*
 * Holds the list of image Uris for the multiple-images screen, along with one-shot view and delete
 * events, all as LiveData set through postValue. Each edit copies the list via currentUris,
 * changes the copy and posts it back. The matching onDone call clears an event by posting null
 * once the screen has handled it.
 */
package com.peldato.imagedatacollector.image

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewMultipleImagesViewModel @Inject constructor(): ViewModel() {

    private var _uris = MutableLiveData<List<Uri>>()
    val uris: LiveData<List<Uri>> = _uris

    fun setUris(uris: List<Uri>){
        _uris.postValue(uris)
    }

    fun updateUri(uri: Uri, index: Int){
        val currentUris = currentUris()
        // An index outside the list, including any index on an empty list, is ignored and nothing
        // is posted.
        if(index in 0..currentUris.size - 1){
            currentUris[index] = uri
            setUris(currentUris)
        }
    }

    fun deleteUri(uri: Uri) {
        val currentUris = currentUris()
        currentUris.remove(uri)
        setUris(currentUris)
    }

    fun currentUris(): MutableList<Uri> = _uris.value?.toMutableList() ?: mutableListOf()

    private val _eventViewImage = MutableLiveData<Uri>()
    val eventViewImage: LiveData<Uri> = _eventViewImage

    private val _eventDeleteImage = MutableLiveData<Uri>()
    val eventDeleteImage: LiveData<Uri> = _eventDeleteImage

    var currentIndex = 0
        private set

    fun viewImage(uri: Uri){
        _eventViewImage.postValue(uri)
        updateIndex(uri)
    }
    fun onDoneViewImage(){
        _eventViewImage.postValue(null)
    }

    private fun updateIndex(uri: Uri){
        // indexOf gives -1 when the uri is not in the list.
        currentIndex = currentUris().indexOf(uri)
    }

    fun deleteImage(uri: Uri) {
        _eventDeleteImage.postValue(uri)
    }
    fun onDoneDeleteImage(){
        _eventDeleteImage.postValue(null)
    }
}
