/*
 * True only for a MOVE_TO_PERSONAL type with at least one user to settle; a null type, or a null
 * or empty user list, gives false.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.PVUser

object MemberToSettleVisible : (GTransaction.TransactionType?, List<PVUser>?) -> Boolean {
    override fun invoke(
        isMoveToPersonal: GTransaction.TransactionType?,
        usersToSettle: List<PVUser>?
    ): Boolean {
        val usersToSettleNotNull = usersToSettle.isNullOrEmpty().not()
        return isMoveToPersonal == GTransaction.TransactionType.MOVE_TO_PERSONAL && usersToSettleNotNull
    }
}
