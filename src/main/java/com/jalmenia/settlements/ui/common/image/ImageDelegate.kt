/*
 * Declares the image state a screen exposes: the current image, whether it was changed, and a file
 * paired with a Boolean flag for cropping.
 */
package com.jalmenia.settlements.ui.common.image

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.model.ImagePath
import java.io.File
import kotlin.Pair

interface ImageDelegate {
    val imageWasChanged: Boolean
    val actualImage: LiveData<ImagePath>
    val photoToCrop: LiveData<Pair<File, Boolean>>
    fun submitInitialImage(image: ImagePath?)
    fun submitImage(image: ImagePath?)
    fun onPhotoRequested(isReceipt: Boolean)
    fun onPhotoReceived(tmpPhotoFile: File)
}
