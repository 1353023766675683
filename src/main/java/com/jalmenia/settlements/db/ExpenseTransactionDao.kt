/*
 * Data access for expense transaction rows, linked to expenses through expense_id. Flow queries
 * re-emit when the table changes. The list queries skip rows whose deactivation_time is not 0 and
 * order them by date and then by creation, newest first. Writes either replace on key conflict or
 * update by primary key.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.ExpenseTransaction

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExpenseTransactionDao {
    @Query("SELECT * FROM expense_transaction WHERE id = :expenseTransactionId")
    abstract fun getExpenseTransaction(expenseTransactionId: Long): Flow<ExpenseTransaction>

    /**
     * Null when no row has this uuid.
     */
    @Query("SELECT * FROM expense_transaction WHERE uuid = :uuid")
    abstract suspend fun getExpenseTransactionByUUID(uuid: String): ExpenseTransaction?

    @Query("SELECT * FROM expense_transaction WHERE deactivation_time = 0 ORDER BY date DESC, creation DESC")
    abstract fun getExpenseTransactions(): Flow<List<ExpenseTransaction>>

    /**
     * Active transactions of one expense only, in the same newest-first order as
     * getExpenseTransactions.
     */
    @Query("SELECT * FROM expense_transaction WHERE deactivation_time = 0 AND expense_id = :expenseId ORDER BY date DESC, creation DESC")
    abstract fun getExpenseTransactionsByExpenseId(expenseId: Long): Flow<List<ExpenseTransaction>>

    /**
     * Counts every row, including deactivated ones, so it can be larger than the size of the
     * active lists.
     */
    @Query("SELECT COUNT(*) FROM expense_transaction")
    abstract fun getTransactionsCount(): Flow<Int>

    /**
     * Update by primary key. A row that is absent is left absent.
     */
    @Update
    abstract suspend fun updateExpenseTransaction(expense: ExpenseTransaction)

    @Update
    abstract suspend fun updateExpenseTransactions(list: List<ExpenseTransaction>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveExpenseTransaction(expenseTransaction: ExpenseTransaction): Long

    /**
     * Returns one row id per input element, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveExpenseTransactions(expenseTransactions: List<ExpenseTransaction>): List<Long>

    @Query("DELETE FROM expense_transaction WHERE id = :expenseTransactionId")
    abstract suspend fun deleteExpenseTransaction(expenseTransactionId: Long)

    /**
     * Deletes by primary key. Elements with no matching row are skipped.
     */
    @Delete
    abstract suspend fun deleteExpenseTransaction(list: List<ExpenseTransaction>)

    /**
     * A row is unsynced when either settlements_user_id or last_modified_by is an empty string.
     */
    @Query(
        """
        SELECT * FROM expense_transaction 
        WHERE settlements_user_id = '' OR last_modified_by = ''
        """
    )
    abstract suspend fun getAllUnsyncedData(): List<ExpenseTransaction>
}
