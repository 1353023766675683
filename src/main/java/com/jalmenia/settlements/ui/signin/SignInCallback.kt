/*
 * Two sign-in outcome hooks, each returning a Boolean.
 */
package com.jalmenia.settlements.ui.signin

interface SignInCallback {
    fun onSignInSuccess(): Boolean
    fun onSignInFailure(): Boolean
}
