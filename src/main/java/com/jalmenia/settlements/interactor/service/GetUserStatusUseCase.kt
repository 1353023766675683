/*
 * Derives a live UserStatus from the saved credentials, network availability, the premium flag and
 * the current user record. runActual pairs the two credential flows and passes them to
 * mapIsAuthorized, which decides authorization again on every credential or network change and may
 * call sign-in. That flag is paired with the premium flag, then combined with getMyself to build
 * the status. Any upstream emission re-runs the combine steps below it.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.error.getErrorBundleSafely
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.UserStatus
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import com.jalmenia.settlements.network.NetworkHelper
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class GetUserStatusUseCase @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val pvUserRepository: PVUserRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, UserStatus>(errorBundleFactory) {

    /**
     * distinctUntilChanged keeps identical credential pairs from triggering another sign-in. The
     * authorization flag fills both of the first two UserStatus fields, and name and avatar are
     * null while getMyself emits null.
     */
    override fun runActual(params: Unit) =
        combine(
            mapIsAuthorized(
                combine(
                    preferences.credentials,
                    preferences.googleCredentials
                ) { credentials, googleCredentials ->
                    credentials to googleCredentials
                }.distinctUntilChanged()
            ),
            preferences.isPremiumFlow
        ) { isAuthorized, isPremium ->
            isAuthorized to isPremium
        }.combine(
            pvUserRepository.getMyself()
        ) { status, user ->
            UserStatus(
                status.first,
                status.first,
                status.second,
                user?.name,
                user?.avatar?.let(::ImagePath)
            )
        }

    /**
     * Google credentials alone are enough. Otherwise a stored password is needed: offline it
     * counts as authorized without any check, and online it is checked by signing in again.
     */
    private fun mapIsAuthorized(credentialsFlow: Flow<Pair<Credentials?, GoogleCredentials?>>): Flow<Boolean> =
        credentialsFlow.combine(
            networkHelper.observeAvailability()
        ) { credentials, isNetworkAvailable ->
            if (credentials.second != null) {
                true
            } else {
                credentials.first?.run {
                    password?.run {
                        // return@combine exits the lambda with this value, so the false at the end
                        // is skipped.
                        return@combine if (!isNetworkAvailable) {
                            true
                        } else try {
                            serviceRepository.signIn(
                                login = email,
                                password = password
                            ).user != null
                        } catch (e: Throwable) {
                            // A failed sign-in still counts as authorized unless the error's kind
                            // is NotAuthorized.
                            getErrorBundleSafely(e, errorBundleFactory).kind != KindOfError.NotAuthorized
                        }
                    }
                }
                // Reached when there are no saved credentials or no password.
                false
            }
        }
}
