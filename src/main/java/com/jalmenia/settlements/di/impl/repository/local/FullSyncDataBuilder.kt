/*
 * Builds the payload for a full sync by turning locally unsynced categories, users, transactions
 * and groups into DTOs. The caller supplies both the unsynced rows and complete lookup lists,
 * which are used only to resolve ids into sender and receiver users, group UUIDs and group users.
 * The category DAO is queried once for each user that has a category id. Pending deletions are
 * grouped by model type and attached at the end.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PVCategoryDao
import com.jalmenia.settlements.model.GTransactionWithTransfersAndGroup
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.model.api.group.groupDTO
import com.jalmenia.settlements.model.api.group.transactionDTO
import com.jalmenia.settlements.model.api.group.toDTO as toGroupDTO
import com.jalmenia.settlements.model.api.personal.toDTO

/**
 * Suspends because category UUIDs are read through the DAO while the users are mapped; all lists
 * are read only.
 */
internal suspend fun buildFullSyncDataDTO(
    needToSyncMyself: Boolean,
    repository: GlobalRepositoryImpl,
    pvCategoryDao: PVCategoryDao,
    unsyncedPVCategories: List<PVCategory>,
    unsyncedPVUsers: List<PVUser>,
    unsyncedPTransactions: List<PTransaction>,
    unsyncedGroups: List<Group>,
    unsyncedGVUsers: List<GVUser>,
    unsyncedGTransactionsWithTransfersAndGroups: List<GTransactionWithTransfersAndGroup>,
    allPUsers: List<PVUser>,
    allGroups: List<Group>,
    allGUsers: List<GVUser>,
    pendingDeletions: List<PendingDeletion>
): FullSyncDataDTO {
    // Groups are sent with empty user, transaction and transfer lists, since their members and
    // transactions travel in the separate gvUsers and gTransactions lists. A group user whose
    // group is missing from allGroups is still sent, with a null group UUID. Deletion entries are
    // built for six model types in a fixed order, and a type with no pending UUIDs is left out.
    return FullSyncDataDTO(
        pvCategories = unsyncedPVCategories.map { cat -> cat.toDTO() },
        pvUsers = unsyncedPVUsers
            .mapNotNull { user ->
                if (!needToSyncMyself && user.isMyself) {
                    // Only the own user is dropped here, and only when needToSyncMyself is false.
                    return@mapNotNull null
                }

                // categoryUUID stays null when the user has no category id, so no DAO call is
                // made.
                user.toDTO(
                    categoryUUID = user.categoryId?.let { pvCategoryDao.getCategoryUUID(it) },
                    itsMe = user.isMyself
                )
            },
        // transactions whose sender or receiver is unknown are skipped
        pTransactions = unsyncedPTransactions.mapNotNull { ptransaction ->
            val sender = allPUsers.find { user -> user.id == ptransaction.senderId }
            // Each lookup scans allPUsers, so the cost grows with transactions times users.
            val receiver = allPUsers.find { user -> user.id == ptransaction.receiverId }
            if (sender != null && receiver != null) ptransaction.toDTO(sender, receiver) else null
        },
        groups = unsyncedGroups.map { group ->
            group.groupDTO(
                users = listOf(),
                transactions = listOf(),
                transfers = listOf()
            )
        },
        gvUsers = unsyncedGVUsers.map { guser ->
            guser.toGroupDTO(allGroups.find { gr -> gr.id == guser.groupId }?.uuid)
        },
        gTransactions = unsyncedGTransactionsWithTransfersAndGroups.map { transactionWithTransfersAndGroupUUID ->
            transactionWithTransfersAndGroupUUID.transaction.transactionDTO(
                group = transactionWithTransfersAndGroupUUID.group,
                transfers = transactionWithTransfersAndGroupUUID.transfers,
                users = allGUsers
            )
        },
        deletedModels = listOf(
            ModelType.PV_CATEGORY,
            ModelType.PV_USER,
            ModelType.P_TRANSACTION,
            ModelType.GROUP,
            ModelType.GV_USER,
            ModelType.G_TRANSACTION
        ).mapNotNull { type ->
            mapDeletedModels(type, pendingDeletions).takeUnless { it.uuidList.isEmpty() }
        }
    )
}
