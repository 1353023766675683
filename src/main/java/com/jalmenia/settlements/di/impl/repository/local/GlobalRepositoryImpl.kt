package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction
import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.di.impl.db.PrePopulateCallback
import com.jalmenia.settlements.di.modules.NetworkModule
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.api.DeletedModels
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import java.util.Date

/**
 * Work that spans the whole database: syncing local changes with the server, importing what
 * changed on the server since the last import, and clearing everything. The sync and export steps
 * live in the extension functions of this package (proceedSyncBody, exportFullExpenseDataBody,
 * clearDatabase and their helpers), which read the members below.
 */
class GlobalRepositoryImpl(
    internal val database: AppDatabase,
    internal val api: ApiService,
    internal val clock: Clock,
    internal val internalFileProvider: InternalFileProvider,
    internal val serviceRepository: ServiceRepository,
    internal val prePopulateCallback: PrePopulateCallback,
    internal val preferences: Preferences,
    internal val cloudMessagingRepository: CloudMessagingRepository
) : GlobalRepository {

    /**
     * Fetches the personal and group data changed on the server since the last import and stores
     * it. The import date is moved on only after everything was stored, to the moment the import
     * started, so changes made meanwhile come again next time.
     */
    override suspend fun importFullData() {
        val startedAt = clock.now()
        val lastImportDate = Date(preferences.getLastDataImportDate())
        val data = api.importUserData(NetworkModule.DATE_FORMATTER.format(lastImportDate))

        val now = Date(startedAt)
        val (categories, users, transactions) = flattenPersonalDTOs(
            data.pvCategories.orEmpty(),
            data.pvUsers.orEmpty(),
            data.pTransactions.orEmpty()
        )
        database.savePersonalDTOs(categories, users, transactions, now, ::downloadAttachment)

        // Members and transactions sent apart from their group are attached to it, taken from the
        // reply or, when absent there, from the local copy of the group.
        val groups = data.groups.orEmpty().toMutableList()
        val looseUsers = data.gvUsers.orEmpty().groupBy { it.groupUUID }
        val looseTransactions = data.gTransactions.orEmpty().groupBy { it.groupUUID }
        (looseUsers.keys + looseTransactions.keys).filterNotNull().forEach { groupUuid ->
            val index = groups.indexOfFirst { it.uuid == groupUuid }
            val groupDTO = if (index >= 0) groups[index] else {
                val local = database.groupDao().getGroupByUUID(groupUuid) ?: return@forEach
                com.jalmenia.settlements.model.api.group.groupDTO(local)
            }
            val merged = groupDTO.copy(
                users = groupDTO.users.orEmpty() + looseUsers[groupUuid].orEmpty(),
                transactions = groupDTO.transactions.orEmpty() + looseTransactions[groupUuid].orEmpty()
            )
            if (index >= 0) groups[index] = merged else groups.add(merged)
        }
        database.saveGroupDTOs(groups, database.pvUserDao().getMyself(), internalFileProvider)

        data.deletedModels?.let { deleteLocaleModels(it, database) }

        preferences.setLastDataImportDate(startedAt)
    }

    /**
     * Fetches the expenses and expense transactions changed on the server since the last expense
     * import and stores them, moving the import date on as importFullData does.
     */
    override suspend fun importFullExpense() {
        val startedAt = clock.now()
        val lastImportDate = Date(preferences.getLastExpenseDataImportDate())
        val data = api.importExpensesData(NetworkModule.DATE_FORMATTER.format(lastImportDate))

        database.saveExpenseDTOs(
            data.expenses.orEmpty(),
            data.transactions.orEmpty(),
            ::downloadAttachment
        )
        data.deletedModels?.let { deleteLocaleModels(it, database) }

        preferences.setLastExpenseDataImportDate(startedAt)
    }

    override suspend fun exportFullExpenseData() = exportFullExpenseDataBody()

    /**
     * Stores the given rows as they are (typically just marked synced) in one transaction.
     */
    override suspend fun update(
        pvCategories: List<PVCategory>,
        pvUsers: List<PVUser>,
        pTransactions: List<PTransaction>?
    ) {
        database.withTransaction {
            database.pvCategoryDao().updateCategories(pvCategories)
            database.pvUserDao().updateUsers(pvUsers)
            pTransactions?.let { database.pTransactionDao().updateTransactions(it) }
        }
    }

    override suspend fun updateExpenseData(
        expenses: List<Expense>,
        transactions: List<ExpenseTransaction>
    ) {
        database.withTransaction {
            database.expenseDao().updateExpenses(expenses)
            database.expenseTransactionDao().updateExpenseTransactions(transactions)
        }
    }

    override suspend fun updateGroupData(
        groups: List<Group>,
        users: List<GVUser>,
        transaction: GTransaction?,
        transfers: List<GTransfer>?
    ) {
        database.withTransaction {
            database.groupDao().updateGroups(groups)
            database.gvUserDao().updateUsers(users)
            transaction?.let { database.gTransactionDao().updateGTransaction(it) }
            transfers?.let { database.gTransferDao().updateTransfers(it) }
        }
    }

    /**
     * Sends every unsynced change (and pending deletions) to the server and applies its reply.
     */
    override suspend fun sync() {
        proceedSync({ serviceRepository.sync(it) })
    }

    override suspend fun clear() = clearDatabase()

    override suspend fun proceedSync(
        onSync: suspend (FullSyncDataDTO) -> FullSyncDataDTO,
        needToUpdateModels: Boolean,
        needToSyncMyself: Boolean
    ) = proceedSyncBody(needToSyncMyself, onSync, needToUpdateModels)

    /**
     * Deletes the local rows the server reports as deleted, matched by uuid; uuids not stored
     * locally are skipped. A group transaction goes together with its linked personal one. The
     * pending deletions of these uuids are dropped, as the server has them now.
     */
    internal suspend fun deleteLocaleModels(deletedModels: List<DeletedModels>, database: AppDatabase) {
        database.withTransaction {
            deletedModels.forEach { models ->
                models.uuidList.forEach { uuid ->
                    when (models.objectType) {
                        ModelType.PV_CATEGORY -> database.pvCategoryDao().getCategoryByUUID(uuid)
                            ?.let { database.pvCategoryDao().deleteCategory(it) }
                        ModelType.PV_USER -> database.pvUserDao().getUserByUUID(uuid)
                            ?.let { database.pvUserDao().deleteUser(it) }
                        ModelType.P_TRANSACTION -> database.pTransactionDao().getTransactionByUUID(uuid)
                            ?.let { database.pTransactionDao().deleteTransaction(it.id) }
                        ModelType.GROUP -> database.groupDao().getGroupByUUID(uuid)
                            ?.let { database.groupDao().deleteGroup(it.id) }
                        ModelType.GV_USER -> database.gvUserDao().getUserByUUID(uuid)
                            ?.let { database.gvUserDao().deleteGVUsers(listOf(it)) }
                        ModelType.G_TRANSACTION -> database.gTransactionDao().getTransactionByUUID(uuid)
                            ?.let { deleteGroupTransaction(it, database.gTransactionDao(), database.pTransactionDao()) }
                        ModelType.EXPENSE -> database.expenseDao().getExpenseByUUID(uuid)
                            ?.let { database.expenseDao().deleteExpense(it.id) }
                        ModelType.EXPENSE_TRANSACTION -> database.expenseTransactionDao().getExpenseTransactionByUUID(uuid)
                            ?.let { database.expenseTransactionDao().deleteExpenseTransaction(it.id) }
                        ModelType.UNKNOWN -> Unit
                    }
                }
                database.pendingDeletionDao().deleteByUUID(models.uuidList)
            }
        }
    }

    /**
     * Downloads an attachment that changed on the server, keeping the stored file otherwise.
     */
    private suspend fun downloadAttachment(serverPath: String?, currentPath: String?): String? =
        downloadAttachmentSafely(internalFileProvider, serviceRepository, serverPath, currentPath)
}
