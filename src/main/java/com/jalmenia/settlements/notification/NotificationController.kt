package com.jalmenia.settlements.notification

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.gcm.UINotification

/**
 * Declares suspending operations that cancel the notifications associated with a GTransaction,
 * GVUser, Group or PTransaction, with the overload chosen by the argument's type, plus one that
 * posts a UINotification.
 */
interface NotificationController {

    suspend fun cancel(associatedData: GTransaction)

    suspend fun cancel(associatedData: GVUser)

    suspend fun cancel(associatedData: Group)

    suspend fun cancel(associatedData: PTransaction)

    suspend fun post(uiNotification: UINotification)
}
