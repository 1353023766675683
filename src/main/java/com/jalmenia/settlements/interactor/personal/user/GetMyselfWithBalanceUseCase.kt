/*
 * Emits the current user paired with a balance as a flow, taking no parameters. The repositories
 * are handed to BalanceUseCase, whose inherited getMyselfWithBalance builds the result.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.personal.BalanceUseCase
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMyselfWithBalanceUseCase @Inject constructor(
    private val userRepository: PVUserRepository,
    transactionRepository: PTransactionRepository,
    private val currencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository
) : BalanceUseCase<Unit, PVUserWithBalance>(
    userRepository,
    transactionRepository,
    currencyRatioRepository,
    assetsCurrencyRatioRepository
) {

    /**
     * The Unit parameter is ignored; the whole stream comes from the inherited
     * getMyselfWithBalance.
     */
    override fun runActual(params: Unit): Flow<PVUserWithBalance> = getMyselfWithBalance()
}
