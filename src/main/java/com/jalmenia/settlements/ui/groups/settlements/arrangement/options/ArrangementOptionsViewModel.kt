/*
 * Decides whether the move-to-personal action is offered for one transaction. On creation it loads
 * the current personal user and both group users, then publishes one Boolean.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.model.ArrangementTransaction
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ArrangementOptionsViewModel(
    private val item: ArrangementTransaction,
    private val getPMyselfUseCase: GetPMyselfUseCase,
    private val getGVirtualUserUseCase: GetGVirtualUserUseCase
) : BaseViewModel() {
    private val _moveToPersonalSettlementsButtonVisibility = MutableLiveData<Boolean>()
    val moveToPersonalSettlementsButtonVisibility: LiveData<Boolean> = _moveToPersonalSettlementsButtonVisibility

    init {
        // Until this finishes the LiveData holds no value, so the button keeps its layout
        // visibility.
        safeViewModelScope.launch {
            // first() takes only the current value, so later changes do not update visibility.
            val pMyself = getPMyselfUseCase.run(Unit).handleErrors().first()
            val fromUser = getGVirtualUserUseCase.run(item.fromUserId).first()
            val toUser = getGVirtualUserUseCase.run(item.toUserId).first()

            // Visible only when both sides are linked to personal users and one of them is the current user
            _moveToPersonalSettlementsButtonVisibility.value = if (
                fromUser.pvUserId == null || toUser.pvUserId == null
            ) false else {
                // Example: my id 5, from pvUserId 5, to pvUserId 9 gives true; if to pvUserId is
                // null, the result is false.
                pMyself.id == fromUser.pvUserId || pMyself.id == toUser.pvUserId
            }
        }
    }
}
