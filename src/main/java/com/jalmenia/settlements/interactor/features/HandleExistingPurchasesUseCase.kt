/*
 * Keeps the stored purchase token, the cloud messaging subscription and the current sku in step
 * with the billing state reported by the features repository. Two callbacks are registered first,
 * and handleExistingPurchases is called only after them. The purchase callback compares the
 * incoming token with the one saved in preferences. The expiration callback stores the new premium
 * expiration time and marks premium as purchased. Preferences is the shared state that both
 * callbacks read and write.
 */
package com.jalmenia.settlements.interactor.features

import com.android.billingclient.api.Purchase
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.Preferences
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class HandleExistingPurchasesUseCase @Inject constructor(
    private val featuresRepository: FeaturesRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Unit>(
    errorBundleFactory
) {

    override suspend fun executeActual(params: Unit) {
        featuresRepository.setupCallbacks(
            { purchase: Purchase? ->
                if (purchase != null) {
                    // Reads the stored token once from its flow; null means no token has been
                    // saved yet.
                    val previousPurchaseToken = preferences.currentPurchaseToken.first()
                    val newPurchaseToken = purchase.purchaseToken

                    Logger.d("Purchase", "previous token is $previousPurchaseToken. new token = $newPurchaseToken")

                    // An unchanged token only refreshes the sku. For stored A and incoming B, B is
                    // saved and subscribed, then A is unsubscribed, then the sku is set.
                    if (previousPurchaseToken != newPurchaseToken) {
                        Logger.d("Purchase", "subscribing and saving $newPurchaseToken")
                        preferences.setCurrentPurchaseToken(newPurchaseToken)
                        cloudMessagingRepository.subscribeToPurchase(newPurchaseToken)
                        if (previousPurchaseToken != null) {
                            Logger.d("Purchase", "unsubscribing from $previousPurchaseToken")
                            cloudMessagingRepository.unsubscribeFromPurchase(previousPurchaseToken)
                        }
                        preferences.setCurrentSku(purchase.sku)
                    } else {
                        preferences.setCurrentSku(purchase.sku)
                    }
                } else {
                    // No active purchase: drop the subscription for the stored token
                    val previousPurchaseToken = preferences.currentPurchaseToken.first()
                    // With no purchase and no stored token, only the sku is cleared.
                    if (previousPurchaseToken != null) {
                        cloudMessagingRepository.unsubscribeFromPurchase(previousPurchaseToken)
                    }
                    preferences.setCurrentSku(null)
                }
            },
            { newExpirationTime: Long ->
                Logger.d("Purchase", "setting new expiration time to " + SimpleDateFormat.getDateTimeInstance().format(Date(newExpirationTime)))
                preferences.setPremiumExpiredTime(newExpirationTime, true)
                preferences.setIsPremiumPurchased(true)
            }
        )
        // Runs after setupCallbacks, so both callbacks are already registered when it is called.
        featuresRepository.handleExistingPurchases()
    }
}
