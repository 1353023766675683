/*
 * Re-evaluates the done-interceptor flag whenever the selected member to settle emits, including
 * when it becomes null.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PVUser

internal class SelectedMemberObserver(
    private val setDoneInterceptorEnabled: SetDoneInterceptorEnabled
) : Observer<PVUser?> {
    override fun onChanged(user: PVUser?) {
        setDoneInterceptorEnabled()
    }
}
