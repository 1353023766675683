/*
 * Adapts AbsSelector to PVUser items, reporting a popup limit of 4 and an action entry labelled
 * from the others string.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.util.AttributeSet

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.PVUser

class ParticipantSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsSelector<PVUser>(context, attrs, defStyleAttr) {


    /**
     * Unlike selectors here that fall back to empty text, a null item shows the choose_member
     * prompt.
     */
    override fun getDisplayName(item: PVUser?): String = item?.name ?: context.getString(R.string.choose_member)

    override fun getActionName() = context.getString(R.string.others)

    override fun getPopupItemsLimit() = 4

    override fun hasAction() = true

}
