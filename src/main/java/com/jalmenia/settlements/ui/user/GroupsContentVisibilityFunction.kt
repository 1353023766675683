/*
 * Returns true when the group list has entries; a null or empty list yields false.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function
import com.jalmenia.settlements.model.GroupWithBalances

internal object GroupsContentVisibilityFunction :
    Function<List<GroupWithBalances>, Boolean> {

    override fun apply(input: List<GroupWithBalances>?): Boolean {
        return !input.isNullOrEmpty()
    }
}
