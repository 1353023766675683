package com.jalmenia.settlements.image

import com.jalmenia.settlements.model.ImagePath

interface ImageCopier {

    /**
     * Suspends; takes an ImagePath but returns a plain String. A null image gives null.
     */
    suspend fun copy(image: ImagePath?): String?
}
