/*
 * Exception whose only payload is the LoginStatus it carries, with no message.
 */
package com.jalmenia.settlements.exceptions

import com.jalmenia.settlements.model.api.LoginStatus

class LoginException(
    val loginStatus: LoginStatus,
): Exception()
