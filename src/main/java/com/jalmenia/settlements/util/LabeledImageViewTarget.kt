package com.jalmenia.settlements.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jalmenia.settlements.view.LabeledImageView

/**
 * Class for displaying images with image label. This Target implementation
 * sets target image on [LabeledImageView] as well as cleared/failure state
 * drawable
 */
class LabeledImageViewTarget(
    view: LabeledImageView
) : CustomViewTarget<LabeledImageView, Drawable>(view) {

    override fun onResourceCleared(placeholder: Drawable?) {
        // A null placeholder is passed through to setImage unchanged.
        view.setImage(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImage(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The error drawable replaces any earlier image, even when it is null.
        view.setImage(errorDrawable)
    }
}
