package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A password can be changed only by a user signed in with e-mail and password, not with Google.
 */
class GetIsChangePasswordVisibleUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Boolean> =
        preferences.credentials
            .map { credentials -> credentials?.areFull == true }
            .distinctUntilChanged()
}
