/*
 * Treats two views as the same item only when both tags are non-null and equal.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import com.jalmenia.settlements.view.drag_drop.ViewRecognizer

internal object TagViewRecognizer : ViewRecognizer {
    override fun recognize(item: View, view: View): Boolean {
        return item.tag != null && view.tag != null && item.tag == view.tag
    }
}
