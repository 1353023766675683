/*
 * Lets an intro page's parent fragment react once the page's sign-up button succeeds.
 */
package com.jalmenia.settlements.ui.intro

interface IntroHost {
    fun onSignUpSuccess()
}
