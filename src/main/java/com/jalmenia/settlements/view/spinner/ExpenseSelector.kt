/*
 * Adapts AbsSelector to Expense items, labelling each by the string resource tied to its type.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.model.Expense

class ExpenseSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<Expense>(context, attrs, defStyleAttr) {


    /**
     * A null item or type falls back to an empty label instead of looking up a resource.
     */
    override fun getDisplayName(item: Expense?) = item?.type?.nameRes?.let(context::getString) ?: ""

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

}
