/*
 * Extension functions that turn local models for virtual users, categories and transactions into
 * API DTOs. The caller passes in the related data: a user's category UUID and transactions, a
 * category's users, and a transaction's two parties. Because of this, the nested DTOs are built
 * bottom-up. Local ids go into phoneId fields.
 */
package com.jalmenia.settlements.model.api.personal

import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.TransferDirection

/**
 * Leaving out the arguments gives a DTO with no category UUID, no transactions and itsMe false.
 * isApprovalsRequired is copied into trsConfirmed.
 */
fun PVUser.toDTO(
    categoryUUID: String? = null,
    transactions: List<PTransactionDTO>? = null,
    itsMe: Boolean = false
) = PVUserDTO(
        phoneId = id,
        uuid = uuid,
        categoryPhoneId = categoryId,
        syncCode = syncCode,
        gcmTopicId = gcmTopicId,
        created = created,
        updated = updated,
        archived = isArchived,
        avatar = avatar,
        name = name,
        bankAccount = bankAccount,
        creditCardNumber = creditCardNumber,
        currency = currency,
        position = position,
        trsConfirmed = isApprovalsRequired,
        bound = isBound,
        itsMe = itsMe,
        realBoundPVUserId = realBoundPVUserId,
        categoryUUID = categoryUUID,
        transactions = transactions
)

fun PVCategory.toDTO(users: List<PVUserDTO>? = null) = PVCategoryDTO(
    phoneId = id,
    uuid = uuid,
    name = name,
    position = position,
    archived = isArchived,
    isDefault = isDefault,
    users = users
)

/**
 * Exactly one of the two parties must be the Myself user; if both or neither are, it throws.
 */
@Throws(IllegalArgumentException::class)
fun PTransaction.toDTO(sender: PVUser, receiver: PVUser): PTransactionDTO {
    if (sender.isMyself && receiver.isMyself) {
        throw IllegalArgumentException("Two 'Myself' found in the transaction")
    }
    // The DTO references the other party; the direction is seen from that party's side
    val myself: PVUser
    val direction: TransferDirection
    // For example, if the sender is Myself, the DTO points to the receiver with direction
    // RECEIVER.
    if (sender.isMyself) {
        direction = TransferDirection.RECEIVER
        myself = receiver
    } else if (receiver.isMyself) {
        direction = TransferDirection.SENDER
        myself = sender
    } else {
        throw IllegalArgumentException("There is no 'Myself' in the transaction")
    }

    // created, updated and date all take the transaction date. name and description both come from
    // description, with null turned into an empty string.
    return PTransactionDTO(
            phoneId = this.id,
            uuid = this.uuid,
            pvUserUUID = myself.uuid,
            pvUserPhoneId = myself.id,
            direction = direction,
            amount = amount,
            created = date,
            updated = date,
            currency = currency,
            date = date,
            name = this.description.orEmpty(),
            description = description.orEmpty(),
            period = period,
            rate = rate,
            receipt = receipt,
            createdByMe = createdByMe,
            approvalStatus = approvalStatus,
            expenseType = expenseType
    )
}
