/*
 * Streams the signed-in user's email by combining the regular and Google credential flows,
 * emitting again whenever either source emits once both have produced a value.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCurrentUserEmailUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultFlowUseCase<Unit, String>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<String> {
        // Regular credentials take precedence; if neither is present, or neither has an email, the
        // result is an empty string.
        return preferences.credentials
            .combine(preferences.googleCredentials) { credentials, googleCredentials ->
                credentials?.email ?: googleCredentials?.email ?: ""
            }
    }
}
