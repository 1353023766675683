/*
 * Builds a stream of premium-feature state by pairing the repository's fixed feature list with the
 * purchase flag and expiry time from preferences. A second stream decides whether to show
 * sync-for-premium info. That needs a signed-in user whose F_FIVE_DAYS setting is true, who is
 * premium, and who has not purchased. The two streams are combined, so each emission carries the
 * latest value of both.
 */
package com.jalmenia.settlements.interactor.features

import android.util.Log
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.model.UserStatus
import com.jalmenia.settlements.model.features.PremiumFeaturesInfo
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetPremiumFeaturesUseCase @Inject constructor(
    private val featuresRepository: FeaturesRepository,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences
)  : ResultFlowUseCase<Unit, PremiumFeaturesInfo>() {

    override fun runActual(params: Unit): Flow<PremiumFeaturesInfo> {
        // The feature list is read once per call and reused in every emitted value.
        val premiumFeatures = featuresRepository.getPremiumFeatures()

        val mainResultFlow = preferences.getIsPremiumPurchased().distinctUntilChanged()
            .combine(preferences.premiumExpiredTime) { isPremiumPurchase, premiumExpiredTime ->
            PremiumFeaturesInfo(
                constantFeatures = premiumFeatures,
                isPremiumPurchased = isPremiumPurchase,
                premiumExpiredTime = premiumExpiredTime
            )
        }

        // Sync info is shown to signed-in users with the F_FIVE_DAYS setting who are premium but haven't purchased it
        val isNeedToShowSyncForPremiumInfo = getUserStatusUseCase.run()
            .map { if (it is Result.Success) it.data?.isSignedIn ?: false else false }
            .map { if (!it) false
            else {
                // Any failure while reading settings counts as false, so the flow keeps emitting
                // instead of failing.
                try {
                    // A missing key or null gives false; a non-Boolean value fails the cast and is
                    // caught below.
                    serviceRepository
                        .getUserSettings()["F_FIVE_DAYS"] as Boolean? == true
                } catch (e: Throwable) {
                    Log.v("F_FIVE_DAYS", "Cant get F_FIVE_DAYS")
                    false
                }
            }
            }
            .combine(preferences.isPremiumFlow) { v1, v2 -> v1 && v2 }
            .combine(preferences.getIsPremiumPurchased()) { v1, v2 -> v1 && !v2 }
            .distinctUntilChanged()
        // combine emits only after both flows have emitted once, then re-emits on any change,
        // copying the main result with the latest flag.
        return isNeedToShowSyncForPremiumInfo.combine(mainResultFlow) { isNeedToShowSync, mainResult ->
            mainResult.copy(isNeedToShowSyncForPremiumInfo = isNeedToShowSync)
        }
    }
}
