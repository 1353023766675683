/*
 * Emits whether the premium sync screen should show. It is true only for a signed-in user whose
 * settings flag is true, whose launch counter is 1 or a multiple of 5, who is in the premium flow
 * and who has not purchased premium. The user status is mapped first, then combined with three
 * preference flows, and repeated values are dropped.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class IsNeedToShowSyncForPremiumUseCase @Inject constructor(
    errorBundleFactory: ErrorBundleFactory,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    /**
     * Each combine re-evaluates when any source emits, using the latest values. A counter of 1, 5
     * or 10 passes, but 3 fails.
     */
    override fun runActual(params: Unit): Flow<Boolean> {
        // A non-success status result counts as not signed in.
        return getUserStatusUseCase.run()
            .map { it is Result.Success && it.data?.isSignedIn == true }
            .map { isUserAccount ->
                if (!isUserAccount) return@map false
                else {
                    // A missing key or a non-Boolean value yields false.
                    return@map serviceRepository.getUserSettings()["F_FIVE_DAYS"] == true
                }
            }
            .combine(preferences.pUserScreenLaunchCountWithTrial) { r1, counter ->
                r1 && (counter == 1 || counter % 5 == 0)
            }
            .combine(preferences.isPremiumFlow) { r1, premiumFlow ->
                r1 && premiumFlow
            }
            .combine(preferences.getIsPremiumPurchased()) { r1, premiumPurchased ->
                r1 && !premiumPurchased
            }
            .distinctUntilChanged()
    }
}
