/*
 * Backs the screen that creates a new member in one group, identified by groupId. The loaded group
 * feeds the currency, which in turn feeds a zero balance text. Separately, a check on the group
 * enables the "me" choice only when no existing member is held by the current user. On save, the
 * form fields become SaveGVUserUseCase parameters, and success triggers a navigate-back event.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member.create_new

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.postCall
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.ui.base.UserViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CreateNewMemberViewModel(
    private val groupId: Long,
    getGroupUseCase: GetGroupUseCase,
    private val saveGVUserUseCase: SaveGVUserUseCase,
    private val isAnyUserInGroupOccupiedByMeUseCase: IsAnyUserInGroupOccupiedByMeUseCase,
    getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase
) : UserViewModel(getDefaultCurrencyUseCase) {

    /**
     * Read only through the _currency source added in init, so it has no observer of its own here.
     */
    private val group: LiveData<Group> = handleErrors(getGroupUseCase.run(groupId)).asSafeLiveData()

    init {
        _currency.addSource(group) { group ->
            _currency.value = group.currency
        }
        // The balance is chained on the currency rather than the group; for example, a currency
        // with code EUR gives "0 EUR".
        _balance.addSource(_currency) { currency ->
            _balance.value = "0 ${currency.code}"
        }
        _ratioVisibility.value = true
        submitInitialImage(null)

        // "Me" can only be chosen while no other member of the group is already taken by the current user
        safeViewModelScope.launch {
            handleErrors(isAnyUserInGroupOccupiedByMeUseCase.run(groupId)).collect {
                _isMeEnabled.value = !it
            }
        }
    }

    /**
     * These are fixed for creation: the me switch always shows and the occupied control never
     * does.
     */
    override val isMeVisible: LiveData<Boolean>
        get() = liveDataOf(true)

    override val occupiedVisible: LiveData<Boolean>
        get() = liveDataOf(false)

    override fun onSaveClicked() {
        save {
            val me = isMe.value!!
            // occupied always equals isMe, so it is true exactly when the new member is marked
            // as me.
            val params = SaveGVUserUseCase.Params(
                name = nameToSave!!,
                cardNumber = cardNumberToSave,
                bankAccount = accountNumberToSave,
                ratio = ratio.value!!,
                imageWasChanged = imageWasChanged,
                image = actualImage.value,
                groupId = groupId,
                isMe = me,
                occupied = me
            )
            // Failures go to the default handler; the screen closes only when the save result is
            // non-null.
            saveGVUserUseCase.execute(params).onFailureDefault().onSuccessNonNull {
                _navigateBackEvent.postCall()
            }
        }
    }

    /**
     * Back never leaves directly but asks the view to confirm discarding the form.
     */
    override fun onBackPressed() {
        _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
    }

    override fun onGoToGroupsClicked() {
    }

    override fun onShowAllPTransactionsClicked() {
    }

    fun onQuestionClicked() {
        _showRateDescriptionEvent.value = R.string.rate_description
    }
}
