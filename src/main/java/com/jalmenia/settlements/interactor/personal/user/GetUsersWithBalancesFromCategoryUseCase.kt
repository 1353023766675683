/*
 * Streams the non-archived users of the category whose id is passed in, each paired with a
 * balance, as a list that updates live. The user list is filtered, sorted by the preferred order,
 * optionally reversed, and then expanded into one balance flow per user. Those flows are merged
 * into a single list flow, and any change to the users or the sort preferences rebuilds that list.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetUsersWithBalancesFromCategoryUseCase @Inject constructor(
    private val userRepository: PVUserRepository,
    private val transactionRepository: PTransactionRepository,
    private val currencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository,
    private val preferences: Preferences
) : BalanceUseCase<Long, List<PVUserWithBalance>>(
    userRepository,
    transactionRepository,
    currencyRatioRepository,
    assetsCurrencyRatioRepository
) {
    override fun runActual(params: Long): Flow<List<PVUserWithBalance>> =
        userRepository.getFriendsFromCategory(params)
            .map {
                withContext(Dispatchers.Default) {
                    // Filtering runs on the Default dispatcher so that long lists are not scanned
                    // on the collector's thread.
                    it.filter { user -> !user.isArchived }
                }
            }
            .combine(preferences.personalSortOrder) { list, sortOrder ->
                when (sortOrder) {
                    SortOrder.BY_NAME -> list.sortedBy { it.name }
                    SortOrder.BY_DATE -> list.sortedBy { it.created }
                    // SHUFFLED sorts by each user's stored position, so the order it gives stays
                    // the same between emissions.
                    SortOrder.SHUFFLED -> list.sortedBy { it.position }
                }
            }
            .combine(preferences.isPersonalSortOrderReversed) { list, isReversed ->
                if (isReversed) list.reversed() else list
            }
            .transformLatest { users ->
                val user2DebtFlows = withContext(Dispatchers.Default) {
                    // Each user gets its own balance flow from the inherited getBalance, so one
                    // user's balance can change without the others being refetched.
                    users.map { user ->
                        getBalance(user).map {
                            PVUserWithBalance(user, it)
                        }
                    }
                }

                // combine over an empty list of flows would never emit, so an empty category needs
                // the explicit empty-list flow.
                val resultFlow = if (user2DebtFlows.isNotEmpty()) {
                    combine(user2DebtFlows) { it.toList() }
                } else {
                    flowOf(emptyList<PVUserWithBalance>())
                }

                // Because of transformLatest, a new user list cancels collection of the previous
                // combined balance flows.
                emitAll(resultFlow)
            }
}
