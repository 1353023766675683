package com.jalmenia.settlements.ui.common.coins

import android.view.View

import com.jalmenia.settlements.view.drag_drop.ViewRecognizer

internal object TagViewRecognizer : ViewRecognizer {
    override fun recognize(v1: View, v2: View): Boolean {
        // Views with null tags never match, not even two null-tagged views.
        return v1.tag != null && v2.tag != null && v1.tag == v2.tag
    }
}
