package com.jalmenia.settlements.ui.signin.forgot_password_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.service.ResetPasswordUseCase
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase
) : BaseViewModel() {

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit> = _navigateBackEvent

    fun onEmailTyped(email: String) {
        _email.value = email
    }

    fun onSaveClick() {
        safeViewModelScope.launch {
            // With no email set, an empty email is sent, as if the field was cleared. The dialog navigates back
            // only when the reset succeeds; on failure it stays open.
            resetPasswordUseCase.execute(email.value.orEmpty()).onFailureDefault()
                .onSuccess { _navigateBackEvent.call() }
        }
    }
}
