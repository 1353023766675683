/*
 * Streams the user chosen by Params.userId together with a balance. Null users from the repository
 * are dropped. Through transformLatest, each new user value cancels the previous balance stream
 * and starts another. The current user goes to the inherited getMyselfWithBalance. Any other user
 * goes to getBalance, and each amount is wrapped in PVUserWithBalance.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetPersonWithBalanceUseCase @Inject constructor(
    private val userRepository: PVUserRepository,
    transactionRepository: PTransactionRepository,
    private val currencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository
) : BalanceUseCase<GetPersonWithBalanceUseCase.Params, PVUserWithBalance>(
    userRepository,
    transactionRepository,
    currencyRatioRepository,
    assetsCurrencyRatioRepository
) {

    override fun runActual(params: Params): Flow<PVUserWithBalance> =
        userRepository.getUser(params.userId).filterNotNull().transformLatest { user ->
            emitAll(if (!user.isMyself) {
                getBalance(user).map {
                    PVUserWithBalance(user, if (user.isMyself) -it else it)
                }
            } else {
                // The current user's balance is built by the shared getMyselfWithBalance, the same
                // path GetMyselfWithBalanceUseCase uses.
                getMyselfWithBalance()
            })
        }

    data class Params(val userId: Long)
}
