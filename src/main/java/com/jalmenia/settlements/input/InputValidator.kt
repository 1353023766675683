/*
 * Gives Boolean checks for email and password strings, and the rules are left to implementations.
 */
package com.jalmenia.settlements.input

interface InputValidator {

    fun isValidEmail(email: String): Boolean

    fun isValidPassword(password: String): Boolean
}
