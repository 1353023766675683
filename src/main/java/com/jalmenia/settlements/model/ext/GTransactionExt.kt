/*
 * Sums what the PAY transactions in a list are worth. Each one's sender transfers are read from
 * the repository and their amount times rate are added up. That sum is then scaled by multiplier,
 * the number of times a recurring transaction has occurred up to now.
 */
package com.jalmenia.settlements.model.ext

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.periodsBetween
import com.jalmenia.settlements.repository.GTransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime

suspend fun List<GTransaction>.total(transactionRepository: GTransactionRepository): Double {
    return withContext(Dispatchers.Default) {
        this@total.sumOf {
            if (it.type != GTransaction.TransactionType.PAY) {
                0.0
            } else {
                var amount = it.multiplier().toDouble()

                // Only the flow's first emission is used, so this is a one-time snapshot.
                val transfers = transactionRepository.getGTransfersForTransaction(it.id).first()
                    .filter { it.direction == TransferDirection.SENDER }

                amount *= transfers.sumOf { it.amount * it.rate }

                amount
            }
        }
    }
}

fun GTransaction.multiplier(): Int {
    return if (period == null)
        1
    else {
        val now = DateTime.now()
        val date = DateTime(date.time)

        // The start date counts as one occurrence, so if periodsBetween gives 2, this returns 3.
        1 + period.periodsBetween(date, now)
    }
}
