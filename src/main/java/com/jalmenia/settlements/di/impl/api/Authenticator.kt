/*
 * Adds authentication to outgoing OkHttp requests as an interceptor, leaving account creation and
 * plain login untouched. Stored email and password give a Basic header. When there is no
 * password-based record, a signed-in Google account together with stored Google credentials gives
 * a Bearer header carrying the account's ID token. An expired token is first refreshed by silent
 * sign-in, and the new one is saved. Preferences are read with runBlocking and the refresh is
 * awaited on a latch, so intercept blocks the calling network thread until both finish.
 */
package com.jalmenia.settlements.di.impl.api

import android.content.Context
import android.util.Base64

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import com.jalmenia.settlements.repository.Preferences

import java.io.IOException
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class Authenticator(private val preferences: Preferences, private val context: Context) :
    Interceptor {

    /**
     * Matches POST /user and POST /user/full, which are the createUser and createFullUser
     * endpoints.
     */
    private fun isCreateUserRequest(request: Request): Boolean {

        if (request.method != "POST") {
            return false
        }

        val pathSegments = request.url.pathSegments
        return (pathSegments.size == 1 && pathSegments[0] == "user"
                || pathSegments.size == 2 && pathSegments[0] == "user" && pathSegments[1] == "full")
    }

    /**
     * Matches GET requests with exactly three segments, for example /user/login/abc.
     */
    private fun isSignInRequest(request: Request): Boolean {

        if (request.method != "GET") {
            return false
        }

        val pathSegments = request.url.pathSegments
        return (pathSegments.size == 3 && pathSegments[0] == "user" && pathSegments[1] == "login")
    }

    private fun needsAuthorization(request: Request): Boolean {
        return !isCreateUserRequest(request) && !isSignInRequest(request)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request()
        if (!needsAuthorization(builder)) {
            return chain.proceed(builder)
        }

        val requestBuilder = chain.request().newBuilder()

        // first() waits for the flow's first emission and takes it as the current stored value.
        val credentials = runBlocking { preferences.credentials.first() }

        // Password credentials take precedence: if they exist but the password is null, no header
        // is added and the Google branch is skipped.
        if (credentials != null) {
            credentials.password?.let {
                // NO_WRAP keeps the encoding free of line breaks, which a header value cannot
                // contain; for example "a:b" becomes "Basic YTpi".
                requestBuilder.header(
                    "Authorization",
                    "Basic " + Base64.encodeToString(
                        "${credentials.email}:$it".toByteArray(),
                        Base64.NO_WRAP
                    )
                )
            }
        } else {
            val account = GoogleSignIn.getLastSignedInAccount(context)

            val googleCredentials = runBlocking { preferences.googleCredentials.first() }

            // If either the account or the stored Google credentials are missing, the request
            // proceeds with no Authorization header.
            if (googleCredentials != null && account != null) {
                if (account.isExpired) {
                    // Refresh the expired ID token and block until the silent sign-in finishes
                    val googleSignInOptions = GoogleSignInOptions.Builder()
                        .requestIdToken(context.getString(R.string.server_client_id))
                        .requestEmail()
                        .build()
                    // The latch lets this thread wait for the asynchronous listener, and the
                    // finally block releases it even when getResult throws.
                    val latch = CountDownLatch(1)
                    GoogleSignIn.getClient(context, googleSignInOptions).silentSignIn()
                        .addOnCompleteListener {
                            try {
                                val updateAccount = it.getResult(ApiException::class.java)
                                val idToken = updateAccount.idToken
                                val email = updateAccount.email
                                // If the refreshed account lacks a token or an email, nothing is
                                // set and the request is sent unauthenticated.
                                if (idToken != null && email != null) {
                                    requestBuilder.header(
                                        "Authorization", "Bearer " + updateAccount.idToken
                                    )
                                    preferences.saveGoogleCredentials(GoogleCredentials(email, idToken))
                                }
                            } finally {
                                latch.countDown()
                            }
                        }
                    // The header set inside the listener happens before countDown, so it is
                    // visible here once await returns.
                    latch.await()
                } else {
                    requestBuilder.header("Authorization", "Bearer " + account.idToken)
                }
            }
        }

        // The request is built only after every header change, including one made by the refresh
        // listener.
        return chain.proceed(requestBuilder.build())
    }
}
