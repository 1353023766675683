/*
 * Navigation actions reachable from the Gmail sign-up fragment, both passed on to
 * SignInGraphDirections; the private constructor leaves the class as a holder of static methods
 * only.
 */
package com.jalmenia.settlements.ui.signup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.SignInGraphDirections;

public class SignUpThroughGmailFragmentDirections {
  private SignUpThroughGmailFragmentDirections() {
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
