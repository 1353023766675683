/*
 * Data access for expense rows. Flow queries re-emit whenever the expense table changes, and the
 * suspend queries run once. Rows count as active when deactivation_time is 0, and lists sort by
 * date and then by creation, newest first.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseType

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExpenseDao {
    /**
     * Includes deactivated expenses, unlike getActiveExpenses.
     */
    @Query(
        "SELECT * FROM expense ORDER BY date DESC, creation DESC"
    )
    abstract fun getExpenses(): Flow<List<Expense>>

    /**
     * Only rows with deactivation_time 0. On equal dates, the later creation value comes first.
     */
    @Query(
        "SELECT * FROM expense WHERE deactivation_time = 0 ORDER BY date DESC, creation DESC"
    )
    abstract fun getActiveExpenses(): Flow<List<Expense>>

    @Query(
        "SELECT * FROM expense WHERE id = :expenseId"
    )
    abstract fun getExpense(expenseId: Long): Flow<Expense>

    /**
     * Null when no row has this uuid.
     */
    @Query("SELECT * FROM expense WHERE uuid = :uuid")
    abstract suspend fun getExpenseByUUID(uuid: String): Expense?

    @Query("SELECT * FROM expense WHERE expense_type = :expenseType ORDER BY id ASC")
    abstract suspend fun getExpenseByType(expenseType: ExpenseType): List<Expense>

    /**
     * REPLACE overwrites the row whose key conflicts and returns the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveExpense(expense: Expense): Long

    /**
     * The returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveExpenses(expenses: List<Expense>): List<Long>

    /**
     * Matches rows by primary key. A row not yet in the table is not inserted.
     */
    @Update
    abstract suspend fun updateExpense(expense: Expense)

    @Update
    abstract suspend fun updateExpenses(list: List<Expense>)

    @Query(
        "DELETE FROM expense WHERE id = :expenseId"
    )
    abstract suspend fun deleteExpense(expenseId: Long)

    @Delete
    abstract suspend fun deleteExpenses(list: List<Expense>)

    /**
     * Null when no expense has this id.
     */
    @Query("SELECT uuid FROM expense WHERE id = :expenseId")
    abstract suspend fun getExpenseUUID(expenseId: Long): String?

    @Query(
        """
    SELECT * FROM expense
    WHERE settlements_user_id = '' OR last_modified_by = ''
    """
    )
    /**
     * Unsynced means either column holds an empty string. A row with one of the two filled but the
     * other empty is still returned.
     */
    abstract suspend fun getAllUnsyncedData(): List<Expense>
}
