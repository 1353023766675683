/*
 * Declares a suspending contract that takes transaction details bundled in Params, plus an
 * optional id, and returns a PTransaction.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.WhoPaid
import java.util.Date

interface MoveTransactionToPersonalHandler {

    /**
     * Callable only from a coroutine or another suspend function; id is null when the caller omits
     * it.
     */
    suspend fun move(params: Params, id: Long? = null): PTransaction

    /**
     * The three id fields default to null, but description, filepath, selectedCurrency and
     * expenseType have no default and must be passed explicitly, even as null.
     */
    data class Params(
        val whoPaid: WhoPaid,
        val forWhom: ForWhom,
        val group: Group,
        val date: Date,
        val description: String?,
        val filepath: String?,
        val pvUserId: Long? = null,
        val pUserIdToAssociate: Long? = null,
        val gUserIdToAssociate: Long? = null,
        val selectedCurrency: Currency?,
        val expenseType: ExpenseType?
    )
}
