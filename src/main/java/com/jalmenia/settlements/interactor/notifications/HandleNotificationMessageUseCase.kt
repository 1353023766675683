/*
 * Turns an incoming push message into local database changes and one UI notification.
 * executeActual validates the message, drops messages that carry this installation's own instance
 * id, waits five seconds, and then dispatches on pack, object and action to one handler. Most
 * handlers fetch the referenced record from ServiceRepository, download or delete its attachment,
 * and write the result through the matching local repository before building a UINotification. The
 * result is filtered by the personal or group notification preference for transactions and groups,
 * and is posted to NotificationController once at the end, even when it is UINotification.None.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.deleteAttachmentSafely
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.gcm.Action
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.Obj
import com.jalmenia.settlements.model.gcm.Pack
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.now
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate

import java.util.Date
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Takes a NotificationMessage and returns nothing. The only visible output is the local storage
 * changes, the feature repository calls and the posted notification.
 */
class HandleNotificationMessageUseCase @Inject constructor(
        private val cloudMessagingRepository: CloudMessagingRepository,
        private val serviceRepository: ServiceRepository,
        private val pvUserRepository: PVUserRepository,
        private val pTransactionRepository: PTransactionRepository,
        private val groupRepository: GroupRepository,
        private val gvUserRepository: GVUserRepository,
        private val gTransactionRepository: GTransactionRepository,
        private val featuresRepository: FeaturesRepository,
        private val preferences: Preferences,
        private val notificationController: NotificationController,
        private val internalFileProvider: InternalFileProvider,
        private val errorBundleFactory: ErrorBundleFactory,
        private val clock: Clock
) : ResultUseCase<NotificationMessage, Unit>(errorBundleFactory) {

    /**
     * Any exception thrown here or in a handler leaves this method before
     * notificationController.post, so no notification is posted for a failed message.
     */
    override suspend fun executeActual(params: NotificationMessage) {
        // A missing pack or object is reported as IllegalStateException, while a missing action or
        // uuid is reported as IllegalArgumentException. Callers that tell these apart will see
        // different types for the four fields.
        val pack = params.pack ?: throw IllegalStateException("No pack provided")
        val obj = params.obj ?: throw IllegalStateException("No object provided")
        val action = params.action ?: throw IllegalArgumentException("No action provided")
        val uuid = params.uuid ?: throw IllegalArgumentException("No uuid provided")
        val realPVUserId = params.realPVUserId
        // A missing askConfirmation counts as false. It is passed only to the three personal
        // transaction handlers.
        val askConfirmation = params.askConfirmation ?: false
        val premiumDate = params.newPremiumDate
        val notificationId = params.firebaseNotificationId
        // A message whose firebaseNotificationId equals this installation's instance id is ignored
        // before the delay and before any repository work. A null id never matches.
        if (notificationId != null && notificationId == cloudMessagingRepository.getInstanceId()) return
        // Every accepted message waits 5000 ms before any lookup or download. The caller's
        // coroutine stays suspended for that time.
        delay(5000)
        val notification: UINotification = when (pack) {
            Pack.PERSONAL -> when (obj) {

                Obj.TRANSACTION -> {
                    val ntf = when (action) {
                        // An UPDATE whose local copy is missing throws in its handler. It does not
                        // fall back to creation.
                        Action.CREATE -> handlePTransactionCreation(uuid, askConfirmation)
                        Action.UPDATE -> handlePTransactionUpdate(uuid, askConfirmation)
                        Action.DELETE -> handlePTransactionDeletion(uuid, askConfirmation)
                        else -> UINotification.None
                    }
                    // The preference is read only after the handler has run. With personal
                    // notifications turned off, the transaction is still saved, updated or
                    // deleted, and only the notification becomes None.
                    if (preferences.showPersonalSettlementsNotifications.first()) ntf else UINotification.None
                }

                // Friend (PVUser) changes are not gated by any notification preference. Each of
                // these three handlers updates the local friend record.
                Obj.PVUSER -> when (action) {
                    Action.UNSYNCHRONIZED -> handlePVUserUnsynchronization(uuid)
                    Action.SYNCHRONIZED -> handlePVUserSynchronization(uuid, premiumDate)
                    Action.APPROVAL_CHANGED -> handlePVUserApprovalChanged(uuid)
                    else -> UINotification.None
                }

                else -> UINotification.None
            }

            // Group transactions and group changes are gated by showGroupSettlementsNotifications.
            // User changes under this pack are not gated by it.
            Pack.GROUP -> when (obj) {

                Obj.TRANSACTION -> {
                    val ntf = when (action) {
                        // CREATE and UPDATE reach the same create-or-update handler, so the action
                        // only decides which name is used here. The stored result depends on
                        // whether the uuid already exists locally.
                        Action.CREATE -> handleGTransactionCreation(uuid)
                        Action.UPDATE -> handleGTransactionUpdate(uuid)
                        Action.DELETE -> handleGTransactionDeletion(uuid)
                        else -> UINotification.None
                    }
                    // As in the personal branch, local changes are applied before the preference
                    // is checked.
                    if (preferences.showGroupSettlementsNotifications.first()) ntf else UINotification.None
                }

                Obj.GROUP -> {
                    val ntf = when (action) {
                        Action.UPDATE -> handleGroupUpdate(uuid)
                        // SYNCHRONIZED on a group means the current user was added to it. That
                        // handler stores the whole group, or updates the own member row when the
                        // group already exists.
                        Action.SYNCHRONIZED -> handleAddingToGroup(uuid)
                        else -> UINotification.None
                    }
                    if (preferences.showGroupSettlementsNotifications.first()) ntf else UINotification.None
                }

                Obj.USER -> when (action) {
                    // CREATE and UPDATE share a handler that decides by local existence, so a
                    // repeated CREATE updates the existing member instead of failing.
                    Action.CREATE -> handleGVUserCreationOrUpdate(uuid, realPVUserId)
                    Action.UPDATE -> handleGVUserCreationOrUpdate(uuid, realPVUserId)
                    // An unknown user uuid here yields None and no error, unlike the transaction
                    // deletion handlers.
                    Action.DELETE -> handleGVUserDeletion(uuid)
                    else -> UINotification.None
                }

                else -> UINotification.None
            }

            // Subscription messages never produce a visible notification. The branch only forwards
            // purchase data to featuresRepository.
            Pack.SUBSCRIPTION -> {
                if (obj == Obj.PURCHASE) {
                    Logger.d("Purchase", "got push for purchase token = ${params.purchaseBriefInfo?.purchaseToken}")
                    // Nothing happens unless both purchaseBriefInfo and its expiryTimeMillis are
                    // present. The expiry is passed on as epoch milliseconds through its time
                    // property.
                    params.purchaseBriefInfo?.expiryTimeMillis?.let {
                        featuresRepository.onExpirationDateReceived(it.time)
                        // покупка могла остаться не acknowledged - подтверждаем её
                        if (params.purchaseBriefInfo!!.acknowledgementState == 0)
                            // This call is made only when acknowledgementState equals 0. Any other
                            // value skips it.
                            featuresRepository.acknowledgePurchase(params.purchaseBriefInfo!!.purchaseToken)
                    }
                }
                UINotification.None
            }
        }

        // This is also reached for UINotification.None. NotificationController receives every
        // result that got this far.
        notificationController.post(notification)
    }

    /**
     * Unlike the other handlers this one is not private. It is called from executeActual for
     * personal CREATE messages.
     */
    suspend fun handlePTransactionCreation(uuid: String, askConfirmation: Boolean): UINotification {
        // Credentials are checked before any server call. Every handler that talks to the service
        // begins this way, except the friend, group-join and member handlers.
        preferences.checkCredentialsExist()
        val transaction = serviceRepository.getPTransactionByUUID(uuid)
            ?: error("PTransaction not found on the server: uuid=$uuid")
        val myself = pvUserRepository.getMyself().first() ?: error("Myself not found")
        // The server copy must carry a pvUserUUID, and that friend must already exist locally.
        // Otherwise this throws before anything is stored.
        val pvUser = pvUserRepository.getUserByUUID(transaction.pvUserUUID!!)
            ?: error("Friend not found: uuid=${transaction.pvUserUUID}")

        // Direction is the friend's role (as in PTransaction.toDTO): a sending friend makes the
        // current user the recipient.
        val isRecipient = transaction.direction == TransferDirection.SENDER
        // Example: a server direction of SENDER makes the friend the sender, so senderId =
        // pvUser.id and receiverId = myself.id. Any other direction puts myself as sender.
        val recipientId = if (isRecipient) myself.id else pvUser.id
        val senderId = if (isRecipient) pvUser.id else myself.id

        val exchangeRate: Double = transaction.rate
        val receipt: String? = transaction.receipt
        // No current file is passed, so only the server receipt is considered here.
        val newReceipt = downloadAttachmentSafely(internalFileProvider, serviceRepository, receipt)

        // A missing server date falls back to clock.now(), and a missing approval status becomes
        // FREE. The new row is marked unviewed and synced.
        val transactionDBModel = PTransaction(
            uuid = transaction.uuid,
            date = transaction.date ?: clock.now().toDate(),
            amount = transaction.amount,
            rate = exchangeRate,
            description = transaction.description,
            receiverId = recipientId,
            senderId = senderId,
            currency = transaction.currency,
            period = transaction.period,
            approvalStatus = transaction.approvalStatus ?: ApprovalStatus.FREE,
            receipt = newReceipt,
            createdByMe = transaction.createdByMe,
            isViewed = false,
            expenseType = transaction.expenseType,
            isSynced = true,
        )

        // The uuid is looked up locally to avoid inserting a second row for a message that arrives
        // twice.
        val existingPTransaction = pTransactionRepository.getTransactionByUUID(transactionDBModel.uuid!!)

        // When a row with this uuid already exists, its id is reused and nothing is saved. A
        // repeated creation message therefore neither duplicates nor updates the stored fields,
        // though the receipt download above has still happened.
        val transactionDBId = transactionDBModel.copy(
            id = existingPTransaction?.id ?: pTransactionRepository.saveTransaction(transactionDBModel),
        )

        // A transaction with an archived friend is still stored, but no notification is shown for
        // it.
        return if (pvUser.isArchived) UINotification.None
        else UINotification.PTransactionCreation(pvUser, transactionDBId, askConfirmation)
    }

    /**
     * Merges the server copy into the existing local transaction and keeps the local participants,
     * possibly swapped.
     */
    private suspend fun handlePTransactionUpdate(
        uuid: String,
        askConfirmation: Boolean
    ): UINotification {
        // Make sure the credentials exist
        preferences.checkCredentialsExist()
        
        // Fetch the transaction from the server
        val dto = serviceRepository.getPTransactionByUUID(uuid)
            ?: error("PTransaction not found on the server: uuid=$uuid")
        
        // Find the friend and the local copy of the transaction
        val user: PVUser = pvUserRepository.getUserByUUID(dto.pvUserUUID!!)
            ?: error("Friend not found: uuid=${dto.pvUserUUID}")
        // The local copy is found by the uuid returned from the server, which must be non-null. A
        // missing local row throws instead of creating one.
        val transaction = pTransactionRepository.getTransactionByUUID(dto.uuid!!)
            ?: error("PTransaction not found in the local storage: uuid=$uuid")
        
        // Get the transfer direction
        val localDirection = when (user.id) {
            // The friend's role is read from the local row: SENDER if the friend is the stored
            // sender, RECEIVER if the friend is the stored receiver. Sender is checked first.
            transaction.senderId -> TransferDirection.SENDER
            transaction.receiverId -> TransferDirection.RECEIVER
            else -> error("$user is not a participant of the transaction: $transaction")
        }
        
        // Download the attachment
        val localReceipt =
            downloadAttachmentSafely(
                internalFileProvider,
                serviceRepository,
                dto.receipt,
                transaction.receipt
            )
        
        // Apply the remote changes to the local transaction
        val remoteDirectionEqualsToLocal = localDirection == dto.direction
        // Example: the friend is locally SENDER, but the server says RECEIVER. The two ids are
        // swapped, so the friend becomes receiver. Fields not listed, such as date, createdByMe
        // and isViewed, keep their local values.
        val updatedTransaction = transaction.copy(
            receipt = localReceipt,
            senderId = if (remoteDirectionEqualsToLocal) transaction.senderId else transaction.receiverId,
            receiverId = if (remoteDirectionEqualsToLocal) transaction.receiverId else transaction.senderId,
            amount = dto.amount,
            currency = dto.currency,
            description = dto.description,
            approvalStatus = dto.approvalStatus ?: ApprovalStatus.FREE,
            period = dto.period,
            rate = dto.rate,
            expenseType = dto.expenseType,
        )
        
        // Save the updated transaction to the local storage
        pTransactionRepository.updateTransaction(updatedTransaction)

        // As with creation, an archived friend gets the update stored but no notification.
        return if (user.isArchived) {
            UINotification.None
        } else {
            UINotification.PTransactionUpdate(user, updatedTransaction, askConfirmation)
        }
    }
    
    /**
     * Works only from local data; the server is not asked about the deleted transaction.
     */
    private suspend fun handlePTransactionDeletion(
        uuid: String,
        askConfirmation: Boolean
    ): UINotification {
        // Make sure the credentials exist
        preferences.checkCredentialsExist()
        
        // Check that the transaction exists
        val transaction = pTransactionRepository.getTransactionByUUID(uuid)
            ?: error("PTransaction not found in the local storage: uuid=$uuid")
        
        // Myself is loaded before anything is removed, so a missing own user stops the handler
        // with nothing deleted.
        val myself = pvUserRepository.getMyself().first() ?: error("Myself not found")
        
        // Remove from storage
        pTransactionRepository.deleteTransaction(transaction.id)
        // The receipt file is removed after the row. The transaction object kept in memory still
        // holds the file reference used here.
        deleteAttachmentSafely(transaction.receipt)

        // Now we should find the counterparty in the database
        val transactionWith = when {
            // The counterparty is resolved from the in-memory copy after deletion. If neither side
            // is myself, or the counterparty is missing, the row and its receipt are already gone
            // when the error is thrown.
            transaction.senderId == myself.id -> pvUserRepository.getPVirtualUser(transaction.receiverId)
            transaction.receiverId == myself.id -> pvUserRepository.getPVirtualUser(transaction.senderId)
            else -> error("Myself not found in transaction")
        } ?: error("Counterparty not found in the local storage: $transaction")

        // The returned notification carries the transaction as it was before deletion.
        return if (transactionWith.isArchived) {
            UINotification.None
        } else {
            UINotification.PTransactionDeletion(transactionWith, transaction, askConfirmation)
        }
    }

    /**
     * Creation and update both use the shared handler below, which chooses by local existence of
     * the uuid.
     */
    private suspend fun handleGTransactionCreation(uuid: String): UINotification {
        return handleGTransactionCreationOrUpdate(uuid)
    }

    private suspend fun handleGTransactionUpdate(uuid: String): UINotification {
        return handleGTransactionCreationOrUpdate(uuid)
    }

    // Fetches the transaction from the server and either updates the local copy or creates a new one.
    private suspend fun handleGTransactionCreationOrUpdate(uuid: String): UINotification {
        // Credentials are checked first. The transaction is then fetched from the server, and its
        // group must already exist locally.
        preferences.checkCredentialsExist()
        val gTransactionDTO = serviceRepository.getGTransactionByUUID(uuid)
            ?: error("GTransaction not found on the server: uuid=$uuid")
        // A missing group is reported as NullPointerException, not IllegalStateException as from
        // error().
        val group = groupRepository.getGroupByUUID(gTransactionDTO.groupUUID!!)
            ?: throw NullPointerException("Group not found: uuid=${gTransactionDTO.groupUUID}")
        // Only the first emission of the member list is used. Transfers and creators are matched
        // against this snapshot by GVUser uuid.
        val members = gvUserRepository.getUsersFromGroup(group.id).first()
        val maybeExistingTransaction = gTransactionRepository.getTransactionByUUID(gTransactionDTO.uuid!!)
        // An existing local row means an update. Otherwise a new transaction and its transfers are
        // created.
        if (maybeExistingTransaction != null) {
            // created, updated and date all take the server date. groupId, createdById,
            // updatedById and isViewed keep their local values.
            val transaction = maybeExistingTransaction.copy(
                created = gTransactionDTO.date,
                updated = gTransactionDTO.date,
                date = gTransactionDTO.date,
                uuid = gTransactionDTO.uuid,
                accessCode = gTransactionDTO.accessCode,
                receipt = downloadAttachmentSafely(
                    internalFileProvider, serviceRepository, gTransactionDTO.receipt, maybeExistingTransaction.receipt
                ),
                description = gTransactionDTO.name,
                category = gTransactionDTO.category,
                period = gTransactionDTO.repeatedly,
                type = gTransactionDTO.transactionType,
                expenseType = gTransactionDTO.expenseType,
            )

            // A transfer whose gvUserUUID matches no current member is dropped silently. Each
            // transfer that is kept is bound to the existing transaction id.
            val transfers = gTransactionDTO.transfers.mapNotNull { transfer ->
                members.firstOrNull { it.uuid == transfer.gvUserUUID }?.let {
                    GTransfer(
                        created = transfer.createdTimestamp ?: clock.now().toDate(),
                        updated = transfer.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transfer.uuid,
                        amount = transfer.amount,
                        currency = transfer.currency,
                        rate = transfer.rate,
                        transactionId = maybeExistingTransaction.id,
                        direction = transfer.transferDirection,
                        userId = it.id,
                    )
                }
            }
            // The repository receives the rebuilt transfer list together with the transaction. The
            // notification carries the group loaded above.
            gTransactionRepository.updateTransaction(transaction, transfers)
            return UINotification.GTransactionUpdate(transaction, group)
        } else {
            // New transfers carry no transactionId here. They are handed to createTransaction
            // together with the new transaction.
            val transfers = gTransactionDTO.transfers.mapNotNull { transfer ->
                members.firstOrNull { it.uuid == transfer.gvUserUUID }?.let {
                    GTransfer(
                        created = transfer.createdTimestamp ?: clock.now().toDate(),
                        updated = transfer.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transfer.uuid,
                        amount = transfer.amount,
                        currency = transfer.currency,
                        rate = transfer.rate,
                        direction = transfer.transferDirection,
                        userId = it.id,
                    )
                }
            }
            // createdById must match a member, or IllegalArgumentException is thrown before
            // anything is written. updatedById may be null when no member matches.
            val transaction = GTransaction(
                created = gTransactionDTO.date,
                updated = gTransactionDTO.date,
                date = gTransactionDTO.date,
                uuid = gTransactionDTO.uuid,
                accessCode = gTransactionDTO.accessCode,
                receipt = downloadAttachmentSafely(internalFileProvider, serviceRepository, gTransactionDTO.receipt),
                description = gTransactionDTO.name,
                category = gTransactionDTO.category,
                period = gTransactionDTO.repeatedly,
                groupId = group.id,
                type = gTransactionDTO.transactionType,
                isViewed = false,
                createdById = members.firstOrNull { it.uuid == gTransactionDTO.creatorGVUserId }?.id
                    ?: throw IllegalArgumentException("There is no user with uuid = ${gTransactionDTO.creatorGVUserId}"),
                updatedById = members.firstOrNull { it.uuid == gTransactionDTO.updaterGVUserId }?.id,
                isSynced = true,
                expenseType = gTransactionDTO.expenseType,
            )
            // The id returned by the repository is copied into the notification's transaction,
            // because the object built above has no id yet.
            val transactionId = gTransactionRepository.createTransaction(transaction, transfers)
            return UINotification.GTransactionCreation(transaction.copy(id = transactionId), group)
        }
    }

    /**
     * Removes a group transaction using local data only.
     */
    private suspend fun handleGTransactionDeletion(
        uuid: String
    ): UINotification {
        preferences.checkCredentialsExist()

        // The transaction must exist locally. No server call is made.
        val transaction = gTransactionRepository.getTransactionByUUID(uuid)
            ?: error("GTransaction not found in the local storage: uuid=$uuid")

        // A missing group id and a missing group are reported the same way
        val group = transaction.groupId?.let { groupId ->
            groupRepository.getGroup(groupId).first()
        }
            ?: throw NullPointerException("Group not found: id=${transaction.groupId}")

        // The transaction and its transfers are deleted before the receipt file. The group was
        // loaded beforehand, so a missing group stops the handler with nothing deleted.
        gTransactionRepository.deleteTransactionWithTransfers(transaction)
        val prevReceipt = transaction.receipt
        deleteAttachmentSafely(prevReceipt)

        // The notification uses the in-memory transaction from before deletion.
        return UINotification.GTransactionDeletion(transaction, group)
    }

    /**
     * Copies the server's name, description, currency and avatar onto the local group.
     */
    private suspend fun handleGroupUpdate(
        uuid: String
    ): UINotification {
        preferences.checkCredentialsExist()

        // The result is used without a null check. The local lookup then uses the uuid from this
        // server copy, not the message uuid.
        val dto = serviceRepository.getGroupByUUID(uuid)
        val originalGroup = groupRepository.getGroupByUUID(dto.uuid!!)
            ?: error("Group not found in the local storage: uuid=$uuid")

        // The current local avatar is passed along with the server avatar to
        // downloadAttachmentSafely.
        val newAvatar = downloadAttachmentSafely(
            internalFileProvider = internalFileProvider,
            serviceRepository = serviceRepository,
            newAttachment = dto.avatar,
            currentAttachmentFile = originalGroup.avatar
        )

        // updated is set to the current clock time, not a server timestamp. Position, archive
        // state, sync code and topic id are left as stored locally.
        val group = originalGroup.copy(
            name = dto.groupName,
            description = dto.description,
            updated = clock.now().toDate(),
            currency = dto.currency,
            avatar = newAvatar,
        )
        groupRepository.updateGroup(group)
        return UINotification.GroupUpdate(
            initiatorName = "",
            group = group
        )
    }

    // Stores the group the current user was added to, with its members,
    // transactions and transfers, then returns the notification.
    suspend fun handleAddingToGroup(uuid: String): UINotification {
        // Myself is required before anything else. Its uuid decides which members are marked isMe.
        val myself = pvUserRepository.getMyself().first() ?: throw IllegalStateException("Myself not found")

        // If the group already exists locally, nothing is imported. Instead myself.uuid is passed
        // as both the member uuid and realPvUuid, and that handler's GVUserCreation or
        // GVUserUpdate notification is returned.
        groupRepository.getGroupByUUID(uuid)?.let {
            return handleGVUserCreationOrUpdate(myself.uuid!!, myself.uuid)
        }

        // Unlike the other group handlers, this path does not check credentials before calling the
        // service.
        val groupDto = serviceRepository.getGroupByUUID(uuid)
        val avatar = downloadAttachmentSafely(internalFileProvider, serviceRepository, groupDto.avatar)
        // Timestamps come from the top-level now(), not from the injected clock, while transfers
        // below use clock.now().
        val group = Group(
            created = now(),
            updated = now(),
            uuid = groupDto.uuid,
            currency = groupDto.currency,
            avatar = avatar,
            description = groupDto.description,
            name = groupDto.groupName,
            position = groupDto.position,
            isArchived = groupDto.archived,
            syncCode = groupDto.synchronizationCode,
            gcmTopicId = groupDto.gcmTopicId,
            isSynced = true
        )
        // Each member's avatar is downloaded in turn. A null user list gives a group with no
        // members, and any transaction then fails on the creator lookup.
        val gvUsers = groupDto.users?.map {
            val photo = downloadAttachmentSafely(internalFileProvider, serviceRepository, it.avatar)
            GVUser(
                created = it.createdTimestamp ?: now(),
                updated = it.updatedTimestamp ?: now(),
                uuid = it.uuid,
                avatar = photo,
                bankAccount = it.bankAccount,
                creditCardNumber = it.creditCardNumber,
                name = it.name,
                ratio = it.ratio,
                position = it.position,
                groupId = -1L,
                isMe = myself.uuid == it.pvUserUUID,
                pvUserUuid = it.pvUserUUID,
                occupied = it.occupied,
                isActive = !it.archived,
                isSynced = true
            )
        } ?: emptyList()
        // The group and its members are written together. The returned id links the transactions
        // created below.
        val groupId = groupRepository.createGroup(group, gvUsers)
        // The device subscribes to the group's messaging topic only when the server supplied a
        // topic id.
        group.gcmTopicId?.let { cloudMessagingRepository.subscribeToGroup(it) }
        // Members are read back after insertion so that transfers and creators can be matched to
        // database ids by uuid.
        val localGVUsers = gvUserRepository.getUsersFromGroup(groupId).first()
        // A null transaction list ends the import here with the same notification as a completed
        // import.
        val transactions = groupDto.transactions ?: return UINotification.AddedToGroup("", group)
        // Transactions are created one at a time. A failure on one leaves the group, its members
        // and earlier transactions stored.
        for (transactionDto in transactions) {
            val transfers = mutableListOf<GTransfer>()
            for (transferDto in transactionDto.transfers) {
                // As in the create-or-update handler, a transfer whose member uuid is unknown is
                // skipped rather than failing the transaction.
                val transfer = localGVUsers.firstOrNull { it.uuid == transferDto.gvUserUUID }?.let {
                    GTransfer(
                        created = transferDto.createdTimestamp ?: clock.now().toDate(),
                        updated = transferDto.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transferDto.uuid,
                        amount = transferDto.amount,
                        currency = transferDto.currency,
                        rate = transferDto.rate,
                        userId = it.id,
                        direction = transferDto.transferDirection
                    )
                }
                if (transfer != null) {
                    transfers.add(transfer)
                }
            }

            val photo = downloadAttachmentSafely(internalFileProvider, serviceRepository, transactionDto.receipt)
            // An unknown creator uuid throws IllegalArgumentException and stops the rest of the
            // import. An unknown updater only leaves updatedById null.
            val creatorGVUserId = localGVUsers.firstOrNull { it.uuid == transactionDto.creatorGVUserId }?.id
                ?: throw IllegalArgumentException("There is no user with uuid = ${transactionDto.creatorGVUserId}")
            val updaterGVUserId = localGVUsers.firstOrNull { it.uuid == transactionDto.updaterGVUserId }?.id
            val transaction = GTransaction(
                date = transactionDto.date,
                created = transactionDto.date,
                updated = transactionDto.date,
                uuid = transactionDto.uuid,
                accessCode = transactionDto.accessCode,
                receipt = photo,
                description = transactionDto.name,
                category = transactionDto.category,
                groupId = groupId,
                isViewed = false,
                createdById = creatorGVUserId,
                updatedById = updaterGVUserId,
                isSynced = true,
                type = transactionDto.transactionType,
                expenseType = transactionDto.expenseType,
                period = transactionDto.repeatedly
            )
            // No transactionId is set on these transfers. They are linked only by being passed
            // with the transaction.
            gTransactionRepository.createTransaction(transaction, transfers)
        }

        return UINotification.AddedToGroup("", group)
    }

    /**
     * The friend is marked bound and refreshed from the server before the premium date is
     * considered.
     */
    private suspend fun handlePVUserSynchronization(uuid: String, newPremiumExpiredTime: Date?): UINotification {
        val pvUser = updatePVUser(uuid = uuid, isBound = true)

        // Without a new premium date the binding is still saved, and no premium change or
        // notification follows.
        if (newPremiumExpiredTime == null) return UINotification.None

        val currentPremiumTime = preferences.premiumExpiredTime.first()
        // Example: the new date is later than the stored expiry, the server's "F_FIVE_DAYS"
        // setting is true, and premium was not purchased; then the notification is shown. The
        // settings request is made only when the date comparison holds.
        val shouldRestorePaidDays = if (newPremiumExpiredTime.time > currentPremiumTime &&
            serviceRepository.getUserSettings()["F_FIVE_DAYS"] == true) {
                !preferences.getIsPremiumPurchased().first()
            } else false

        // The premium date is written whether or not the notification is shown.
        // updateFreePremiumDate still skips the write for purchased premium.
        updateFreePremiumDate(newPremiumExpiredTime)

        return if (shouldRestorePaidDays) UINotification.TrialDaysReceivedByUserSync(pvUser)
        else UINotification.None
    }

    private suspend fun handlePVUserUnsynchronization(uuid: String): UINotification {
        // Unbinding always clears the approval requirement, overriding whatever the server
        // reports.
        updatePVUser(uuid = uuid, isBound = false, isApprovalRequired = false)
        return UINotification.None
    }

    private suspend fun handlePVUserApprovalChanged(uuid: String): UINotification {
        // An approval change re-reads the friend from the server and keeps it bound. The approval
        // flag comes from the server value.
        updatePVUser(uuid = uuid, isBound = true)
        return UINotification.None
    }

    /**
     * Refreshes one local friend from its server copy and returns the saved record.
     */
    private suspend fun updatePVUser(uuid: String, isBound: Boolean, isApprovalRequired: Boolean? = null): PVUser {
        // The friend must already exist locally. This handler never creates friends.
        val pvUser =  pvUserRepository.getUserByUUID(uuid)
            ?: throw IllegalArgumentException("PVUser not found: uuid=$uuid")

        val remotePVUser = serviceRepository.getPVUserByUuid(uuid)

        val downloadedAvatar = downloadAttachmentSafely(
            internalFileProvider,
            serviceRepository,
            remotePVUser.avatar,
            pvUser.avatar
        )

        // Only avatar, payment details, bound id, binding and approval flag change; other local
        // fields are kept. The approval flag uses the explicit argument first, then the server's
        // trsConfirmed, then false.
        val actualPVUser = pvUser.copy(
            avatar = downloadedAvatar,
            creditCardNumber = remotePVUser.creditCardNumber,
            bankAccount = remotePVUser.bankAccount,
            realBoundPVUserId = remotePVUser.realBoundPVUserId,
            isBound = isBound,
            isApprovalsRequired = isApprovalRequired ?: remotePVUser.trsConfirmed ?: false,
        )

        pvUserRepository.updateUser(actualPVUser)
        return actualPVUser
    }

    private suspend fun updateFreePremiumDate(newDate: Date?) {
        newDate ?: return
        // forced = true is used for this write. When premium has been purchased, the stored expiry
        // is left unchanged.
        if (!preferences.getIsPremiumPurchased().first()) preferences.setPremiumExpiredTime(newDate.time, forced = true)
    }

    /**
     * Builds a group member from its server copy and either updates the local row with the same
     * uuid or inserts it.
     */
    private suspend fun handleGVUserCreationOrUpdate(uuid: String, realPvUuid: String?): UINotification {
        // No credential check is made; the member is fetched first and must name a group that
        // exists locally.
        val userDto = serviceRepository.getGVirtualUserByUuid(uuid)
        val groupUUID = userDto.groupUUID ?: throw IllegalArgumentException("userDto.groupUUID == null")
        val group: Group = groupRepository.getGroupByUUID(groupUUID)
            ?: throw IllegalArgumentException("no group found for uuid = ${userDto.groupUUID}")
        // No current avatar file is passed, unlike the group and friend updates.
        val avatarImage = downloadAttachmentSafely(internalFileProvider, serviceRepository, userDto.avatar)
        // The linked friend is looked up only when the server gives a pvUserUUID. If it is not
        // stored locally, pvUserId stays null.
        val associatedPvUser: PVUser? = userDto.pvUserUUID?.let { pvUserRepository.getUserByUUID(it) }
        val existingGvUser: GVUser? = gvUserRepository.getUserByUuid(uuid)
        val myself: PVUser? = pvUserRepository.getMyself().first()
        // The virtual user is mine when it is linked to my PV user, directly or through the real PV user id
        val myGVirtual = myself?.uuid != null
                && (myself.uuid == userDto.pvUserUUID || myself.uuid == realPvUuid)
        // Missing server timestamps fall back to the injected clock.
        val createdTimestamp = userDto.createdTimestamp ?: clock.now().toDate()
        val updatedTimestamp = userDto.updatedTimestamp ?: clock.now().toDate()
        val newUser = GVUser(
            isMe = myGVirtual,
            created = createdTimestamp,
            updated = updatedTimestamp,
            uuid = uuid,
            avatar = avatarImage,
            bankAccount = userDto.bankAccount,
            creditCardNumber = userDto.creditCardNumber,
            name = userDto.name,
            ratio = userDto.ratio,
            position = userDto.position,
            groupId = group.id,
            pvUserId = associatedPvUser?.id,
            pvUserUuid = userDto.pvUserUUID,
            occupied = userDto.occupied,
            isActive = !userDto.archived,
            isSynced = true
        )
        // An existing member keeps its database id, and every other field is replaced by the
        // server values.
        return if (existingGvUser != null) {
            val updated = newUser.copy(id = existingGvUser.id)
            gvUserRepository.updateUser(updated)
            UINotification.GVUserUpdate(updated, group)
        } else {
            // The notification carries the member object as built, without an id from the save.
            gvUserRepository.saveGVirtualUser(newUser)
            UINotification.GVUserCreation(newUser, group)
        }
    }

    private suspend fun handleGVUserDeletion(uuid: String): UINotification {
        // A member missing locally is treated as already gone, with no server call and no error.
        val userToDelete = gvUserRepository.getUserByUuid(uuid) ?: return UINotification.None
        // The group is loaded before deletion, so a missing group throws with the member still
        // stored.
        val group = groupRepository.getGroup(userToDelete.groupId).first()
            ?: throw NullPointerException("Group not found: id=${userToDelete.groupId}")
        // The member is deleted through the list-based delete, and the notification uses the
        // in-memory copy from before deletion.
        gvUserRepository.deleteGVUsers(listOf(userToDelete))
        return UINotification.GVUserDeletion(userToDelete, group)
    }
}
