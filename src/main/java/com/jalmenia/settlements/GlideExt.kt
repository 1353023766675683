/*
 * Loads an ImagePath's path with Glide. A null image is passed as a null String, and the cast
 * selects the String overload of load.
 */
package com.jalmenia.settlements

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.jalmenia.settlements.model.ImagePath

fun RequestManager.loadImage(image: ImagePath?): RequestBuilder<Drawable> =
    if (image != null)
        load(image.path)
    else
        load(null as String?)
