/*
 * Predicate that accepts a view only when it is a CircleImageView.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import de.hdodenhof.circleimageview.CircleImageView

internal object CircleImageViewFilter : (View) -> Boolean {
    override fun invoke(v: View) = v is CircleImageView
}
