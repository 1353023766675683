/*
 * Pushes locally changed groups, group users and optionally one transaction with its transfers to
 * the server in one full-sync request, then writes the server-assigned identifiers back locally.
 * Each of the three public entry points gathers the unsynced records around its input and hands
 * them to syncAndUpdateGroupDataInternal. That function marks everything unsynced, builds the
 * DTOs, calls serviceRepository.sync and matches the reply to local records by phoneId. It then
 * stores all results through a single globalRepository.updateGroupData call. If anything throws,
 * each entry point instead stores its own input with isSynced = false.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.model.api.group.groupDTO
import com.jalmenia.settlements.model.api.group.toDTO
import com.jalmenia.settlements.model.api.group.transactionDTO
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Nothing is written locally until serviceRepository.sync has returned, so a failure before that
 * point leaves the local store for the caller's catch block to handle.
 */
private suspend fun syncAndUpdateGroupDataInternal(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    groupRepository: GroupRepository,
    globalRepository: GlobalRepository,
    userRepository: GVUserRepository,
    groups: List<Group>,
    users: List<GVUser>,
    transaction: GTransaction? = null,
    transfers: List<GTransfer>? = null
) {
    preferences.checkCredentialsExist()

    // Records start as unsynced copies, so any record the server does not echo back is stored with
    // isSynced = false.
    val unsyncedGroups = withContext(Dispatchers.Default) { groups.map { it.copy(isSynced = false) } }
    val relatedGroups = withContext(Dispatchers.Default) {
        // distinct drops repeats when several users belong to the same group, so each group is
        // fetched once for the uuid lookup below.
        users.map { user -> groupRepository.getGroup(user.groupId).first() }.distinct()
    }
    val unsyncedUsers = withContext(Dispatchers.Default) { users.map { it.copy(isSynced = false) } }
    val unsyncedTransaction = transaction?.copy(isSynced = false)

    val groupsDto = withContext(Dispatchers.Default) {
        // Groups are sent with empty nested lists because users and the transaction travel in
        // their own top-level lists of FullSyncDataDTO.
        unsyncedGroups.map { group -> groupDTO(group, emptyList(), emptyList()) }
    }

    val usersDto = withContext(Dispatchers.Default) {
        unsyncedUsers.map { user ->
            // A known related group supplies its uuid as is; only unknown groups are looked up
            val group = relatedGroups.find { relatedGroup -> relatedGroup.id == user.groupId }
            val groupUUID = if (group != null) group.uuid else groupRepository.getGroupUUID(user.groupId)

            user.toDTO(groupUUID)
        }
    }

    // A transaction DTO is built only when both a transaction and its transfers are given. A null
    // groupId makes the !! below throw, which sends the entry point to its catch block.
    val transactionDto = if (unsyncedTransaction != null && transfers != null) {
        // A group already in the input list is used first, and only otherwise is it read from the
        // repository.
        val group = groups.find { it.id == unsyncedTransaction.groupId }
            ?: groupRepository.getGroup(unsyncedTransaction.groupId!!).first()
        val groupUsers = userRepository.getUsersFromGroup(unsyncedTransaction.groupId!!).first()

        transactionDTO(unsyncedTransaction, group, transfers, groupUsers)
    } else null

    // gTransactions is null, not an empty list, when no transaction is sent.
    val data = FullSyncDataDTO(
        groups = groupsDto,
        gTransactions = transactionDto?.let(::listOf),
        gvUsers = usersDto
    )

    val syncedData = serviceRepository.sync(data)

    withContext(Dispatchers.Default) {
        // Groups, users, transfers and the transaction the server did not echo back by phoneId
        // fall back to their unsynced copies.
        val updatedGroups = unsyncedGroups.map { group ->
            val groupSyncCodeData =
                syncedData.groups?.find { groupDto -> groupDto.phoneId == group.id }
                    ?: return@map group

            // Local values win and server values only fill gaps. For example, a group with uuid
            // null receives the server uuid, while one whose uuid is already set keeps it.
            group.copy(
                uuid = group.uuid ?: groupSyncCodeData.uuid,
                syncCode = group.syncCode ?: groupSyncCodeData.synchronizationCode,
                gcmTopicId = group.gcmTopicId ?: groupSyncCodeData.gcmTopicId,
                isSynced = true
            )
        }

        val updatedUsers = unsyncedUsers.map { user ->
            val gvUserData = syncedData.gvUsers?.find { gvUserDto -> gvUserDto.phoneId == user.id }
                ?: return@map user

            // Unlike uuid, occupied is always overwritten with the server's value.
            user.copy(
                uuid = user.uuid ?: gvUserData.uuid,
                occupied = gvUserData.occupied,
                isSynced = true
            )
        }

        val transactionData =
            syncedData.gTransactions?.find { transactionDto -> transactionDto.phoneId == unsyncedTransaction?.id }

        // updatedTransfers stays null when no transfers are given or when the server returns no
        // transfers for the transaction, and that null is passed on to updateGroupData.
        val updatedTransfers = if (transfers != null && transactionData?.transfers != null) {
            transfers.map { transfer ->
                val transferData =
                    transactionData.transfers?.find { transferDto -> transferDto.phoneId == transfer.id }
                        ?: return@map transfer

                transfer.copy(uuid = transfer.uuid ?: transferData.uuid)
            }
        } else null

        // If the server echoed the transaction, it is marked synced with its uuid filled in.
        // Otherwise the unsynced copy is stored, which is null when no transaction was given.
        val updatedTransaction = transactionData?.let { transactionDataDto ->
            unsyncedTransaction?.copy(
                uuid = unsyncedTransaction.uuid ?: transactionDataDto.uuid,
                isSynced = true
            )
        } ?: unsyncedTransaction

        globalRepository.updateGroupData(
            groups = updatedGroups,
            users = updatedUsers,
            transaction = updatedTransaction,
            transfers = updatedTransfers
        )
    }
}

/**
 * Syncs the given users together with each of their groups that is not yet synced. It also adds
 * the other unsynced members of those groups, so a new group and its members are sent in one
 * request.
 */
suspend fun syncAndUpdateGroupUsers(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    groupRepository: GroupRepository,
    userRepository: GVUserRepository,
    globalRepository: GlobalRepository,
    users: List<GVUser>
) {
    try {
        val unsyncedGroups = withContext(Dispatchers.Default) {
            users.mapNotNull { user ->
                val group = groupRepository.getGroup(user.groupId).first()

                if (!group.isSynced) group
                else null
            }.distinctBy { it.id }
        }

        // A set alone would dedupe by equality only, so the id check below also stops a stored
        // copy of an already-passed user from being added a second time.
        val groupUsers = mutableSetOf<GVUser>()
        groupUsers.addAll(users)
        unsyncedGroups.forEach { group ->
            val usersFromGroup = userRepository.getUsersFromGroup(group.id).first()

            usersFromGroup.forEach { user ->
                if (!user.isSynced && groupUsers.none { it.id == user.id }) groupUsers.add(user)
            }
        }

        syncAndUpdateGroupDataInternal(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = userRepository,
            globalRepository = globalRepository,
            groups = unsyncedGroups,
            users = groupUsers.toList()
        )

    } catch (e: Throwable) {
        // On failure, only the users passed in are marked unsynced. The extra groups and users
        // gathered above are left as they are.
        val unsyncedUsers = withContext(Dispatchers.Default) { users.map { it.copy(isSynced = false) } }

        userRepository.updateUsers(unsyncedUsers)
    }
}

/**
 * Sends every given group, whether synced or not, along with all unsynced users of those groups.
 */
suspend fun syncAndUpdateGroups(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    groupRepository: GroupRepository,
    userRepository: GVUserRepository,
    globalRepository: GlobalRepository,
    groups: List<Group>
) {
    try {
        val groupUsers = withContext(Dispatchers.Default) {
            groups.fold(mutableListOf<GVUser>()) { result, group ->
                val unsyncedUsers = userRepository.getUsersFromGroup(group.id).first()
                    .filter { user -> !user.isSynced }

                result.addAll(unsyncedUsers)
                result
            }
        }

        syncAndUpdateGroupDataInternal(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = userRepository,
            globalRepository = globalRepository,
            groups = groups,
            users = groupUsers
        )
    } catch (e: Throwable) {
        // On failure, only the given groups are stored as unsynced.
        val unsyncedGroups = withContext(Dispatchers.Default) { groups.map { it.copy(isSynced = false) } }

        groupRepository.updateGroups(unsyncedGroups)
    }
}

/**
 * Syncs a transaction and its transfers together with any unsynced user that a transfer refers to
 * and any unsynced group of those users, so the server receives what the transaction depends on in
 * the same request.
 */
suspend fun syncAndUpdateTransaction(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    groupRepository: GroupRepository,
    userRepository: GVUserRepository,
    gTransactionRepository: GTransactionRepository,
    globalRepository: GlobalRepository,
    transaction: GTransaction,
    transfers: List<GTransfer>
) {
    try {
        val users = mutableSetOf<GVUser>()
        val unsyncedUsers = mutableSetOf<GVUser>()

        // The users set keeps synced users as well, because their groups may still be unsynced and
        // must be collected below.
        transfers.forEach { transfer ->
            val user = userRepository.getUser(transfer.userId).first()
            users.add(user)

            if (!user.isSynced) unsyncedUsers.add(user)
        }

        val unsyncedGroups = mutableSetOf<Group>()

        withContext(Dispatchers.Default) {
            users.forEach { user ->
                val group = groupRepository.getGroup(user.groupId).first()
                if (!group.isSynced) unsyncedGroups.add(group)
            }
        }

        syncAndUpdateGroupDataInternal(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = userRepository,
            globalRepository = globalRepository,
            groups = unsyncedGroups.toList(),
            users = unsyncedUsers.toList(),
            transaction = transaction,
            transfers = transfers
        )
    } catch (e: Throwable) {
        // On failure, only the transaction and its transfers are stored, with the transaction
        // flagged unsynced. Users and groups are not touched.
        gTransactionRepository.updateTransaction(transaction.copy(isSynced = false), transfers)
    }
}
