/*
 * Navigation actions reachable from the forgot-password dialog. Both pass the call on to
 * SignInGraphDirections, and the class declares no actions of its own.
 */
package com.jalmenia.settlements.ui.signin.forgot_password_dialog;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.SignInGraphDirections;

public class ForgotPasswordDialogDirections {
  private ForgotPasswordDialogDirections() {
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
