/*
 * Static factories for the sign-in graph's navigation actions, each wrapping a resource action id
 * in argument-free NavDirections.
 */
package com.jalmenia.settlements;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SignInGraphDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private SignInGraphDirections() {
  }

  public static NavDirections moveToSignIn() {
    return new ActionOnlyNavDirections(R.id.moveToSignIn);
  }

  public static NavDirections moveToSignUp() {
    return new ActionOnlyNavDirections(R.id.moveToSignUp);
  }
}
