/*
 * Turns two preference streams, e-mail credentials and Google credentials, into a single Boolean
 * that is emitted only when it changes.
 */
package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Sign out is offered to a user signed in either with e-mail and password or with Google.
 */
class GetIsSignOutVisibleUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    /**
     * combine emits once both streams have a value; null credentials with non-null Google
     * credentials gives true, while credentials with areFull false and no Google credentials give
     * false.
     */
    override fun runActual(params: Unit): Flow<Boolean> =
        combine(
            preferences.credentials,
            preferences.googleCredentials
        ) { credentials, googleCredentials ->
            credentials?.areFull == true || googleCredentials != null
        }.distinctUntilChanged()
}
