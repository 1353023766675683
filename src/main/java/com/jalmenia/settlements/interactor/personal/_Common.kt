/*
 * Pushes locally edited personal users, categories and transactions to the server in one sync
 * call, then stores the result locally. Each public entry point marks its input unsynced and
 * gathers the unsynced users and categories it references, so the server receives those records
 * too. It packs everything into one FullSyncDataDTO and calls serviceRepository.sync. Returned
 * items are matched to local ids by phoneId: matches get the server uuid and isSynced = true, the
 * rest stay unsynced, and all are saved in one globalRepository.update. Any exception in that
 * chain ends in a fallback that saves only the input records, unsynced, through their own
 * repository.
 */
package com.jalmenia.settlements.interactor.personal

import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.model.api.personal.PVCategoryDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO
import com.jalmenia.settlements.model.api.personal.toDTO
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Every given user is sent, whatever its previous sync flag, but only the categories of those
 * users that are not yet synced go with them.
 */
suspend fun updatePersonalUsers(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    categoryRepository: PVCategoryRepository,
    userRepository: PVUserRepository,
    users: List<PVUser>,
) {
    runCatching {
        // Runs inside runCatching, so if this throws, nothing is sent and the onFailure branch
        // below stores the users as unsynced.
        preferences.checkCredentialsExist()

        val relatedCategories = getRelatedCategories(users = users, categoryRepository = categoryRepository)
        val unsyncedCategories = relatedCategories.getUnsyncedCategories()
        val unsyncedUsers = users.getUnsyncedUsers()

        val unsyncedCategoriesDTO = unsyncedCategories.getUnsyncedCategoriesDTO()
        // Looks up among all related categories, not only the unsynced ones, so a user whose
        // category is already synced still carries that category's uuid instead of null.
        val unsyncedUsersDTO = unsyncedUsers.getUnsyncedUsersDTO(categories = relatedCategories)

        val fullSyncDataDTO = FullSyncDataDTO(
            pvCategories = unsyncedCategoriesDTO,
            pvUsers = unsyncedUsersDTO,
        )

        // Any exception thrown from here on, including one from globalRepository.update after a
        // successful sync, also lands in onFailure.
        val syncedData = serviceRepository.sync(fullSyncDataDTO = fullSyncDataDTO)
        withContext(Dispatchers.Default) {
            // Only items the server echoes back (matched by phoneId to the local id) become
            // synced; anything missing from the response is stored unsynced.
            val updatedCategories = unsyncedCategories.getUpdatedCategories(syncedData = syncedData)
            val updatedUsers = unsyncedUsers.getUpdatedUsers(syncedData = syncedData)

            globalRepository.update(
                pvCategories = updatedCategories,
                pvUsers = updatedUsers,
            )
        }
    }.onFailure {
        // Sync failed: keep the users locally, marked as unsynced
        val updatedUsers = users.getUnsyncedUsers()
        // Only the users are written back here; the related categories keep whatever state they
        // already had locally.
        userRepository.updateUsers(users = updatedUsers)
    }
}

/**
 * Sets isSynced = false on each copy and filters nothing out; the result has the same size and
 * order as the input.
 */
private suspend fun List<PVUser>.getUnsyncedUsers(): List<PVUser> {
    return withContext(Dispatchers.Default) {
        map { it.copy(isSynced = false) }
    }
}

/**
 * Every given category is sent. So is each user of those categories whose isSynced is false; users
 * already synced are left out.
 */
suspend fun updatePersonalCategories(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    categoryRepository: PVCategoryRepository,
    userRepository: PVUserRepository,
    categories: List<PVCategory>,
) {
    runCatching {
        preferences.checkCredentialsExist()

        val unsyncedCategories = withContext(Dispatchers.Default) {
            categories.map { it.copy(isSynced = false) }
        }
        val unsyncedUsers = withContext(Dispatchers.Default) {
            // first() takes the current snapshot of each category's friend list. Example: two
            // categories with 3 and 0 unsynced friends give a list of 3 users.
            categories.flatMap { category ->
                userRepository
                    .getFriendsFromCategory(categoryId = category.id)
                    .first()
                    .filter { it.isSynced.not() }
            }
        }

        val unsyncedCategoriesDTO = unsyncedCategories.getUnsyncedCategoriesDTO()
        // The lookup list is exactly the given categories, so each collected user finds its own
        // category here and gets that category's current uuid.
        val unsyncedUsersDTO = unsyncedUsers.getUnsyncedUsersDTO(categories = unsyncedCategories)

        val fullSyncDataDTO = FullSyncDataDTO(
            pvCategories = unsyncedCategoriesDTO,
            pvUsers = unsyncedUsersDTO,
        )

        val syncedData = serviceRepository.sync(fullSyncDataDTO = fullSyncDataDTO)
        withContext(Dispatchers.Default) {
            val updatedCategories = unsyncedCategories.getUpdatedCategories(syncedData = syncedData)
            val updatedUsers = unsyncedUsers.getUpdatedUsers(syncedData = syncedData)

            globalRepository.update(
                pvCategories = updatedCategories,
                pvUsers = updatedUsers,
            )
        }
    }.onFailure {
        // Sync failed: keep the categories locally, marked as unsynced
        val updatedCategories = withContext(Dispatchers.Default) {
            categories.map { it.copy(isSynced = false) }
        }
        // On failure only the categories are stored; the friends collected above are not touched.
        categoryRepository.updateCategories(categories = updatedCategories)
    }
}

/**
 * Wraps a single category in a one-element list and runs the batch path.
 */
suspend fun updatePersonalCategory(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    categoryRepository: PVCategoryRepository,
    userRepository: PVUserRepository,
    category: PVCategory,
) {
    updatePersonalCategories(
        preferences = preferences,
        serviceRepository = serviceRepository,
        globalRepository = globalRepository,
        categoryRepository = categoryRepository,
        userRepository = userRepository,
        categories = listOf(category),
    )
}

/**
 * Sends the given transactions with their unsynced senders and receivers and those users' unsynced
 * categories. When needToUpdateViewedState is true, it also reports each matched transaction's
 * isViewed flag to the server.
 */
suspend fun updatePersonalTransactions(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    categoryRepository: PVCategoryRepository,
    userRepository: PVUserRepository,
    transactionRepository: PTransactionRepository,
    transactions: List<PTransaction>,
    needToUpdateViewedState: Boolean = false,
) {
    runCatching {
        preferences.checkCredentialsExist()

        val unsyncedTransactions = withContext(Dispatchers.Default) {
            transactions.map { it.copy(isSynced = false) }
        }

        // Filled inside the Default-dispatcher block below and read only after that block returns.
        var unsyncedUsers: List<PVUser> = mutableListOf()
        var relatedUsers: List<PVUser> = mutableListOf()

        withContext(Dispatchers.Default) {
            // Sets remove users shared between transactions. Example: two transactions between A
            // and B make four lookups but leave A and B once in each set.
            val userUnsyncedSet: MutableSet<PVUser> = mutableSetOf()
            val usersRelatedSet: MutableSet<PVUser> = mutableSetOf()

            transactions.forEach { transaction ->
                userRepository
                    .getUser(id = transaction.senderId)
                    .first()
                    .also { usersRelatedSet.add(it) }
                    .also { if (it.isSynced.not()) userUnsyncedSet.add(it) }
                // Receivers are collected the same way as senders, so both ends of every
                // transaction count as related.
                userRepository
                    .getUser(id = transaction.receiverId)
                    .first()
                    .also { usersRelatedSet.add(it) }
                    .also { if (it.isSynced.not()) userUnsyncedSet.add(it) }
            }

            unsyncedUsers = userUnsyncedSet.toMutableList()
            relatedUsers = usersRelatedSet.toMutableList()
        }

        // Categories come from all related users, synced or not, so the user DTOs below can take
        // the uuid of a category that is already synced.
        val relatedCategories =
            getRelatedCategories(users = relatedUsers, categoryRepository = categoryRepository)
        val unsyncedCategories = relatedCategories.getUnsyncedCategories()

        val unsyncedCategoriesDTO = unsyncedCategories.getUnsyncedCategoriesDTO()
        val unsyncedUsersDTO = unsyncedUsers.getUnsyncedUsersDTO(categories = relatedCategories)
        val unsyncedTransactionsDTO = withContext(Dispatchers.Default) {
            // Looks up sender and receiver again for each transaction and hands both to toDTO.
            unsyncedTransactions.map { transaction ->
                val sender = userRepository.getPVirtualUser(id = transaction.senderId)
                val receiver = userRepository.getPVirtualUser(id = transaction.receiverId)
                transaction.toDTO(
                    sender = sender,
                    receiver = receiver,
                )
            }
        }

        val fullSyncDataDTO = FullSyncDataDTO(
            pTransactions = unsyncedTransactionsDTO,
            pvCategories = unsyncedCategoriesDTO,
            pvUsers = unsyncedUsersDTO,
        )

        val syncedData = serviceRepository.sync(fullSyncDataDTO = fullSyncDataDTO)
        withContext(Dispatchers.Default) {
            val updatedCategories = unsyncedCategories.getUpdatedCategories(syncedData = syncedData)
            val updatedUsers = unsyncedUsers.getUpdatedUsers(syncedData = syncedData)
            val updatedTransactions = mutableListOf<PTransaction>()

            // Each transaction is matched to the response by comparing its local id with phoneId,
            // the same rule used for users and categories.
            unsyncedTransactions.forEach { transaction ->
                val pTransactionDTO = syncedData
                    .pTransactions
                    ?.firstOrNull { transaction.id == it.phoneId }

                // The viewed state is reported only for transactions the server returned with a
                // non-null uuid. A throw here happens before the store below, so the whole batch
                // falls into onFailure.
                if (needToUpdateViewedState && pTransactionDTO != null) {
                    pTransactionDTO.uuid?.let {
                        serviceRepository.viewPTransaction(
                            transactionUuid = it,
                            isConfirm = transaction.isViewed,
                        )
                    }
                }

                // Transactions not echoed back by the server are stored with their unsynced state.
                updatedTransactions.add(
                    pTransactionDTO?.let {
                        // Takes the uuid assigned by the server, which the viewed-state call above
                        // also used.
                        transaction.copy(
                            uuid = it.uuid,
                            isSynced = true,
                        )
                    } ?: transaction
                )
            }

            // All three lists are written in one call, so matched users, categories and
            // transactions are stored together.
            globalRepository.update(
                pvCategories = updatedCategories,
                pvUsers = updatedUsers,
                pTransactions = updatedTransactions,
            )
        }
    }.onFailure {
        // Sync failed: keep the transactions locally, marked as unsynced
        val updatedTransactions = withContext(Dispatchers.Default) {
            transactions.map { it.copy(isSynced = false) }
        }
        // Saved one at a time through the transaction repository; users and categories are left as
        // they were.
        updatedTransactions.forEach {
            transactionRepository.updateTransaction(transaction = it)
        }
    }
}

/**
 * Wraps a single transaction in a one-element list and forwards the viewed-state flag unchanged.
 */
suspend fun updatePersonalTransaction(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    categoryRepository: PVCategoryRepository,
    userRepository: PVUserRepository,
    transactionRepository: PTransactionRepository,
    transaction: PTransaction,
    needToUpdateViewedState: Boolean = false,
) {
    updatePersonalTransactions(
        preferences = preferences,
        serviceRepository = serviceRepository,
        globalRepository = globalRepository,
        categoryRepository = categoryRepository,
        userRepository = userRepository,
        transactionRepository = transactionRepository,
        transactions = listOf(transaction),
        needToUpdateViewedState = needToUpdateViewedState,
    )
}

/**
 * Converts every element and does no filtering, so callers pass lists that are already limited to
 * what should be sent.
 */
private suspend fun List<PVCategory>.getUnsyncedCategoriesDTO(): List<PVCategoryDTO> {
    return withContext(Dispatchers.Default) {
        map { it.toDTO() }
    }
}

private suspend fun List<PVUser>.getUnsyncedUsersDTO(categories: List<PVCategory>): List<PVUserDTO> {
    return withContext(Dispatchers.Default) {
        map {
            // Example: a user with categoryId null, or with an id absent from categories, gets
            // categoryUUID = null.
            val category = categories.find { category ->
                category.id == it.categoryId
            }
            it.toDTO(categoryUUID = category?.uuid)
        }
    }
}

/**
 * Scans the whole response list once for each user, so the cost grows as users times returned
 * items.
 */
private fun List<PVUser>.getUpdatedUsers(syncedData: FullSyncDataDTO): List<PVUser> {
    // Users missing from syncedData.pvUsers, or a null pvUsers, are kept as they are, unsynced.
    return map { user ->
        syncedData.pvUsers
            ?.firstOrNull { user.id == it.phoneId }
            ?.let {
                user.copy(
                    uuid = it.uuid,
                    isSynced = true,
                )
            } ?: user
    }
}

/**
 * Keeps only the categories whose isSynced is false, in their original order.
 */
private suspend fun List<PVCategory>.getUnsyncedCategories(): List<PVCategory> {
    return withContext(Dispatchers.Default) {
        filter { it.isSynced.not() }
    }
}

/**
 * Users with a null categoryId add nothing. Example: users with category ids 5, 5 and null make
 * two lookups of category 5 and return one category.
 */
private suspend fun getRelatedCategories(
    users: List<PVUser>,
    categoryRepository: PVCategoryRepository,
): List<PVCategory> {
    return withContext(Dispatchers.Default) {
        users
            .mapNotNull { user ->
                user.categoryId?.let { categoryRepository.getCategory(categoryId = it).first() }
            }
            .distinctBy { it.id }
    }
}

private fun List<PVCategory>.getUpdatedCategories(syncedData: FullSyncDataDTO): List<PVCategory> {
    // Same matching rule as for users: a category counts as synced only when the response holds an
    // entry whose phoneId equals its local id; any other is kept as it is, unsynced.
    return map { category ->
        syncedData.pvCategories
            ?.firstOrNull {
                category.id == it.phoneId
            }
            ?.let {
                category.copy(
                    uuid = it.uuid,
                    isSynced = true,
                )
            } ?: category
    }
}
