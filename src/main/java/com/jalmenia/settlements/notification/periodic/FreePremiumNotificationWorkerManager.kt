/*
 * Declares two operations: enqueueing a free premium notification and cancelling all.
 */
package com.jalmenia.settlements.notification.periodic

interface FreePremiumNotificationWorkerManager {
    fun enqueueFreePremiumNotification()
    fun cancelAll()
}
