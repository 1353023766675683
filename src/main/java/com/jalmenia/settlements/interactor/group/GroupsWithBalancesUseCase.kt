/*
 * Turns a stream of group lists into a stream of those groups, each paired with its transaction
 * total, one user's balance and the sum of its members' positive balances. Each new group list
 * cancels the work started for the previous one. Every group then runs its own collectors of
 * transactions, members and balances. A combined list is sent only once every group has an entry
 * in one shared map, and is sent again whenever any input changes.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.ext.total
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.Preferences
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

abstract class GroupsWithBalancesUseCase<P, T>(
    private val preferences: Preferences,
    private val userRepository: GVUserRepository,
    private val transactionRepository: GTransactionRepository
) : GroupBalanceUseCase<P, T>(transactionRepository) {

    /**
     * A userId of -1 picks the user from userRepository.getMyself in each group; any other value
     * is looked up by original user id, group by group.
     */
    fun Flow<List<Group>>.associateWithBalances(
        userId: Long
    ): Flow<List<GroupWithBalances>> = channelFlow {
        // Kept across emissions so that a newer group list can cancel every coroutine launched for
        // the older one.
        var mainJob: Job? = null
        this@associateWithBalances.collect { groups ->
            mainJob?.cancel()

            when {
                // Sent at once, since with no groups no per-group coroutine would ever send
                // anything.
                groups.isEmpty() -> send(emptyList())
                else -> mainJob = launch {
                    // Shared by all group coroutines of one emission and keyed by group, so two
                    // equal groups share one entry and the size check in sendIfComposed never
                    // reaches groups.size.
                    val groupsMap = ConcurrentHashMap<Group, GroupWithBalances>()

                    groups.map { group ->
                        launch {
                            var userBalanceJob: Job? = null
                            var notSettledCollectorJob: Job? = null
                            transactionRepository.getTransactions(group.id).collect { list ->
                                // A new transactions list replaces the collectors of the old one.
                                userBalanceJob?.cancel()
                                notSettledCollectorJob?.cancel()
                                // Captured by sendIfComposed and reported unchanged until the next
                                // transaction list arrives.
                                val d = list.total(transactionRepository)

                                // If no user matches in this group, user is null and the group's
                                // user balance is reported as 0.0.
                                val user = when (userId) {
                                    -1L -> userRepository.getMyself(group.id).first()
                                    else -> userRepository.getUsersFromGivenGroupByOriginalUserId(
                                        userId,
                                        group.id
                                    )?.first()
                                }

                                // Both collector jobs write their latest value here, and
                                // sendIfComposed reads both.
                                val userBalance = AtomicReference(0.0)
                                val notSettled = AtomicReference(0.0)

                                // Emits the combined list once every group has its balances.
                                suspend fun sendIfComposed() {
                                    groupsMap[group] = GroupWithBalances(
                                        group,
                                        d,
                                        userBalance.get(),
                                        notSettled.get()
                                    )
                                    val sent = groupsMap.values.filterNotNull()

                                    // Until every group has stored an entry, nothing is sent;
                                    // after that, each update re-sends the whole list. isActive
                                    // stops coroutines of a cancelled emission from sending.
                                    if (sent.size == groups.size && isActive) {
                                        send(sent)
                                    }
                                }

                                userBalanceJob = launch {
                                    if (user != null) {
                                        getBalance(user.id).collect { balance ->
                                            userBalance.set(balance)
                                            sendIfComposed()
                                        }
                                    } else {
                                        userBalance.set(0.0)
                                        sendIfComposed()
                                    }
                                }

                                notSettledCollectorJob = launch {
                                    var notSettledJob: Job? = null

                                    // A changed member list cancels the per-member collectors of
                                    // the old list and starts again with an empty map.
                                    userRepository.getUsersFromGroup(group.id).collect { usersList ->
                                        val usersWithBalanceMap = ConcurrentHashMap<GVUser, Double>()
                                        notSettledJob?.cancel()
                                        notSettledJob = launch {
                                            usersList.forEach { user ->
                                                launch {
                                                    getBalance(user.id).collect { balance ->
                                                        usersWithBalanceMap[user] = balance

                                                        val values =
                                                            usersWithBalanceMap.values.filterNotNull()

                                                        // The sum is taken only when every current member
                                                        // has reported a balance. With no members, no
                                                        // collector starts and notSettled stays 0.0.
                                                        if (values.size == usersList.size && isActive) {
                                                            // Only positive balances count: balances of 30.0,
                                                            // -10.0 and 5.0 give 35.0.
                                                            notSettled.set(values.fold(0.0) { acc, balance ->
                                                                if (balance > 0) acc + balance else acc
                                                            })
                                                            sendIfComposed()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
