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

suspend fun GroupDTO.toBundle(
    pvMeUuid: String?,
    internalFileProvider: InternalFileProvider,
    pvMeId: Long? = null,
): GroupBundle {
    // All mapping runs on the Default dispatcher and returns the finished bundle to the caller's
    // context.
    return withContext(Dispatchers.Default) {
        // Both timestamps are set to the current time, not taken from the DTO. A missing phoneId
        // becomes 0.
        val group = Group(
            phoneId = phoneId ?: 0,
            createdTimestamp = now(),
            updatedTimestamp = now(),
            uuid = uuid,
            currency = currency,
            avatar = internalFileProvider.getAttachmentPath(avatar),
            description = description,
            groupName = groupName,
            position = position,
            archived = archived,
            synchronizationCode = synchronizationCode,
            gcmTopicId = gcmTopicId,
            isSynchronized = true
        )

        // A null user list gives an empty list. A user is "me" if its pvUserUUID matches pvMeUuid
        // or its phone id equals pvMeId. A null pvMeId never matches.
        val users = users?.isNotEmpty()?.let {
            users.map {
                GVUser(
                    isMe = (pvMeUuid != null && it.pvUserUUID == pvMeUuid)
                            || (it.pvirtualUserPhoneId != null && it.pvirtualUserPhoneId?.toLong() == pvMeId),
                    createdTimestamp = it.createdTimestamp ?: now(),
                    updatedTimestamp = it.updatedTimestamp ?: now(),
                    uuid = it.uuid,
                    avatar = internalFileProvider.getAttachmentPath(it.avatar),
                    bankAccount = it.bankAccount,
                    creditCardNumber = it.creditCardNumber,
                    name = it.name,
                    ratio = it.ratio,
                    groupId = -1L,
                    pVirtualUserId = it.pvirtualUserPhoneId?.toLong(),
                    pvUserUUID = it.pvUserUUID,
                    occupied = it.occupied,
                    isActive = !it.archived,
                    isSynchronized = true
                )
            }
        } ?: emptyList()

        // Creation, update and transaction dates all come from the single DTO date. A null
        // creatorGVUserId throws, so the whole mapping fails.
        val transactions = transactions?.isNotEmpty()?.let {
            transactions.map {
                TransactionBundle(
                    transaction = GTransaction(
                        createdTimestamp = it.date,
                        updatedTimestamp = it.date,
                        transactionDate = it.date,
                        uuid = it.uuid,
                        accessCode = it.accessCode,
                        attachment = internalFileProvider.getAttachmentPath(it.receipt),
                        description = it.name,
                        category = it.category,
                        repeatedly = it.repeatedly,
                        currency = -1L,
                        type = it.transactionType,
                        isViewed = it.viewed == true,
                        viewedId = -1L,
                        boundTransactionId = null,
                        isSynchronized = true,
                        boundServerId = it.boundPTransactionId?.toLong(),
                        boundPTransactionUuid = it.boundPTransactionUuid,
                        expenseType = it.expenseType
                    ),
                    creatorUuid = it.creatorGVUserId!!,
                    updaterUuid = it.updaterGVUserId
                )
            }
        } ?: emptyList()

        // `this@toBundle` is needed because the local `transactions` above shadows the DTO list.
        // Transfers from every transaction are flattened into one list, so 3 and 1 transfers give
        // 4 bundles.
        val transfers = this@toBundle.transactions?.isNotEmpty()?.let {
            this@toBundle.transactions.map { transaction ->
                val result = transaction.transfers.map {
                    // The transfer uuid, gvUserUUID and owning transaction uuid must be non-null.
                    // Otherwise the mapping throws.
                    TransferBundle(
                        GTransfer(
                            createdTimestamp = it.createdTimestamp ?: now(),
                            updatedTimestamp = it.updatedTimestamp ?: now(),
                            uuid = it.uuid!!,
                            amount = it.amount,
                            currency = it.currency,
                            rate = it.rate,
                            transactionId = -1L,
                            transferDirection = it.transferDirection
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
