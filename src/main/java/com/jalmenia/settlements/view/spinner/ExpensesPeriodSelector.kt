/*
 * Adapts AbsSelector to ExpensesPeriod items, showing each period's localized name with no action
 * entry.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.model.ExpensesPeriod

class ExpensesPeriodSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<ExpensesPeriod>(context, attrs, defStyleAttr) {


    /**
     * Resolves nameRes through the view's context so the label follows the current locale; a null
     * item gives an empty string.
     */
    override fun getDisplayName(item: ExpensesPeriod?): String {
        return item?.nameRes?.let { context.getString(it) } ?: ""
    }

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

}
