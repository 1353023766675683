/*
 * Adapts AbsSelector to GTransaction.TransactionType values labelled from their descriptionId
 * resource, and widens the popup to at least the view's measured width once laid out.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.ViewCompat

import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.model.GTransaction

class TransactionTypeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<GTransaction.TransactionType>(context, attrs, defStyleAttr) {


    /**
     * A null item, or a null descriptionId, throws IllegalArgumentException instead of returning
     * an empty label.
     */
    override fun getDisplayName(item: GTransaction.TransactionType?) = item?.descriptionId?.let(context::getString) ?: throw IllegalArgumentException("transactionType is null")

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

    /**
     * 180dp converted to pixels is the floor; before layout measuredWidth is not yet meaningful,
     * so only that floor is used, and once laid out the larger value wins, e.g. a 360px floor and
     * a 600px measured width give 600.
     */
    override fun getPopupMaxWidth(): Int {
        val defaultMaxWidth = 180f.dpToPx(context).toInt()
        return if (ViewCompat.isLaidOut(this)) {
            defaultMaxWidth.coerceAtLeast(measuredWidth)
        } else {
            defaultMaxWidth
        }
    }
}
