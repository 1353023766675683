/*
 * Reads subscription prices, starts purchase or upgrade flows, and checks purchases against a
 * server before acknowledging them. One BillingClient is created lazily by prepareClient and
 * stored in preparedClient, and endSession disconnects and clears it once an operation finishes,
 * so most entry points call prepareClient first. Purchase updates from the client are relaunched
 * on App.appScope into handlePurchases, which passes the first purchase to the registered callback
 * and hands it to processPurchase. processPurchase polls the server with retries, reports the
 * expiry time and then acknowledges or ends the session. setupCallbacks must run before purchases
 * arrive, or the callbacks are skipped.
 */
package com.jalmenia.settlements.di.impl.repository.remote.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.jalmenia.settlements.App
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.R
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.exceptions.BillingException
import com.jalmenia.settlements.exceptions.NewTokenException
import com.jalmenia.settlements.model.features.PremiumPrices
import com.jalmenia.settlements.model.features.SKU
import com.jalmenia.settlements.repository.FeaturesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class FeaturesRepositoryImpl(private val context: Context, internal val app: App, private val api: ApiService) :
    FeaturesRepository {

    /**
     * Null means no open session; prepareClient sets it and endSession clears it, and every
     * operation here reads and replaces this one shared field.
     */
    private var preparedClient: BillingClient? = null

    /**
     * Token of the purchase most recently passed to processPurchase; an older retry loop compares
     * against it and stops once a newer token has replaced it.
     */
    @Volatile
    private var currentToken: String? = null
    /**
     * Both callbacks stay null until setupCallbacks runs, and while null their invocations are
     * skipped.
     */
    private var onPurchaseReceivedAction: (suspend (Purchase?) -> Unit)? = null
    private var onExpirationTimeReceivedAction: (suspend (Long) -> Unit)? = null

    override suspend fun getPremiumPrices(): PremiumPrices {
        prepareClient()

        // Throws IllegalStateException when prepareClient left no client.
        val client = preparedClient ?: error("preparedClient is null")

        val monthSkuDetails = querySkuDetails(
            client,
            SKU.Sub1.skuId
        )
        // Holds the currency code taken from the monthly details and is reused for all five
        // prices; it is null if those details are missing.
        val currencySymbol = monthSkuDetails?.priceCurrencyCode

        val halfYearSkuDetails = querySkuDetails(
            client,
            SKU.Sub2.skuId
        )

        val yearSkuDetails = querySkuDetails(
            client,
            SKU.Sub3.skuId
        )

        // Prices arrive in micros: 59990000 micros is 59.99, and divided by 12 that is about 4.999
        // per month before rounding.
        val yearMonthPrice = yearSkuDetails!!.priceAmountMicros.toDouble() / 1000000 / 12
        val year = yearSkuDetails.priceAmountMicros.toDouble() / 1000000
        val halfYearMonthPrice = halfYearSkuDetails!!.priceAmountMicros.toDouble() / 1000000 / 6
        val halfYear = halfYearSkuDetails.priceAmountMicros.toDouble() / 1000000
        val month = monthSkuDetails!!.priceAmountMicros.toDouble() / 1000000

        endSession()

        // Argument order is yearly per month, yearly, half-yearly per month, half-yearly, monthly;
        // each is the amount rounded to two places, then a space, then the currency code.
        return PremiumPrices(
            "${yearMonthPrice.toStringRounded(2)} $currencySymbol",
            "${year.toStringRounded(2)} $currencySymbol",
            "${halfYearMonthPrice.toStringRounded(2)} $currencySymbol",
            "${halfYear.toStringRounded(2)} $currencySymbol",
            "${month.toStringRounded(2)} $currencySymbol"
        )
    }

    /**
     * Returns a resource id, not the strings themselves.
     */
    override fun getPremiumFeatures(): Int {
        return R.array.premium_account_features
    }

    override suspend fun getBasicFeatures(): Int =
        withContext(Dispatchers.Default) {
            R.array.basic_account_features
        }

    override suspend fun getBasicNegativeFeatures(): Int =
        withContext(Dispatchers.Default) {
            R.array.basic_account_negative_features
        }

    override suspend fun launchBilling(sku: SKU) {
        prepareClient()

        // Nothing is launched if the client, the SKU details or the current activity is null.
        return withContext(Dispatchers.Main) {
            val client = preparedClient ?: return@withContext
            querySkuDetails(client, sku.skuId)?.let { params ->
                app.currentActivity?.let { activity ->
                    val existingPurchases = client.queryPurchases("subs").purchasesList

                    // With no owned subscription, a plain purchase flow is started.
                    if (existingPurchases != null && existingPurchases.isEmpty()) {
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(params)
                            .build()

                        // The outcome is not returned here; it reaches the purchases listener that
                        // prepareClient registered, and from there handlePurchases.
                        client.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        // Otherwise the first owned subscription becomes the old SKU to replace,
                        // and the new plan takes effect immediately with time proration.
                        val oldPurchase = existingPurchases?.firstOrNull()

                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setOldSku(oldPurchase?.sku!!, oldPurchase!!.purchaseToken)
                            .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                            .setSkuDetails(params)
                            .build()

                        client.launchBillingFlow(activity, billingFlowParams)
                    }
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    internal suspend fun handlePurchases(result: BillingResult?, purchases: List<Purchase>?) {
        // This name is used only in the log line below.
        val responseCode = when (result?.responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> "UNKNOWN"
        }
        Logger.d("Purchase", "starting to handle purchases. purchases size = ${purchases?.size}, responseCode = $responseCode")
        Logger.d(PURCHASE_TAG, "")

        // A non-OK result or a null list ends the session without invoking the purchase callback.
        if (result?.responseCode != BillingResponseCode.OK || purchases == null) {
            endSession()
            return
        }

        // Only the first purchase is handled. An empty list gives null, which still reaches the
        // callback, but processing is skipped.
        val purchase = purchases.firstOrNull()

        onPurchaseReceivedAction?.invoke(purchase)

        if (purchase != null) {
            processPurchase(purchase)
        }
    }

    internal suspend fun processPurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        currentToken = purchaseToken
        Logger.d(PURCHASE_TAG, "trying to get purchase info for token $purchaseToken")

        // The flow emits once. On failure, retryWhen re-runs getPurchaseByToken until it returns
        // false or throws.
        flow {
            emit(
                getPurchaseByToken(purchaseToken)
            )
        }.retryWhen { _, attempt ->
            if (purchaseToken != currentToken) {
                throw NewTokenException("received new token $currentToken to handle. stopping to handle $purchaseToken")
            }
            // attempt starts at 0: failures 0 to 5 wait 10 s each, 6 to 10 wait 60 s each, and the
            // twelfth failure (attempt 11) stops, after about 360 s of waiting in total.
            val bigInterval = (6..10)
            val smallInterval = (0..5)
            return@retryWhen when (attempt) {
                in smallInterval -> {
                    val delayDuration = 10000L //10 sec
                    Logger.d(PURCHASE_TAG, "fetching purchase info for token $purchaseToken from server failed. waiting ${delayDuration / 1000} seconds and retry")
                    delay(delayDuration)
                    true
                }
                in bigInterval -> {
                    val delayDuration = 60000L //1 min
                    Logger.d(PURCHASE_TAG, "fetching purchase info for token $purchaseToken from server failed. waiting ${delayDuration / 1000} seconds and retry")
                    delay(delayDuration)
                    true
                }
                else -> false
            }
        }.catch {
            // A superseded token only logs and leaves the session open for the newer token's
            // processing.
            if (it is NewTokenException) {
                Logger.d(PURCHASE_TAG, it.message ?: "")
            } else {
                Logger.e(PURCHASE_TAG, "fetching purchase info for token $purchaseToken from server failed. sending error to crashlytics", BillingException("fetching purchase info for token $purchaseToken from server failed.", it))
                endSession()
            }
        }.collect {
            // The expiry time is reported first. Then either acknowledgePurchase ends the session,
            // or it is ended here when the purchase was already acknowledged.
            withContext(Dispatchers.IO) {
                onExpirationDateReceived(it.expiryTimeMillis.time)
                if (!purchase.isAcknowledged) {
                    // Acknowledges with the token from the server response, not the local one.
                    acknowledgePurchase(it.purchaseToken)
                } else {
                    endSession()
                }
            }
        }
    }

    override suspend fun onExpirationDateReceived(expiryTimeMillis: Long) {
        onExpirationTimeReceivedAction?.invoke(expiryTimeMillis)
    }

    override suspend fun getPurchaseByToken(token: String) = api.getPurchaseByToken(token)

    override suspend fun handleExistingPurchases() {
        prepareClient()

        // If no client exists, both arguments are null, so handlePurchases just ends the session.
        val purchases = preparedClient?.queryPurchases("subs")

        handlePurchases(purchases?.billingResult, purchases?.purchasesList)
    }

    internal suspend fun prepareClient() {
        Logger.d(PURCHASE_TAG, "starting to prepare client")
        // Repeated calls reuse the existing client until endSession clears it.
        if (preparedClient != null) {
            Logger.d(PURCHASE_TAG, "client $preparedClient already was prepared")
            return
        }

        // The listener is not a suspend function, so each update is relaunched on the app scope to
        // call handlePurchases.
        preparedClient = prepareBillingClient(context) { result, purchases ->
            App.appScope.launch {
                handlePurchases(result, purchases)
            }
        }

        Logger.d(PURCHASE_TAG, "client $preparedClient prepared")
    }

    internal fun endSession() {
        Logger.d(PURCHASE_TAG, "ending session for client $preparedClient")
        // With no client this only logs. Clearing the field makes the next prepareClient build a
        // fresh client.
        preparedClient?.endConnection()
        preparedClient = null
    }

    override suspend fun acknowledgePurchase(token: String) {
        Logger.d(PURCHASE_TAG, "attempting to acknowledge purchase $token")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(token)

        // A session may already have been ended by the time acknowledgement runs, so a client is
        // rebuilt here.
        if (preparedClient == null) {
            Logger.d(PURCHASE_TAG, "preparedClient == null, call prepareClient()")
            prepareClient()
        }

        preparedClient!!.acknowledgePurchase(acknowledgePurchaseParams.build())

        Logger.d(PURCHASE_TAG, "purchase $token is acknowledged")

        endSession()
    }

    /**
     * Each call replaces any previously registered callbacks.
     */
    override fun setupCallbacks(
        onPurchaseReceivedAction: suspend (Purchase?) -> Unit,
        onExpirationTimeReceivedAction: suspend (Long) -> Unit
    ) {
        this.onPurchaseReceivedAction = onPurchaseReceivedAction
        this.onExpirationTimeReceivedAction = onExpirationTimeReceivedAction
    }

    companion object {
        /**
         * Log tag shared by all billing log lines in this class.
         */
        const val PURCHASE_TAG = "Purchase"
    }
}
