/*
 * Drives a sign-up screen whose view pushes typed email, name and password into LiveData, with
 * each edit clearing that field's pending invalid-field event. A sign-up click validates all three
 * fields and, if they pass, runs SignUpUseCase in a coroutine. It forwards progress stages to
 * signingInProgressStage and sets isProcessingSignUp and the button flag around the call. A picked
 * Google account goes through GoogleSignInUseCase in the same way. Both paths emit signedUpEvent
 * on success, and the remaining clicks only emit events for the view to act on.
 */
package com.jalmenia.settlements.ui.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.input.InputValidator
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase
import com.jalmenia.settlements.interactor.service.SignUpUseCase
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignUpViewModel @Inject constructor(
  private val signUpUseCase: SignUpUseCase,
  private val inputValidator: InputValidator,
  private val googleSignInUseCase: GoogleSignInUseCase
) : BaseViewModel() {

  val email: LiveData<String> get() = _email
  val name: LiveData<String> get() = _name
  val password: LiveData<String> get() = _password

  val notifyInvalidEmailEvent: LiveData<String?> get() = _notifyInvalidEmailEvent
  val notifyInvalidNameEvent: LiveData<String?> get() = _notifyInvalidNameEvent
  val notifyInvalidPasswordEvent: LiveData<Int?> get() = _notifyInvalidPasswordEvent

  val isProcessingSignUp: LiveData<Boolean> get() = _isProcessingSignUp

  val signingInProgressStage: LiveData<SignInUpProgressStage> get() = _signingInProgressStage
  val isSignUpButtonEnabled: LiveData<Boolean> get() = _isSignUpButtonEnabled
  val signedUpEvent: LiveData<Unit> get() = _signedUpEvent
  val notifyNotAuthorizedEvent: LiveData<Unit> get() = _notifyNotAuthorizedEvent

  private val _email = MutableLiveData<String>()
  private val _name = MutableLiveData<String>()
  private val _password = MutableLiveData<String>()

  private val _notifyInvalidEmailEvent = SingleLiveEvent<String?>()
  private val _notifyInvalidNameEvent = SingleLiveEvent<String?>()
  private val _notifyInvalidPasswordEvent = SingleLiveEvent<Int?>()

  private val _isProcessingSignUp = MutableLiveData(false)
  private val _signingInProgressStage = MutableLiveData<SignInUpProgressStage>()
  private val _isSignUpButtonEnabled = MutableLiveData(true)
  private val _signedUpEvent = SingleLiveEvent<Unit>()
  private val _notifyNotAuthorizedEvent = SingleLiveEvent<Unit>()

  fun onEmailTyped(text: String) {
    // Observers get null for this field's error as soon as the user edits it.
    _notifyInvalidEmailEvent.value = null
    _email.value = text
  }

  fun onNameTyped(text: String) {
    _notifyInvalidNameEvent.value = null
    _name.value = text
  }

  fun onPasswordTyped(text: String) {
    _notifyInvalidPasswordEvent.value = null
    _password.value = text
  }

//region Sign In
  fun onSignInClicked() {
    signIn()
  }
//endregion

//region Sign Up
  fun onSignUpClicked() {
    // Every check runs even after an earlier one fails, so one click can raise events for all
    // three fields; isValid only gates the launch below.
    var isValid = true
    val email: String? = email.value
    if (email.isNullOrBlank() || !inputValidator.isValidEmail(email)) {
      // The event carries the rejected text: a blank "  " is sent back as "  ", and a field never
      // typed into sends null.
      _notifyInvalidEmailEvent.value = email
      isValid = false
    }

    val name: String? = name.value
    if (name.isNullOrBlank()) {
      _notifyInvalidNameEvent.value = name
      isValid = false
    }

    val password: String? = password.value
    if (password == null || !inputValidator.isValidPassword(password)) {
      // Unlike the other two, this event carries a string resource id, not the typed value.
      _notifyInvalidPasswordEvent.value = R.string.password_does_not_meet_requirements
      isValid = false
    }

    // The repeated null checks let the compiler treat the three values as non-null String when
    // building Params; isValid alone does not narrow them.
    if (isValid
      && email != null
      && name != null
      && password != null) {
      safeViewModelScope.launch {
        _isProcessingSignUp.value = true
        // After a success the button stays disabled, because only the failure branch re-enables
        // it.
        _isSignUpButtonEnabled.value = false
        val result = signUpUseCase.execute(SignUpUseCase.Params(
          email = email,
          name = name,
          password = password,
          progressListener = {
            _signingInProgressStage.value = it
          }
        ))

        result
          .onFailureDefault {
            _isSignUpButtonEnabled.value = true
            return@onFailureDefault false
          }
          .onSuccess { _signedUpEvent.call() }

        // Reached after either the failure or the success handler, so the processing flag is
        // cleared on both outcomes.
        _isProcessingSignUp.value = false
      }
    }
  }

  /**
   * Sets empty strings rather than null, so a later click finds a blank email and name and reports
   * both as invalid.
   */
  fun clearFields() {
    _email.value = ""
    _name.value = ""
    _password.value = ""
  }
//endregion

  private val _navigateToGoogleSignInEvent = SingleLiveEvent<Unit>()
  val navigateToGoogleSignInEvent: LiveData<Unit> get() = _navigateToGoogleSignInEvent
  fun onGoogleSignInClick() {
    _navigateToGoogleSignInEvent.call()
  }

  fun onGoogleAccountPicked(account: GoogleSignInAccount) {
    safeViewModelScope.launch {
      // Unlike the sign-up path, this one never changes the sign-up button flag.
      _isProcessingSignUp.value = true
      val result = googleSignInUseCase.execute(GoogleSignInUseCase.Params(
        googleSignInAccount = account,
        progressListener = {
          _signingInProgressStage.value = it
        }
      ))
      result
        .onFailureDefault {
          // Only a NotAuthorized failure fires notifyNotAuthorizedEvent and yields true to
          // onFailureDefault; every other kind yields false, as the sign-up path always does.
          return@onFailureDefault when (it.kind) {
            is KindOfError.NotAuthorized -> {
              _notifyNotAuthorizedEvent.call()
              true
            }
            else -> false
          }
        }
        .onSuccess {
          _signedUpEvent.call()
        }
      _isProcessingSignUp.value = false
    }
  }

  private val _navigateToUrlEvent = SingleLiveEvent<String>()
  val navigateToUrlEvent: LiveData<String> get() = _navigateToUrlEvent
  fun onTermsOfUseClick() {
    // Both policy clicks share one event, and the view receives the address string to open.
    _navigateToUrlEvent.value = "https://app.example/terms.html"
  }
  fun onPrivacyPolicyClick() {
    _navigateToUrlEvent.value = "https://app.example/privacy.html"
  }

  // The picked e-mail is not used.
  fun onEmailPicked(email: String) {
  }
}
