/*
 * Turns any Throwable into an ErrorBundle holding a localized message and a KindOfError for the
 * UI. create chooses by exception type; for HTTP failures it first tries to read a message from
 * the error body, and then some status codes replace that message with fixed strings.
 */
package com.jalmenia.settlements.di.impl.misc

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jalmenia.settlements.R
import com.jalmenia.settlements.error.ErrorBundle
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.exceptions.BillingException
import com.jalmenia.settlements.exceptions.CategoryExistsException
import com.jalmenia.settlements.exceptions.LoginException
import com.jalmenia.settlements.model.api.LoginStatus
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import javax.inject.Inject
import retrofit2.HttpException

class ErrorBundleFactoryImpl @Inject constructor(
    private val context: Context
) : ErrorBundleFactory {
    override fun create(err: Throwable): ErrorBundle {
        return when (err) {
            is SocketTimeoutException -> {
                ErrorBundle(err, context.getString(R.string.err_connection), KindOfError.Connection)
            }
            is HttpException -> {
                val response = err.response()
                val source = err.response()?.errorBody()?.source()
                // Buffers the whole error body so that the clone below reads a copy without
                // draining the original source.
                source?.request(Long.MAX_VALUE)
                // Parses the body as the app's Error model; a JSON parse failure, an absent body
                // or a missing message falls back to the generic unknown-error text.
                val message = try {
                    Gson()
                        .fromJson(source?.buffer?.clone()?.readString(Charset.forName("UTF-8")),
                        com.jalmenia.settlements.model.Error::class.java)
                        ?.message
                } catch (e: JsonParseException) {
                    null
                } ?: context.getString(R.string.unknown_err)
                when (err.code()) {
                    // A 400 is always reported as an existing user at sign-up, whatever the body
                    // says.
                    400 -> ErrorBundle(err, context.getString(R.string.user_already_exists), KindOfError.SignUpError)
                    401 -> ErrorBundle(err, context.getString(R.string.err_not_authorized), KindOfError.NotAuthorized)
                    // Only 404 and unlisted codes use the parsed message; a 403, for example,
                    // becomes KindOfError.Server with the HTTP reason phrase, or "NULL" when there
                    // is no response.
                    404 -> ErrorBundle(err, message, KindOfError.NotFound)
                    500 -> ErrorBundle(err, context.getString(R.string.err_server_internal), KindOfError.ServerInternal)
                    else -> ErrorBundle(err, message, KindOfError.Server(response?.message() ?: "NULL"))
                }
            }
            is BillingException -> {
                // Shows the exception's own message, or an empty string when it has none.
                ErrorBundle(err , err.message ?: "", KindOfError.NoGoogleAccount)
            }
            is LoginException -> {
                // Only user-not-found and wrong-password produce a bundle; any other login status
                // throws IllegalArgumentException.
                when (err.loginStatus) {
                    LoginStatus.USER_NOT_FOUND -> ErrorBundle(err, context.getString(R.string.user_not_found), KindOfError.LoginError)
                    LoginStatus.WRONG_PASSWORD -> ErrorBundle(err, context.getString(R.string.wrong_password), KindOfError.LoginError)
                    else -> throw IllegalArgumentException("Login status is ${err.loginStatus}. It should not be shown")
                }
            }
            is CategoryExistsException -> {
                ErrorBundle(err, context.getString(R.string.category_exists), KindOfError.CreateCategoryError)
            }
            else -> {
                // Anything not matched above gets the generic unknown-error text.
                ErrorBundle(err, context.getString(R.string.unknown_err), KindOfError.Unknown)
            }
        }
    }
}
