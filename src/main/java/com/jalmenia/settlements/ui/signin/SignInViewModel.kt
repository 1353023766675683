/*
 * Holds the sign-in screen's form state and turns user actions into one-shot events that the view
 * observes. Email and password come from typing, or from saved credentials loaded once at
 * construction. On sign-in the inputs are checked first, and only then does a coroutine run the
 * email sign-in use case. Google sign-in first asks the view to pick an account and continues when
 * onGoogleAccountPicked receives it. Both paths share _isSigningIn, which drives
 * isSignInButtonEnabled, and the progress-stage LiveData fed by each use case's callback.
 */
package com.jalmenia.settlements.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.input.InputValidator
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.service.CommonSignInUseCase
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SignInViewModel @Inject constructor(
    private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
    private val commonSignInUseCase: CommonSignInUseCase,
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val inputValidator: InputValidator,
) : BaseViewModel() {

    private val _email = MutableLiveData<String>()
    private val _password = MutableLiveData<String?>()
    /**
     * Starts false so the sign-in button is enabled before any attempt is made.
     */
    private val _isSigningIn = MutableLiveData(false)
    private val _signingInProgressStage = MutableLiveData<SignInUpProgressStage>()

    private val _navigateToUrlEvent = SingleLiveEvent<String>()
    val navigateToUrlEvent: LiveData<String> = _navigateToUrlEvent

    val email: LiveData<String> = _email
    val password: LiveData<String?> = _password
    val isSigningIn: LiveData<Boolean> = _isSigningIn
    /**
     * Inverse of isSigningIn, so the button is disabled while either sign-in coroutine is between
     * its true and false writes.
     */
    val isSignInButtonEnabled: LiveData<Boolean> = Transformations.map(isSigningIn) { it.not() }
    val signingInProgressStage: LiveData<SignInUpProgressStage> = _signingInProgressStage

    private val _notifyInvalidEmailEvent = SingleLiveEvent<Unit>()
    val notifyInvalidEmailEvent: LiveData<Unit> = _notifyInvalidEmailEvent

    private val _notifyInvalidPasswordEvent = SingleLiveEvent<Unit>()
    val notifyInvalidPasswordEvent: LiveData<Unit> = _notifyInvalidPasswordEvent

    private val _navigateToRootEvent = SingleLiveEvent<Unit>()
    val navigateToRootEvent: LiveData<Unit> = _navigateToRootEvent

    private val _navigateToSignUpEvent = SingleLiveEvent<Unit>()
    val navigateToSignUpEvent: LiveData<Unit> = _navigateToSignUpEvent

    private val _notifyNotAuthorizedEvent = SingleLiveEvent<Unit>()
    val notifyNotAuthorizedEvent: LiveData<Unit> = _notifyNotAuthorizedEvent

    private val _showForgotPasswordDialogEvent = SingleLiveEvent<Unit>()
    val showForgotPasswordDialogEvent: LiveData<Unit> = _showForgotPasswordDialogEvent

    private val _showPasswordResetDialog = SingleLiveEvent<Unit>()
    val showPasswordResetDialog: LiveData<Unit> = _showPasswordResetDialog

    private val _showPasswordResetFailedDialogEvent = SingleLiveEvent<String>()
    val showPasswordResetFailedDialogEvent: LiveData<String> =
        _showPasswordResetFailedDialogEvent

    private val _navigateToGoogleSignInEvent = SingleLiveEvent<Unit>()
    val navigateToGoogleSignInEvent: LiveData<Unit> = _navigateToGoogleSignInEvent

    init {
        // This init block is declared after every property above, so the LiveData fields already
        // exist when the prefill coroutine writes to them.
        initialize()
    }

    fun onEmailTyped(email: String) {
        _email.value = email
    }

    fun onPasswordTyped(password: String) {
        _password.value = password
    }

    fun onDoneClicked() {
        // The keyboard's done action goes through exactly the same validation and sign-in path as
        // the button.
        onSignInClicked()
    }

    fun onSignInClicked() {
        val email = _email.value
        // The email is checked before the password, so a bad email reports only the email error.
        // For example, "  " fails isNullOrBlank and never reaches the validator.
        if (email.isNullOrBlank() || !inputValidator.isValidEmail(email)) {
            call(_notifyInvalidEmailEvent)
            return
        }
        val password = _password.value
        // The password is only required to be non-empty and its format is not checked, so a single
        // space passes.
        if (password.isNullOrEmpty()) {
            call(_notifyInvalidPasswordEvent)
            return
        }
        // Validation runs synchronously before launch, so invalid input never starts a coroutine
        // or toggles the signing-in flag.
        safeViewModelScope.launch {
            _isSigningIn.value = true
            // The lambda forwards each progress stage reported by the use case into
            // signingInProgressStage, while this coroutine suspends.
            commonSignInUseCase.execute(
                CommonSignInUseCase.Params(
                    email,
                    password,
                    { stage ->
                        _signingInProgressStage.value = stage
                    }
                )
            )
                .onFailureDefault { error ->
                    if (error.kind is KindOfError.NotAuthorized) {
                        call(_notifyNotAuthorizedEvent)
                        // Returning true marks NotAuthorized as handled here with its own event;
                        // any other error kind returns false.
                        return@onFailureDefault true
                    }
                    return@onFailureDefault false
                }
                .onSuccess {
                    // Navigation to the root screen happens only when the use case reports
                    // success.
                    call(_navigateToRootEvent)
                }
            // Runs after the failure or success handler, re-enabling the sign-in button.
            _isSigningIn.value = false
        }
    }

    fun onGoogleSignInClick() {
        // Only signals the view to open the account picker; the chosen account comes back through
        // onGoogleAccountPicked.
        call(_navigateToGoogleSignInEvent)
    }

    fun onGoogleAccountPicked(account: GoogleSignInAccount) {
        // Mirrors the email path: same flag, progress stream, NotAuthorized handling and
        // navigation, but without local input validation.
        safeViewModelScope.launch {
            _isSigningIn.value = true
            googleSignInUseCase.execute(
                GoogleSignInUseCase.Params(
                    account,
                    { stage ->
                        _signingInProgressStage.value = stage
                    }
                )
            )
                .onFailureDefault { error ->
                    if (error.kind is KindOfError.NotAuthorized) {
                        call(_notifyNotAuthorizedEvent)
                        return@onFailureDefault true
                    }
                    return@onFailureDefault false
                }
                .onSuccess {
                    call(_navigateToRootEvent)
                }
            _isSigningIn.value = false
        }
    }

    fun onCreateAccountClicked() {
        call(_navigateToSignUpEvent)
    }

    fun onForgotPasswordClicked() {
        call(_showForgotPasswordDialogEvent)
    }

    fun onPasswordReset() {
        call(_showPasswordResetDialog)
    }

    fun onResetPasswordFailed(message: String?) {
        // A null message shows no failure dialog at all.
        message?.let {
            _showPasswordResetFailedDialogEvent.value = it
        }
    }

    fun onTermsOfUseClick() {
        // Both links go through the same event, so the view handles them with a single observer.
        _navigateToUrlEvent.value = "https://service.example/terms.html"
    }

    fun onPrivacyPolicyClick() {
        _navigateToUrlEvent.value = "https://service.example/privacy.html"
    }

    // Prefills the form with the saved credentials, if any.
    private fun initialize() {
        safeViewModelScope.launch {
            // first() takes only the first emission and then stops collecting, so later updates to
            // saved credentials never overwrite what the user has typed.
            getSavedCredentialsUseCase.run()
                .first()
                .onSuccess { credentials ->
                    _email.value = credentials?.email
                    // When credentials are null, both fields are set to null rather than left
                    // untouched.
                    _password.value = credentials?.password
                }
        }
    }
}
