/*
 * Adapts AbsSelector to GVUser items for picking a transaction receiver, labelled by name, with an
 * action entry whose text comes from the multi_receivers string.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.GVUser

class GTransactionReceiverSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<GVUser>(context, attrs, defStyleAttr) {


    override fun getDisplayName(item: GVUser?) = item?.name ?: ""

    override fun getActionName(): String = context.getString(R.string.multi_receivers)

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = true

    /**
     * Returns true alongside hasAction, marking the multi_receivers text for upper-case display.
     */
    override fun isActionNameInUpperCase(): Boolean = true
}
