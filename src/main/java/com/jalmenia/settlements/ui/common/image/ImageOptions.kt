/*
 * Holds four flags for which image actions are offered: view, photo, gallery, delete.
 */
package com.jalmenia.settlements.ui.common.image

data class ImageOptions(
    val viewOptionAvailable: Boolean,
    val takePhotoOptionAvailable: Boolean,
    val uploadFromGalleryOptionAvailable: Boolean,
    val deleteOptionAvailable: Boolean
)
