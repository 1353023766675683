/*
 * Streams the saved login credentials from Preferences as a use-case result flow, and turns each
 * missing record into an empty Credentials value so every emission is non-null.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSavedCredentialsUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Credentials>() {

    /**
     * A null emission becomes Credentials built from an empty string and null.
     */
    override fun runActual(params: Unit): Flow<Credentials> =
        preferences.credentials.map { it ?: Credentials("", null) }
}
