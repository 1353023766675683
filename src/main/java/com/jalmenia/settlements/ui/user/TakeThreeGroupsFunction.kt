/*
 * Cuts the group list down to its first MAX_ITEMS entries; a shorter list comes back with all its
 * entries.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function
import com.jalmenia.settlements.MAX_ITEMS
import com.jalmenia.settlements.model.GroupWithBalances

internal object TakeThreeGroupsFunction :
    Function<List<GroupWithBalances>, List<GroupWithBalances>> {

    override fun apply(input: List<GroupWithBalances>): List<GroupWithBalances> {
        return input.take(MAX_ITEMS)
    }
}
