/*
 * Converts stored group entities (users, transactions, transfers) into DTOs. groupDTO maps each
 * user through toDTO with the group's uuid and each transaction through transactionDTO, giving it
 * only that transaction's transfers and the full user list so numeric ids can be resolved to user
 * uuids. Both builders do their work on Dispatchers.Default, and the extension variants simply
 * forward to them.
 */
package com.jalmenia.settlements.model.api.group

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DTO receives the negation of isActive, and a null position becomes 0.
 */
fun GVUser.toDTO(groupUUID: String? = null): GVUserDTO {
    return GVUserDTO(
        id, uuid, groupId, groupUUID, null, null, !isActive, occupied, avatar, bankAccount, creditCardNumber, name, position ?: 0, ratio, null,
        pvUserUuid, pvUserId?.toString(), isMe
    )
}

suspend fun transactionDTO(transaction: GTransaction, group: Group? = null, transfers: List<GTransfer> = emptyList(), users: List<GVUser> = emptyList()): GTransactionDTO {
    return withContext(Dispatchers.Default) {
        // Creator and updater uuids come from the first user with a matching id; the updater
        // lookup yields null whenever updatedById is null.
        GTransactionDTO(
            transaction.id, transaction.uuid, group?.id?.toString(), group?.uuid, transaction.accessCode, transaction.category, transaction.date, transaction.receipt,
            transfers.map { transfer ->
                val payerUser = users.firstOrNull { it.id == transfer.userId }
                // The payer is the first user whose id equals transfer.userId; with no match, both
                // payer uuid and payer id are null.
                GTransferDTO(
                    transfer.id, transfer.uuid, payerUser?.uuid, null,
                    null, transfer.amount, transfer.currency, payerUser?.id, transfer.rate, transfer.direction
                )
            }, transaction.period, transaction.description,
            transaction.type, null, transaction.createdById.toString(),
            users.find { transaction.createdById == it.id }?.uuid,
            users.find { transaction.updatedById != null && transaction.updatedById == it.id }?.uuid,
            transaction.pTransactionUuid,
            transaction.pTransactionId.toString(), transaction.expenseType
        )
    }

}

suspend fun groupDTO(group: Group, users: List<GVUser> = emptyList(), transactions: List<GTransaction> = emptyList(), transfers: List<GTransfer> = emptyList()): GroupDTO {
    return withContext(Dispatchers.Default) {
        // Every transaction scans the whole transfer list, so 3 transactions and 10 transfers take
        // 30 comparisons.
        GroupDTO(group.id, group.uuid, group.syncCode, null, group.isArchived, group.avatar, group.currency, group.description, group.name,
            users.map { it.toDTO(group.uuid) }, transactions.map { transaction ->
                transactionDTO(
                    transaction, group, transfers.filter { it.transactionId == transaction.id }, users
                )
            }, group.position)
    }


}

/**
 * Without this name the extension would compile to the same JVM signature as the top-level
 * transactionDTO and clash.
 */
@JvmName("toTransactionDTO")
suspend fun GTransaction.transactionDTO(group: Group? = null, transfers: List<GTransfer> = emptyList(), users: List<GVUser> = emptyList()): GTransactionDTO =
    transactionDTO(this, group, transfers, users)

/**
 * Renamed for the same reason: it would otherwise collide with the top-level groupDTO on the JVM.
 */
@JvmName("toGroupDTO")
suspend fun Group.groupDTO(users: List<GVUser> = emptyList(), transactions: List<GTransaction> = emptyList(), transfers: List<GTransfer> = emptyList()): GroupDTO =
    groupDTO(this, users, transactions, transfers)
