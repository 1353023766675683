/*
 * Names the three login outcomes: success, unknown user or wrong password.
 */
package com.jalmenia.settlements.model.api

enum class LoginStatus {
    OK,
    USER_NOT_FOUND,
    WRONG_PASSWORD
}
