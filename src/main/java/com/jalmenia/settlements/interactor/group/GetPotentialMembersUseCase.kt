/*
 * Builds the list of friends who could still be added to a group, each turned into a Member
 * carrying the group id and a balance. The friends flow and the group's users flow are combined,
 * so the result is rebuilt whenever either one emits. Friends already bound to a group user are
 * filtered out. Each remaining friend's balance comes from BalanceUseCase's getBalance, and only
 * its first value is taken. A later balance change alone therefore does not trigger a new
 * emission.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Member
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The personal-user, transaction and both currency-ratio repositories are also passed up to
 * BalanceUseCase, which backs the getBalance call made per friend.
 */
class GetPotentialMembersUseCase @Inject constructor(
    private val pUsersRepository: PVUserRepository,
    private val transactionRepository: PTransactionRepository,
    private val gUsersRepository: GVUserRepository,
    private val localCurrencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository,
    private val errorBundleFactory: ErrorBundleFactory,
) : BalanceUseCase<Long, List<Member>>(
    pUsersRepository,
    transactionRepository,
    localCurrencyRatioRepository,
    assetsCurrencyRatioRepository
) {

    /**
     * params is the group id: it selects the group's users and is stamped as groupId on every
     * Member.
     */
    override fun runActual(params: Long): Flow<List<Member>> {
        // A friend is excluded when any group user has pvUserId equal to the friend's id, or a
        // non-null pvUserUuid equal to the friend's uuid or realBoundPVUserId. For example, a
        // group user with pvUserId 7 excludes friend 7. The null check stops a null pvUserUuid
        // from matching a friend whose uuid is also null.
        return combine(
            pUsersRepository.getAllFriendsFlow(),
            gUsersRepository.getUsersFromGroup(params)
        ) { allFriends: List<PVUser>, allGVUsersInGroup: List<GVUser> ->
            // Friends that are not yet bound to any user of the group
            allFriends.filter { user ->
                allGVUsersInGroup.none { user1 ->
                    (user1.pvUserId == user.id
                            || (user1.pvUserUuid != null && (user1.pvUserUuid == user.uuid
                            || user1.pvUserUuid == user.realBoundPVUserId)))
                }
            }.map { user ->
                PVUserWithBalance(user, getBalance(user).first())
            }
        }.map { balances ->
            balances.map { balance ->
                Member(
                    pvUserId = balance.user.id,
                    groupId = params,
                    name = balance.user.name,
                    avatar = balance.user.avatar,
                    balance = balance.balance,
                    currency = balance.user.currency,
                    isBound = balance.user.isBound,
                    bankAccount = balance.user.bankAccount,
                    creditCardNumber = balance.user.creditCardNumber,
                    pvUserUuid = balance.user.uuid
                )
            }
        }
    }
}
