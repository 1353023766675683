package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO
import com.jalmenia.settlements.model.api.group.GroupDTO
import com.jalmenia.settlements.model.api.personal.PTransactionDTO
import com.jalmenia.settlements.model.api.personal.PVCategoryDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO
import com.jalmenia.settlements.model.bundle.TransactionBundle
import com.jalmenia.settlements.model.bundle.toBundle
import java.util.Date

/**
 * Maps a server path of an avatar or receipt to the local path to store. It gets the server path
 * and the path stored so far (null for a new record).
 */
internal typealias AttachmentResolver = suspend (serverPath: String?, currentPath: String?) -> String?

/**
 * Stores personal data received from the server: categories, people and their transactions.
 * Records are matched by uuid, so rows already stored keep their local ids and are updated. The
 * prepopulated categories and Myself have no uuid yet: a default category is matched by the
 * default flag, other categories by name, and the DTO marked itsMe by the local Myself. People
 * whose category is not known locally go to the default category; transactions whose person is
 * not known are skipped. Everything stored is marked synced.
 */
internal suspend fun AppDatabase.savePersonalDTOs(
    categories: List<PVCategoryDTO>,
    users: List<PVUserDTO>,
    transactions: List<PTransactionDTO>,
    now: Date,
    attachment: AttachmentResolver
) {
    val categoryDao = pvCategoryDao()
    val userDao = pvUserDao()
    val transactionDao = pTransactionDao()

    categories.forEach { dto ->
        val existing = dto.uuid?.let { categoryDao.getCategoryByUUID(it) }
            ?: (if (dto.isDefault) categoryDao.getDefault() else categoryDao.getCategoryByName(dto.name))
                ?.takeIf { it.uuid == null }
        val category = PVCategory(
            id = existing?.id ?: 0,
            uuid = dto.uuid,
            isDefault = dto.isDefault,
            name = dto.name,
            position = dto.position ?: existing?.position ?: 0,
            isArchived = dto.archived,
            isSynced = true
        )
        if (existing == null) categoryDao.saveCategory(category) else categoryDao.updateCategory(category)
    }

    users.forEach { dto ->
        val existing = dto.uuid?.let { userDao.getUserByUUID(it) }
            ?: if (dto.itsMe) userDao.getMyself() else null
        val categoryId = if (dto.itsMe) null else
            dto.categoryUUID?.let { categoryDao.getCategoryByUUID(it) }?.id
                ?: existing?.categoryId
                ?: categoryDao.getDefault()?.id
        val user = PVUser(
            id = existing?.id ?: 0,
            isMyself = dto.itsMe || existing?.isMyself == true,
            created = dto.created ?: existing?.created ?: now,
            updated = dto.updated ?: now,
            uuid = dto.uuid ?: existing?.uuid,
            avatar = attachment(dto.avatar, existing?.avatar),
            bankAccount = dto.bankAccount,
            creditCardNumber = dto.creditCardNumber,
            currency = dto.currency,
            isArchived = dto.archived,
            name = dto.name,
            position = dto.position ?: existing?.position,
            categoryId = categoryId,
            syncCode = dto.syncCode ?: existing?.syncCode,
            gcmTopicId = dto.gcmTopicId ?: existing?.gcmTopicId,
            isApprovalsRequired = dto.trsConfirmed ?: existing?.isApprovalsRequired ?: false,
            isBound = dto.bound,
            realBoundPVUserId = dto.realBoundPVUserId,
            isSynced = true
        )
        if (existing == null) userDao.saveUser(user) else userDao.updateUser(user)
    }

    val myself = userDao.getMyself() ?: return
    transactions.forEach { dto ->
        // The direction is the person's role, as in PTransaction.toDTO.
        val person = dto.pvUserUUID?.let { userDao.getUserByUUID(it) } ?: return@forEach
        val existing = dto.uuid?.let { transactionDao.getTransactionByUUID(it) }
        val personIsSender = dto.direction == TransferDirection.SENDER
        val transaction = PTransaction(
            id = existing?.id ?: 0,
            uuid = dto.uuid,
            date = dto.date ?: existing?.date ?: now,
            receipt = attachment(dto.receipt, existing?.receipt),
            amount = dto.amount,
            rate = dto.rate,
            description = dto.description,
            senderId = if (personIsSender) person.id else myself.id,
            receiverId = if (personIsSender) myself.id else person.id,
            currency = dto.currency,
            period = dto.period,
            approvalStatus = dto.approvalStatus ?: ApprovalStatus.FREE,
            createdByMe = dto.createdByMe,
            isViewed = existing?.isViewed ?: true,
            isSynced = true,
            expenseType = dto.expenseType
        )
        if (existing == null) transactionDao.saveTransaction(transaction) else transactionDao.updateTransaction(transaction)
    }
}

/**
 * Flattens categories with nested people, and people with nested transactions, into the lists
 * savePersonalDTOs takes. A nested person without a category uuid gets its parent's, and a nested
 * transaction without a person uuid gets its parent's.
 */
internal fun flattenPersonalDTOs(
    categories: List<PVCategoryDTO>,
    users: List<PVUserDTO>,
    transactions: List<PTransactionDTO>
): Triple<List<PVCategoryDTO>, List<PVUserDTO>, List<PTransactionDTO>> {
    val allUsers = users + categories.flatMap { category ->
        category.users.orEmpty().map { it.copy(categoryUUID = it.categoryUUID ?: category.uuid) }
    }
    val allTransactions = transactions + allUsers.flatMap { user ->
        user.transactions.orEmpty().map { it.copy(pvUserUUID = it.pvUserUUID ?: user.uuid) }
    }
    return Triple(categories, allUsers, allTransactions)
}

/**
 * Stores groups received from the server with their members, transactions and transfers, the way
 * a joined group is stored. Rows already stored (matched by uuid) keep their local ids, and the
 * transfers of a transaction that comes again are replaced. Groups without a uuid are skipped.
 */
internal suspend fun AppDatabase.saveGroupDTOs(
    groups: List<GroupDTO>,
    myself: PVUser?,
    internalFileProvider: InternalFileProvider
) {
    val userDao = gvUserDao()
    val transactionDao = gTransactionDao()
    val pvUserDao = pvUserDao()
    val bundles = groups.filter { it.uuid != null }.map { dto ->
        val bundle = dto.toBundle(myself?.uuid, internalFileProvider, myself?.id)
        bundle.copy(
            group = bundle.group.copy(id = 0),
            users = bundle.users.map { user ->
                user.copy(
                    id = user.uuid?.let { userDao.getUserByUUID(it) }?.id ?: 0,
                    pvUserId = user.pvUserUuid?.let { pvUserDao.getUserByUUID(it) }?.id
                        ?: if (user.isMe) myself?.id else null
                )
            },
            transactions = bundle.transactions.map { tb ->
                val existing = tb.transaction.uuid?.let { transactionDao.getTransactionByUUID(it) }
                existing?.let { transactionDao.deleteTransfersForTransaction(it.id) }
                TransactionBundle(tb.transaction.copy(id = existing?.id ?: 0), tb.creatorUuid, tb.updaterUuid)
            }
        )
    }
    GroupRepositoryImpl(this).saveGroupBundles(bundles)
}

/**
 * Stores expenses and expense transactions received from the server, matched by uuid. The
 * prepopulated expenses have no uuid yet and are matched by type. A transaction whose expense is
 * not known locally keeps its stored expense, or none.
 */
internal suspend fun AppDatabase.saveExpenseDTOs(
    expenses: List<ExpenseDTO>,
    transactions: List<ExpenseTransactionDTO>,
    attachment: AttachmentResolver
) {
    val expenseDao = expenseDao()
    val transactionDao = expenseTransactionDao()

    expenses.forEach { dto ->
        val type = dto.type?.let { name -> ExpenseType.values().firstOrNull { it.name == name } }
        val existing = dto.uuid?.let { expenseDao.getExpenseByUUID(it) }
            ?: type?.let { expenseDao.getExpenseByType(it).firstOrNull { expense -> expense.uuid == null } }
        val expense = Expense(
            id = existing?.id ?: 0,
            uuid = dto.uuid,
            name = dto.name,
            type = type,
            isActive = dto.isActive,
            isSynced = true
        )
        if (existing == null) expenseDao.saveExpense(expense) else expenseDao.updateExpense(expense)
    }

    val allTransactions = transactions + expenses.flatMap { expense ->
        expense.expenseTransaction.orEmpty().map { it.copy(expenseFk = it.expenseFk ?: expense.uuid) }
    }
    allTransactions.forEach { dto ->
        val existing = dto.uuid?.let { transactionDao.getExpenseTransactionByUUID(it) }
        val transaction = ExpenseTransaction(
            id = existing?.id ?: 0,
            uuid = dto.uuid,
            date = dto.date,
            receipt = attachment(dto.receipt, existing?.receipt),
            amount = dto.amount,
            rate = dto.rate,
            description = dto.description,
            currency = dto.currency,
            expenseId = dto.expenseFk?.let { expenseDao.getExpenseByUUID(it) }?.id ?: existing?.expenseId,
            isSynced = true
        )
        if (existing == null) transactionDao.saveExpenseTransaction(transaction)
        else transactionDao.updateExpenseTransaction(transaction)
    }
}
