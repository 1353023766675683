/*
 * Turns a selected group id into live data for the view model, loading that group with balances
 * when an id is present.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.liveDataOf

class GroupWithBalanceMapper(private val model: GroupSettlementsViewModel) : Function<Long?, LiveData<*>> {
    override fun apply(groupId: Long?): LiveData<*> {
        return if (groupId != null) {
            model.safeLiveData(
                block = GroupWithBalanceLoader(model, groupId)
            )
        } else {
            // No group id, so emit null.
            liveDataOf(null)
        }
    }
}
