package com.jalmenia.settlements.ui.common.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.model.ImagePath
import java.io.File
import kotlin.Pair

class ImageDelegateImpl : ImageDelegate {
    private val _receivedPhoto = MutableLiveData<File>()

    private val _isReceipt = MutableLiveData<Boolean>()

    /**
     * Either input may arrive first; each source re-checks, so the pair is emitted once both are
     * present.
     */
    private val _photoToCrop = MediatorLiveData<Pair<File, Boolean>>().apply {
        addSource(_isReceipt) {
            setPhotoToCrop()
        }

        addSource(_receivedPhoto) {
            setPhotoToCrop()
        }
    }

    private var _imageWasChanged: Boolean = false

    override val imageWasChanged: Boolean get() = _imageWasChanged

    private val _actualImage = MutableLiveData<ImagePath>()

    override val actualImage: LiveData<ImagePath> get() = _actualImage

    override val photoToCrop: LiveData<Pair<File, Boolean>>
        get() = _photoToCrop

    // Emits the photo only once both the request type and the file are known, then resets both
    // and the pair itself.
    fun setPhotoToCrop() {
        if (_isReceipt.value != null) {
            val photo = _receivedPhoto.value
            if (photo != null) {
                // Clearing both afterwards stops a lone later file or request from pairing with
                // stale input. This runs only while the pair is observed, so it has been handled
                // when it is cleared, and a view made again later does not crop the photo again.
                _photoToCrop.value = photo to _isReceipt.value!!
                _photoToCrop.value = null
                _isReceipt.value = null
                _receivedPhoto.value = null
            }
        }
    }

    override fun submitInitialImage(image: ImagePath?) {
        // Once submitImage has run, later initial values are ignored so they cannot overwrite the
        // user's choice.
        if (!_imageWasChanged) {
            _actualImage.value = image
        }
    }

    override fun submitImage(image: ImagePath?) {
        _actualImage.value = image
        _imageWasChanged = true
    }

    override fun onPhotoRequested(isReceipt: Boolean) {
        _isReceipt.value = isReceipt
    }

    override fun onPhotoReceived(tmpPhotoFile: File) {
        _receivedPhoto.value = tmpPhotoFile
    }
}
