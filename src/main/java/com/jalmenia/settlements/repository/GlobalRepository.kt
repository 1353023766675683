/*
 * Declares whole-data operations: imports, an expense export, bulk updates of PV, expense and
 * group data, sync, clearing, and a sync step that runs a function the caller passes in. All of
 * them are suspend and return nothing.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.api.FullSyncDataDTO

interface GlobalRepository {
    suspend fun importFullData()

    suspend fun importFullExpense()

    suspend fun exportFullExpenseData()

    /**
     * pTransactions defaults to null, so callers may update categories and users alone.
     */
    suspend fun update(
        pvCategories: List<PVCategory>,
        pvUsers: List<PVUser>,
        pTransactions: List<PTransaction>? = null
    )

    /**
     * Updates expenses and their transactions in one call, so both lists arrive together.
     */
    suspend fun updateExpenseData(
        expenses: List<Expense>,
        transactions: List<ExpenseTransaction>
    )

    /**
     * The transaction and transfers are nullable, so groups and users can be updated with no
     * transaction.
     */
    suspend fun updateGroupData(
        groups: List<Group>,
        users: List<GVUser>,
        transaction: GTransaction?,
        transfers: List<GTransfer>?
    )

    suspend fun sync()

    suspend fun clear()

    /**
     * onSync takes a FullSyncDataDTO and returns one, so the caller supplies the exchange step.
     * Both flags default to true, so a call that sets neither asks for model updates and for
     * syncing myself.
     */
    suspend fun proceedSync(
        onSync: suspend (FullSyncDataDTO) -> FullSyncDataDTO,
        needToUpdateModels: Boolean = true,
        needToSyncMyself: Boolean = true
    )
}
