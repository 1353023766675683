/*
 * Returns true only when the list holds more than MAX_ITEMS groups; exactly MAX_ITEMS entries
 * yields false.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function
import com.jalmenia.settlements.MAX_ITEMS
import com.jalmenia.settlements.model.GroupWithBalances

internal object GoToGroupsButtonVisibilityFunction :
    Function<List<GroupWithBalances>, Boolean> {

    override fun apply(input: List<GroupWithBalances>): Boolean {
        return input.size > MAX_ITEMS
    }
}
