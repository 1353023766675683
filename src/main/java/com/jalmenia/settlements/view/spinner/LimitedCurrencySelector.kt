/*
 * Adapts AbsSelector to Currency items labelled by code, reporting a popup limit of 4 and an
 * action entry labelled from the others string.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Currency

class LimitedCurrencySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<Currency>(context, attrs, defStyleAttr) {


    override fun getDisplayName(item: Currency?) = item?.code ?: ""

    override fun getActionName() = context.getString(R.string.others)

    /**
     * Differs from CurrencySelector, which reports -1, only in this limit and the action entry.
     */
    override fun getPopupItemsLimit() = 4

    override fun hasAction() = true

}
