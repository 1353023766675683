/*
 * Converts a group DTO into a GroupBundle of local models: the Group, its users, its transactions
 * and every transfer inside those transactions. The work runs on Dispatchers.Default. Avatar and
 * receipt attachments are resolved through InternalFileProvider. Every mapped entity is marked
 * synced, and its numeric foreign keys are set to -1L. Links between users, transactions and
 * transfers are therefore kept only as UUIDs in TransactionBundle and TransferBundle.
 */
package com.jalmenia.settlements.model.bundle

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.api.group.GroupDTO
import com.jalmenia.settlements.now
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * pvMeUuid and pvMeId identify the current user, and either one alone can mark a GVUser as isMe;
 * pvMeId defaults to null.
 */
suspend fun GroupDTO.toBundle(
    pvMeUuid: String?,
    internalFileProvider: InternalFileProvider,
    pvMeId: Long? = null,
): GroupBundle {
    return withContext(Dispatchers.Default) {
        // The id comes from phoneId, or 0 when that is null; created and updated take the current
        // time rather than values from the DTO.
        val group = Group(
            id = phoneId ?: 0,
            created = now(),
            updated = now(),
            uuid = uuid,
            currency = currency,
            avatar = internalFileProvider.getAttachmentPath(avatar),
            description = description,
            name = groupName,
            position = position,
            isArchived = archived,
            syncCode = synchronizationCode,
            gcmTopicId = gcmTopicId,
            isSynced = true
        )

        // A null users list yields an empty list, and each user's created and updated fall back to
        // the current time when the DTO has no timestamps.
        val users = users?.isNotEmpty()?.let {
            users.map {
                // Example: with pvMeUuid null and pvMeId 7, a user whose pvirtualUserPhoneId is 7
                // is isMe; with pvMeId null, the phone-id test never matches.
                GVUser(
                    isMe = (pvMeUuid != null && it.pvUserUUID == pvMeUuid)
                            || (it.pvirtualUserPhoneId != null && it.pvirtualUserPhoneId?.toLong() == pvMeId),
                    created = it.createdTimestamp ?: now(),
                    updated = it.updatedTimestamp ?: now(),
                    uuid = it.uuid,
                    avatar = internalFileProvider.getAttachmentPath(it.avatar),
                    bankAccount = it.bankAccount,
                    creditCardNumber = it.creditCardNumber,
                    name = it.name,
                    ratio = it.ratio,
                    groupId = -1L,
                    pvUserId = it.pvirtualUserPhoneId?.toLong(),
                    pvUserUuid = it.pvUserUUID,
                    occupied = it.occupied,
                    isActive = !it.archived,
                    isSynced = true
                )
            }
        } ?: emptyList()

        // created, updated and date all take the transaction's date, and a null viewed flag maps
        // to isViewed false.
        val transactions = transactions?.isNotEmpty()?.let {
            transactions.map {
                // creatorGVUserId must be non-null, or the !! throws and aborts the whole mapping.
                TransactionBundle(
                    transaction = GTransaction(
                        created = it.date,
                        updated = it.date,
                        date = it.date,
                        uuid = it.uuid,
                        accessCode = it.accessCode,
                        receipt = internalFileProvider.getAttachmentPath(it.receipt),
                        description = it.name,
                        category = it.category,
                        period = it.repeatedly,
                        groupId = -1L,
                        type = it.transactionType,
                        isViewed = it.viewed == true,
                        createdById = -1L,
                        updatedById = null,
                        isSynced = true,
                        pTransactionId = it.boundPTransactionId?.toLong(),
                        pTransactionUuid = it.boundPTransactionUuid,
                        expenseType = it.expenseType
                    ),
                    creatorUuid = it.creatorGVUserId!!,
                    updaterUuid = it.updaterGVUserId
                )
            }
        } ?: emptyList()

        // this@toBundle is needed because the local transactions, a List<TransactionBundle>, now
        // shadows the DTO's list; a null DTO list gives no transfers.
        val transfers = this@toBundle.transactions?.isNotEmpty()?.let {
            // Each transaction's transfers are mapped, then flattened in order, so transactions
            // with 2 and 3 transfers yield 5 TransferBundles.
            this@toBundle.transactions.map { transaction ->
                val result = transaction.transfers.map {
                    // The transfer's uuid, its gvUserUUID and the parent transaction's uuid must
                    // all be non-null, or !! throws; the parent uuid ties the transfer to its
                    // TransactionBundle.
                    TransferBundle(
                        GTransfer(
                            created = it.createdTimestamp ?: now(),
                            updated = it.updatedTimestamp ?: now(),
                            uuid = it.uuid!!,
                            amount = it.amount,
                            currency = it.currency,
                            rate = it.rate,
                            transactionId = -1L,
                            direction = it.transferDirection,
                            userId = -1L
                        ),
                        userUUID = it.gvUserUUID!!,
                        transactionUUID = transaction.uuid!!
                    )
                }
                result
            }.flatten()
        } ?: emptyList()

        return@withContext GroupBundle(
            group = group,
            users = users,
            transactions = transactions,
            transfers = transfers
        )
    }
}
