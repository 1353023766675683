/*
 * Declares storage of GTransaction records and their GTransfer rows. Flow reads observe
 * transactions, counts and transfers by group, user, transaction or expense type. Suspend writes
 * save, update or delete a transaction alone or together with its transfers. Several writes take
 * the transaction and its transfer list in one call, so both reach the repository together.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.TransferDirection
import kotlinx.coroutines.flow.Flow

interface GTransactionRepository {
    /**
     * Returns a list, so more than one GTransaction can carry the same pTransactionId.
     */
    suspend fun getGTransactionByPTransactionId(pTransactionId: Long): List<GTransaction>

    fun getTransactions(groupId: Long): Flow<List<GTransaction>>

    fun getNotViewedTransactionCount(groupId: Long): Flow<Int>

    fun getTransactionsCreatedByMeCount(myId: Long): Flow<Int>

    fun getTransactionsWithTransfersAndExpenseType(): Flow<List<GTransactionWithTransfers>>

    fun getGTransfersForTransaction(transactionId: Long): Flow<List<GTransfer>>

    /**
     * Filters transfers by a user id and a transaction id together.
     */
    fun getGTransfersForUser(
        userId: Long,
        transactionId: Long,
    ): Flow<List<GTransfer>>

    fun getGTransfersForGroup(groupId: Long): Flow<List<GTransfer>>

    /**
     * One-shot read of the transaction with this id and its transfers.
     */
    suspend fun getTransactionWithTransfers(id: Long): GTransactionWithTransfers

    /**
     * Adds a TransferDirection filter, unlike getGTransfersForTransaction, which takes only the
     * id.
     */
    fun getTransfersForTransaction(
        transactionId: Long,
        direction: TransferDirection
    ): Flow<List<GTransfer>>

    /**
     * Observable counterpart of the lookup by id.
     */
    fun getTransaction(id: Long): Flow<GTransaction>

    suspend fun saveTransaction(transaction: GTransaction): Long

    /**
     * Returns the Long from saving the transaction, while the transfers come in the same call.
     */
    suspend fun saveTransactionWithTransfers(transaction: GTransaction, transfers: List<GTransfer>): Long

    /**
     * Takes the transfers along with the transaction, while updateGTransaction below takes only
     * the transaction.
     */
    suspend fun updateTransaction(transaction: GTransaction, transfers: List<GTransfer>)

    suspend fun updateGTransaction(transaction: GTransaction)

    /**
     * Takes the whole GTransaction rather than an id.
     */
    suspend fun deleteTransactionWithTransfers(transaction: GTransaction)

    /**
     * Sets the viewed flag to the given value, so it can also mark a transaction as not viewed.
     */
    suspend fun setTransactionViewed(id: Long, isViewed: Boolean)

    /**
     * The result is nullable, so an unknown uuid must be handled.
     */
    suspend fun getTransactionByUUID(uuid: String): GTransaction?

    fun getTransactionsForUser(userId: Long): Flow<List<GTransaction>>

    fun getTransactionsByExpenseType(expenseType: ExpenseType): Flow<List<GTransaction>>

    /**
     * Same filter as getTransactionsByExpenseType, but each item also carries its transfers.
     */
    fun getTransactionsWithTransfersByExpenseType(expenseType: ExpenseType): Flow<List<GTransactionWithTransfers>>

    suspend fun createTransaction(transaction: GTransaction, transfers: List<GTransfer>): Long
}
