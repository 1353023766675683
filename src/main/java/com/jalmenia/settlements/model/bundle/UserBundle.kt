/*
 * Groups a PVUser with the PTransactions it received or sent and its groups; each list defaults to
 * null.
 */
package com.jalmenia.settlements.model.bundle

import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUser

data class UserBundle(
    val pvUser: PVUser,
    val pTransactionsAsReceiver: List<PTransaction>? = null,
    val pTransactionsAsSender: List<PTransaction>? = null,
    val groups: List<Group>? = null
)
