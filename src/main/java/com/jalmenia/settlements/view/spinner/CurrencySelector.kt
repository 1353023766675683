/*
 * Adapts AbsSelector to Currency items, labelling each by its code, with no action entry and a
 * popup limit of -1.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.model.Currency

class CurrencySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<Currency>(context, attrs, defStyleAttr) {


    /**
     * A null currency shows as an empty string.
     */
    override fun getDisplayName(item: Currency?) = item?.code ?: ""

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

}
