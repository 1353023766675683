/*
 * Holds one group together with its users, transactions and transfers as a single unit.
 */
package com.jalmenia.settlements.model.bundle

import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group

data class GroupBundle(
    val group: Group,
    val users: List<GVUser>,
    val transactions: List<TransactionBundle>,
    val transfers: List<TransferBundle>
)
