/*
 * Checks user input: emails against Android's address pattern, passwords against a regex.
 */
package com.jalmenia.settlements.di.impl.input

import android.util.Patterns
import com.jalmenia.settlements.input.InputValidator

class InputValidatorImpl : InputValidator {
    override fun isValidEmail(email: String): Boolean {
        return (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    override fun isValidPassword(password: String): Boolean {

        // Requires at least one lowercase letter, one uppercase letter and 8 or more characters;
        // "abcdefgH" passes, "abcdefgh" fails.
        val pattern = Regex("^(?=.*[a-z])(?=.*[A-Z]).{8,}$")
        return pattern.matches(password)
    }
}
