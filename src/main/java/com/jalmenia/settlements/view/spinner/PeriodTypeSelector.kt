/*
 * Adapts AbsSelector to PeriodType items, with no action entry and a popup limit of -1.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.toString
import com.jalmenia.settlements.model.PeriodType

class PeriodTypeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<PeriodType>(context, attrs, defStyleAttr) {


    /**
     * Uses the imported toString(context) extension rather than the default toString, so the label
     * needs the view's context; null gives empty text.
     */
    override fun getDisplayName(item: PeriodType?) = item?.toString(context) ?: ""

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

}
