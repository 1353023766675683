/*
 * Turns the Play Billing library's callback-based connection and subscription lookup into
 * suspending functions. prepareBillingClient builds a client, starts its connection and suspends
 * until setup reports a result. The caller passes the connected client to querySkuDetails, which
 * suspends until the details for one SKU arrive. Each callback resumes its continuation with a
 * value or an exception.
 */
package com.jalmenia.settlements.di.impl.repository.remote.billing

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.jalmenia.settlements.R
import com.jalmenia.settlements.exceptions.BillingException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the lambda in a PurchasesUpdatedListener and hands it to the listener-based overload
 * below.
 */
suspend fun prepareBillingClient(
    context: Context,
    onPurchasesUpdated: (BillingResult, List<Purchase>?) -> Unit
) = prepareBillingClient(context, PurchasesUpdatedListener(onPurchasesUpdated))

/**
 * Connects to Google Play
 */
suspend fun prepareBillingClient(
    context: Context,
    onPurchasesUpdated: PurchasesUpdatedListener
) = suspendCancellableCoroutine<BillingClient> { cont ->
    val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(onPurchasesUpdated)
        .build()

    // If the waiting coroutine is cancelled, the connection to the billing service is closed.
    cont.invokeOnCancellation { billingClient.endConnection() }

    val listener = object : BillingClientStateListener {

        // A disconnect is ignored here: it does not reconnect and does not resume the
        // continuation.
        override fun onBillingServiceDisconnected() {}

        override fun onBillingSetupFinished(result: BillingResult) {
            // Once the continuation has been resumed or cancelled, later setup callbacks are
            // dropped, so it is never resumed twice.
            if (!cont.isActive) {
                return
            }
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    cont.resume(billingClient)
                }
                // BILLING_UNAVAILABLE becomes a BillingException with a localized message from
                // check_google_account. Any other non-OK code becomes an IllegalStateException
                // that carries the library's debug message.
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    cont.resumeWithException(
                        BillingException(
                            message = context.getString(R.string.check_google_account)
                        )
                    )
                }
                else -> cont.resumeWithException(IllegalStateException(result.debugMessage))
            }
        }
    }

    billingClient.startConnection(listener)
}

/**
 * Looks up a subscription-type SKU. Without a cancellation handler, cancelling the caller does not
 * stop the query.
 */
suspend fun querySkuDetails(client: BillingClient, skuId: String) =
    suspendCancellableCoroutine<SkuDetails> { cont ->
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(skuId))
            .setType(BillingClient.SkuType.SUBS)
            .build()

        val listener = object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(result: BillingResult?, list: List<SkuDetails>?) {
                if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Takes the entry whose sku equals skuId. A null list or no match ends in
                    // NullPointerException, and a non-OK or null result ends in
                    // IllegalStateException.
                    val skuDetails = list?.firstOrNull { it.sku == skuId }
                    if (skuDetails != null) {
                        cont.resume(skuDetails)
                    } else {
                        cont.resumeWithException(NullPointerException())
                    }
                } else {
                    cont.resumeWithException(IllegalStateException(result?.debugMessage))
                }
            }
        }

        client.querySkuDetailsAsync(params, listener)
    }
