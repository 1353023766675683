/*
 * Emits a live list that pairs each non-archived category with the current user's summed balance
 * for that category's friends, in the user's currency, plus whether the category has any
 * transactions. The user and ordered-category streams are combined, and each new pair switches,
 * through flatMapLatest, to a fresh combination of one inner flow per category, so older
 * per-category work is cancelled. Balances come from getBalancesFlow, which is inherited from
 * BalanceUseCase. A new list is emitted whenever any inner flow emits, once every inner flow has
 * emitted at least once.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.CategoryWithAmount
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The user, transaction and both currency-ratio repositories are also passed to BalanceUseCase,
 * which supplies getBalancesFlow.
 */
class GetCategoriesWithAmountsUseCase @Inject constructor(
    private val categoryRepository: PVCategoryRepository,
    private val pvUserRepository: PVUserRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val localCurrencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository
) : BalanceUseCase<Unit, List<CategoryWithAmount>>(
    pvUserRepository,
    pTransactionRepository,
    localCurrencyRatioRepository,
    assetsCurrencyRatioRepository
) {

    /**
     * Takes no input; every change to the user, the category set, a category's friends, balances
     * or transactions produces a new list.
     */
    override fun runActual(params: Unit): Flow<List<CategoryWithAmount>> =
        pvUserRepository.getMyself()
            .combine(categoryRepository.getOrderedNotArchivedCategories()) { user, categories ->
                user to categories
            }
            .flatMapLatest { (mySelf, categories) ->
                when {
                    mySelf != null -> {
                        // This branch is needed because combine over zero flows completes without
                        // emitting, so the caller would never get an empty list.
                        if (categories.isEmpty()) {
                            flowOf(emptyList())
                        } else {
                            // The resulting list keeps the order of categories, because combine
                            // hands values over in the order of its flows.
                            combine(categories.map { category ->
                                pvUserRepository.getFriendsFromCategory(category.id)
                                    .flatMapLatest { friends ->
                                        if (friends.isNullOrEmpty()) {
                                            // When there are no friends, transactions are not
                                            // looked up, so hasTransactions is false even if the
                                            // category has transactions.
                                            flowOf(
                                                CategoryWithAmount(
                                                    category,
                                                    0.0,
                                                    mySelf.currency,
                                                    false
                                                )
                                            )
                                        } else {
                                            // The friends' balances are added up, so balances of
                                            // 10.0 and -4.5 give 5.5. That total is then paired
                                            // with whether the category's transaction list is
                                            // non-empty, and either side changing re-emits.
                                            combine(getBalancesFlow(friends, mySelf)) { it.sum() }
                                                .combine(
                                                    pTransactionRepository.getTransactionsInCategory(
                                                        category.id
                                                    )
                                                ) { amount, transactions ->
                                                    amount to transactions.isNotEmpty()
                                                }
                                                .map { (amount, hasTransactions) ->
                                                    CategoryWithAmount(
                                                        category,
                                                        amount,
                                                        mySelf.currency,
                                                        hasTransactions
                                                    )
                                                }
                                        }
                                    }
                            }) { it.toList() }
                        }
                    }
                    // Without a current user every category is shown with a zero amount in USD
                    else -> flowOf(
                        withContext(Dispatchers.Default) {
                            // The list is built on the Default dispatcher and emitted once per
                            // user or category update.
                            categories.map {
                                CategoryWithAmount(
                                    it,
                                    0.0,
                                    Currency.USD,
                                    false
                                )
                            }
                        }
                    )
                }
            }

}
