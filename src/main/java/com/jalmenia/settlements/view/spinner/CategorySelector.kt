/*
 * Adapts AbsSelector to PVCategory items, labelling each by its name and offering no action entry.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.model.PVCategory

class CategorySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<PVCategory>(context, attrs, defStyleAttr) {


    /**
     * A null item yields an empty label instead of a null string.
     */
    override fun getDisplayName(item: PVCategory?) = item?.name ?: ""

    override fun getActionName(): String? = null

    override fun getPopupItemsLimit() = -1

    override fun hasAction() = false

}
