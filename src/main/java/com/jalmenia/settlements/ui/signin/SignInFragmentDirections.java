/*
 * Supplies the navigation actions available from the sign-in screen: one action of its own that
 * opens the forgot-password dialog, and two that are passed on unchanged from
 * SignInGraphDirections.
 */
package com.jalmenia.settlements.ui.signin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.R;
import com.jalmenia.settlements.SignInGraphDirections;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignInFragmentToForgotPasswordDialog() {
    // Carries only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_forgotPasswordDialog);
  }

  @NonNull
  public static NavDirections moveToSignIn() {
    return SignInGraphDirections.moveToSignIn();
  }

  @NonNull
  public static NavDirections moveToSignUp() {
    return SignInGraphDirections.moveToSignUp();
  }
}
