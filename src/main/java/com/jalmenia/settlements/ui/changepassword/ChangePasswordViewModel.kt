/*
 * Backs a change-password screen. It holds the three typed password fields and works out whether
 * the change button is enabled. The typing methods store each value and clear the matching error
 * event. The click handler checks every field, raises one error event per failed check, and starts
 * the password change only when all checks pass. A success clears the current-password error and
 * fires a one-shot navigate-back event, and isChangingPassword stays true while the call runs.
 */
package com.jalmenia.settlements.ui.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.input.InputValidator
import com.jalmenia.settlements.interactor.onFailure
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.service.ChangePasswordUseCase
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase
import com.jalmenia.settlements.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
    private val inputValidator: InputValidator,
    private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
    private val changeCredentialsUseCase: ChangePasswordUseCase,
) : BaseViewModel() {

    /**
     * Saved credentials are requested once, when the view model is built, and email is mapped from
     * them, so email has no value until the credentials emit.
     */
    private val credentials = getSavedCredentialsUseCase.run().handleErrors().asSafeLiveData()
    val email: LiveData<String> = Transformations.map(credentials) { it.email }

    private val _currentPassword = MutableLiveData<String>()
    val currentPassword: LiveData<String> get() = _currentPassword

    private val _newPassword = MutableLiveData<String>()
    val newPassword: LiveData<String> get() = _newPassword

    private val _repeatedPassword = MutableLiveData<String>()
    val repeatedPassword: LiveData<String> get() = _repeatedPassword

    /**
     * The button is enabled only when all three fields hold non-blank text, and null counts as
     * blank. For example, "abc", " ", "x" gives false because the second field is whitespace.
     */
    private val _changeButtonEnabled =
        combine(currentPassword, newPassword, repeatedPassword) { currentPass, newPass, repeatedPass ->
            !currentPass.isNullOrBlank() && !newPass.isNullOrBlank() && !repeatedPass.isNullOrBlank()
        }
    val changeButtonEnabled: LiveData<Boolean> get() = _changeButtonEnabled

    private val _isChangingPassword = MutableLiveData(false)
    val isChangingPassword: LiveData<Boolean> get() = _isChangingPassword

    private val _notifyInvalidPasswordEvent = SingleLiveEvent<Int?>()
    val notifyInvalidPasswordEvent: LiveData<Int?> get() = _notifyInvalidPasswordEvent

    private val _notifyInvalidNewPasswordEvent = SingleLiveEvent<Int?>()
    val notifyInvalidNewPasswordEvent: LiveData<Int?> get() = _notifyInvalidNewPasswordEvent

    private val _notifyInvalidRepeatedPasswordEvent = SingleLiveEvent<Int?>()
    val notifyInvalidRepeatedPasswordEvent: LiveData<Int?> get() = _notifyInvalidRepeatedPasswordEvent

    private val _notifyPasswordsDoNotMatchEvent = SingleLiveEvent<Unit?>()
    val notifyPasswordsDoNotMatchEvent: LiveData<Unit?> get() = _notifyPasswordsDoNotMatchEvent

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit> get() = _navigateBackEvent

    fun onCurrentPasswordTyped(text: String) {
        _currentPassword.value = text
        // Setting the event to null removes any error shown for this field as soon as the user
        // edits it again.
        _notifyInvalidPasswordEvent.value = null
    }

    fun onNewPasswordTyped(text: String) {
        _newPassword.value = text
        _notifyInvalidNewPasswordEvent.value = null
        // Editing the new password or the repeated one both clear the mismatch error, because the
        // pair may now match.
        _notifyPasswordsDoNotMatchEvent.value = null
    }

    fun onPasswordRepeated(text: String) {
        _repeatedPassword.value = text
        _notifyInvalidRepeatedPasswordEvent.value = null
        _notifyPasswordsDoNotMatchEvent.value = null
    }

    fun onChangeButtonClicked() {
        val currentPassword = currentPassword.value
        // The current password is checked with isNullOrEmpty, so a whitespace-only entry passes
        // here, while the new and repeated passwords use isNullOrBlank.
        val passwordFilled = currentPassword.isNullOrEmpty().not()
        if (!passwordFilled) {
            _notifyInvalidPasswordEvent.value = R.string.this_field_must_not_be_empty
        }
        val newPassword = newPassword.value
        val validNewPassword = !newPassword.isNullOrBlank() && inputValidator.isValidPassword(newPassword)
        if (!validNewPassword) {
            _notifyInvalidNewPasswordEvent.value = R.string.password_requirements
        }
        val repeatedPassword = repeatedPassword.value
        val validRepeatedPassword = !repeatedPassword.isNullOrBlank() && inputValidator.isValidPassword(repeatedPassword)
        if (!validRepeatedPassword) {
            _notifyInvalidRepeatedPasswordEvent.value = R.string.password_requirements
        }
        // The comparison runs on the nullable values. None of the checks return early, so a single
        // click can raise several error events at once.
        val passwordsMatch = newPassword == repeatedPassword
        if (!passwordsMatch) {
            _notifyPasswordsDoNotMatchEvent.value = Unit
        }
        // The null checks smart-cast both locals to String, which lets them be passed to Params.
        if (passwordFilled && validNewPassword && validRepeatedPassword && passwordsMatch &&
            currentPassword != null && newPassword != null
        ) {
            safeViewModelScope.launch {
                // The flag is set inside the coroutine, so it is true only while execute is in
                // progress.
                _isChangingPassword.value = true
                changeCredentialsUseCase.execute(ChangePasswordUseCase.Params(currentPassword, newPassword))
                    .onFailure {
                        // Every failure from the use case is shown as a wrong current password,
                        // whatever its cause.
                        _notifyInvalidPasswordEvent.value = R.string.wrong_password
                    }
                    .onSuccess {
                        _notifyInvalidPasswordEvent.value = null
                        _navigateBackEvent.call()
                    }
                // The flag is reset once execute returns, after the failure or success handlers
                // have run.
                _isChangingPassword.value = false
            }
        }
    }
}
