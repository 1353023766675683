/*
 * Accepts a view only when it is a LabeledImageView; any other view is rejected.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import com.jalmenia.settlements.view.LabeledImageView

internal object DragEnteredLabeledImageFilter : (View) -> Boolean {
    override fun invoke(v: View) = v is LabeledImageView
}
