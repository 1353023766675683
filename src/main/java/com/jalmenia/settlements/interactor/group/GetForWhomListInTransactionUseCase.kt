/*
 * Builds the "for whom" rows for an existing transaction. It reads the first emission of three
 * repository flows: the transaction, its saved transfers and the active users of its group. Each
 * active user becomes one row, matched to that user's receiving transfer. The rows are assembled
 * on the Default dispatcher.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetForWhomListInTransactionUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository,
    private val gTransactionRepository: GTransactionRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, List<ForWhom>>(errorBundleFactory) {

    override suspend fun executeActual(params: Long): List<ForWhom> {
        val transaction = gTransactionRepository.getTransaction(params).first()
        val savedTransfers = gTransactionRepository.getGTransfersForTransaction(params).first()
        // The transaction must belong to a group, because a null groupId throws here.
        val activeGVUsers = gvUserRepository.getActiveUsersFromGroup(transaction.groupId!!).first()
        return withContext(Dispatchers.Default) {
            mutableListOf<ForWhom>().apply {
                for (gvUser in activeGVUsers) {
                    // Only RECEIVER transfers count. A user with no such transfer gets an amount
                    // of 0.0 and stays unchecked.
                    val savedTransfer = savedTransfers.firstOrNull {
                        it.direction == TransferDirection.RECEIVER && it.userId == gvUser.id
                    }

                    // Currency and rate come from the first saved transfer, so the list must not
                    // be empty. A row is checked only when its amount is nonzero: 12.5 gives
                    // checked, 0.0 gives unchecked.
                    add(
                        ForWhom(
                            gvUser,
                            savedTransfer?.amount ?: 0.0,
                            savedTransfers[0].currency,
                            savedTransfer != null && savedTransfer.amount != 0.0,
                            false,
                            savedTransfers[0].rate
                        )
                    )
                }
            }
        }
    }
}
