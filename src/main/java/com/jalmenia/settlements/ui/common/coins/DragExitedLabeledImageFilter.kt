/*
 * Returns true only for LabeledImageView instances and false for every other view.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import com.jalmenia.settlements.view.LabeledImageView

internal object DragExitedLabeledImageFilter : (View) -> Boolean {
    override fun invoke(v: View) = v is LabeledImageView
}
