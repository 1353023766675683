/*
 * Builds one FullUserDTO snapshot from the local repositories: categories with their friends and
 * each friend's transactions, groups with their users, transactions and transfers, the user's own
 * virtual user, premium status and the messaging instance id. Each Flow-backed repository is read
 * once through first(), so later changes to the data are not reflected in the result.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.toDate
import com.jalmenia.settlements.model.api.group.groupDTO
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.model.api.personal.toDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.TransfersRepository
import kotlinx.coroutines.flow.first

class FullUserFactoryImpl(
    private val preferences: Preferences,
    private val categoryRepository: PVCategoryRepository,
    private val pvUserRepository: PVUserRepository,
    private val transactionRepository: PTransactionRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val transfersRepository: TransfersRepository,
) : FullUserFactory {

    /**
     * Email and password pass through unchanged; a null name falls back to the stored name of the
     * user's own virtual user.
     */
    override suspend fun create(email: String?, password: String?, name: String?): FullUserDTO {
        // Work grows with nesting: 2 categories of 3 friends with 4 transactions each gives 24
        // transactions and 48 getPVirtualUser lookups, one per sender and one per receiver.
        val categories = categoryRepository.getCategories()
            .map { category ->
                val friends = pvUserRepository.getFriendsFromCategory(category.id).first()
                    .map { friend ->
                        val transactions = transactionRepository
                            .getUserTransactions(friend.id).first()
                            .map { transaction ->
                                val from =
                                    pvUserRepository.getPVirtualUser(transaction.senderId)
                                // Sender and receiver are looked up separately, so a transaction
                                // between the same two users is resolved twice.
                                val to =
                                    pvUserRepository.getPVirtualUser(transaction.receiverId)
                                transaction.toDTO(
                                    from,
                                    to
                                )
                            }
                        friend.toDTO(null, transactions)
                    }
                category.toDTO(friends)
            }
        // The !! throws a NullPointerException when no own user is stored, so create requires that
        // record to exist; the category tree above is already built by then.
        val myself = pvUserRepository.getMyself().first()!!
        val pVirtualUser = myself.toDTO(null, null, true)
        val fullUserPremiumInfo = preferences.getPremiumStatus()

        // The name override is applied to both name and pvMe, so the two agree whenever a name is
        // supplied.
        return FullUserDTO(
            null,
            loginEmailAddress = email,
            password = password,
            name = name ?: myself.name,
            defaultCurrency = myself.currency.code,
            firebaseNotificationId = cloudMessagingRepository.getInstanceId(),
            categories = categories,
            groups = groupRepository.getGroups().first()
                .map { group ->
                    group.groupDTO(
                        users = gvUserRepository.getUsersFromGroup(group.id).first(),
                        transactions = gTransactionRepository.getTransactions(group.id)
                            .first(),
                        transfers = transfersRepository.getTransfersForGroup(group.id)
                            .first(),
                    )
                },
            pvMe = pVirtualUser.copy(name = name ?: pVirtualUser.name),
            premiumActive = fullUserPremiumInfo.isPremium,
            premiumActiveTill = fullUserPremiumInfo.expiryTimestamp.toDate()
        )
    }
}
