/*
 * Streams the archived users, each paired with its balance and optional category, as one list that
 * is sent again whenever any balance changes. Each new archived-user list cancels the work started
 * for the previous list and launches one balance collector per user. Results gather in a
 * concurrent map keyed by user, and a list is sent only after every user has an entry. An empty
 * user list sends an empty list straight away.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalanceAndCategory
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class GetArchivedPVirtualUsersUseCase @Inject constructor(
    private val userRepository: PVUserRepository,
    private val transactionRepository: PTransactionRepository,
    private val localCurrencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository,
    private val categoryRepository: PVCategoryRepository
) : BalanceUseCase<Unit, List<PVUserWithBalanceAndCategory>>(
    userRepository,
    transactionRepository,
    localCurrencyRatioRepository,
    assetsCurrencyRatioRepository
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun runActual(params: Unit): Flow<List<PVUserWithBalanceAndCategory>> {
        // channelFlow is used because values are sent from several concurrently running child
        // coroutines.
        return channelFlow {
            var runningJob: Job? = null
            userRepository.getArchivedUsers().collect { users ->
                // A new user list replaces the balance collection started for the previous one
                runningJob?.cancel()
                runningJob = launch {
                    if (users.isEmpty() && isActive)
                        send(listOf())
                    else {
                        // A fresh map is made for each user list, so entries from an earlier list
                        // never mix in.
                        val map = ConcurrentHashMap<PVUser, PVUserWithBalanceAndCategory>()
                        users.forEach { user ->
                            val category =
                                user.categoryId?.let { categoryRepository.getCategory(it).first() }
                            launch {
                                getBalance(user, true).collect { balance ->
                                    map[user] = PVUserWithBalanceAndCategory(user, balance, category)
                                    val value = map.values.filterNotNull()
                                    // With three users, the first two balances fill two entries
                                    // and nothing is sent; the third sends all three, and any
                                    // later balance update sends the whole list again.
                                    if (value.size == users.size && isActive)
                                        send(value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
