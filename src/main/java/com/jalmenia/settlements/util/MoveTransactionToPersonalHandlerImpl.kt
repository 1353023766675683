/*
 * Turns the parameters of an expense into a personal transaction between the local user ("myself")
 * and another personal user, stores it, and links a global user id to a personal user id in
 * preferences. The single move method reads myself and the other user, gets an exchange ratio from
 * the local, assets and remote ratio repositories through getCurrencyRatio, and builds a
 * PTransaction. It then either carries over an existing row's id and uuid or saves a new row.
 * Finally it passes the transaction to updatePersonalTransaction, records the id association and
 * returns the row read back by id.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.interactor.getCurrencyRatio
import com.jalmenia.settlements.interactor.personal.updatePersonalTransaction
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.flow.first

class MoveTransactionToPersonalHandlerImpl(
    private val pvUserRepository : PVUserRepository,
    private val localCurrencyRatioRepository : CurrencyRatioRepository,
    private val remoteCurrencyRatioRepository : CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository : CurrencyRatioRepository,
    private val pTransactionRepository : PTransactionRepository,
    private val preferences : Preferences,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val categoryRepository: PVCategoryRepository
) : MoveTransactionToPersonalHandler {

    /**
     * When idInPersonalDatabasePrevious is non-null, the built transaction takes that row's id
     * instead of being inserted as a new row.
     */
    override suspend fun move(moveTransactionFactoryParams: MoveTransactionToPersonalHandler.Params, idInPersonalDatabasePrevious: Long?): PTransaction {

        val pMyself = pvUserRepository.getMyself().first()

        val whoPaid = moveTransactionFactoryParams.whoPaid
        val whoPaidVirtualUser = whoPaid.user
        val whoPaidUserId = whoPaidVirtualUser.pvUserId
        var whoPaidIsMyself = false

        // If both ids are null the comparison is true, so whoPaidIsMyself becomes true and
        // building receiverId below then throws "pMyself is null".
        if (whoPaidUserId == pMyself?.id)
            whoPaidIsMyself = true

        // The selected currency is required here; a null value throws NullPointerException before
        // anything is stored.
        val operationCurrency = moveTransactionFactoryParams.selectedCurrency!!
        val whoPaidCurrency = whoPaid.currency

        var category: ExpenseType? = null
        // WITHOUT_CATEGORY is stored as a null expense type rather than as that value.
        if (moveTransactionFactoryParams.expenseType != ExpenseType.WITHOUT_CATEGORY)
            category = moveTransactionFactoryParams.expenseType

        // Falls back to pUserIdToAssociate when the forWhom user has no personal id; if both are
        // null, the !! on the next line throws.
        var forWhomId: Long? = moveTransactionFactoryParams.forWhom.user.pvUserId ?:
                         moveTransactionFactoryParams.pUserIdToAssociate

        val forWhomUser = pvUserRepository.getPVirtualUser(forWhomId!!)

        val forWhomCurrency = forWhomUser.currency

        // The ratio is taken from the payer's currency to the other user's currency, while the
        // transaction itself records the selected operation currency.
        val currencyRatio: CurrencyRatio = getCurrencyRatio(
            curr1 = whoPaidCurrency,
            curr2 = forWhomCurrency,
            localCurrencyRatioRepository = localCurrencyRatioRepository,
            assetsCurrencyRatioRepository = assetsCurrencyRatioRepository,
            remoteCurrencyRatioRepository = remoteCurrencyRatioRepository
        )

        val basicExpense = PTransaction(
            date = moveTransactionFactoryParams.date,
            receipt = moveTransactionFactoryParams.filepath,
            amount = whoPaid.amount,
            rate = currencyRatio.ratio,
            description = moveTransactionFactoryParams.description,

            senderId = if (!whoPaidIsMyself) pMyself?.id ?: throw IllegalArgumentException("pMyself is null") else moveTransactionFactoryParams.pvUserId ?: throw IllegalArgumentException("params.pvUserId is null"),
            receiverId = if (whoPaidIsMyself) pMyself?.id ?: throw IllegalArgumentException("pMyself is null") else moveTransactionFactoryParams.pvUserId ?: throw IllegalArgumentException("params.pvUserId is null"),
            currency = operationCurrency,
            approvalStatus = ApprovalStatus.FREE,
            createdByMe = true,
            isViewed = true,
            isSynced = false,
            period = null,
            expenseType = category
        )

        var pTransaction: PTransaction
        // No insert happens on this branch; the previous row's uuid is kept alongside its id, so
        // the rebuilt transaction keeps its identity.
        if (idInPersonalDatabasePrevious != null) {
            val previousTransaction = pTransactionRepository.getTransactionById(idInPersonalDatabasePrevious).first()
            pTransaction = basicExpense.copy(
                id = idInPersonalDatabasePrevious,
                uuid = previousTransaction.uuid
            )
        } else {
            // The id returned by saveTransaction becomes the id of the copy used from here on.
            pTransaction = basicExpense.copy(
                id = pTransactionRepository.saveTransaction(basicExpense)
            )
        }

        // needToUpdateViewedState is false, while the transaction was built with isViewed set to
        // true.
        updatePersonalTransaction(
            preferences = preferences,
            serviceRepository = serviceRepository,
            globalRepository = globalRepository,
            categoryRepository = categoryRepository,
            userRepository = pvUserRepository,
            transactionRepository = pTransactionRepository,
            transaction = pTransaction,
            needToUpdateViewedState = false)

        // These checks run only after the save and update calls, so a missing id throws once the
        // transaction has already been written.
        if (moveTransactionFactoryParams.gUserIdToAssociate == null) throw IllegalArgumentException("no gUserIdToAssociate provided")
        if (moveTransactionFactoryParams.pUserIdToAssociate == null) throw IllegalArgumentException("no pUserIdToAssociate provided")

        preferences.associateGUserIdWithPUserId(
            Pair(
                moveTransactionFactoryParams.gUserIdToAssociate,
                moveTransactionFactoryParams.pUserIdToAssociate
            )
        )

        // The row is read back by id instead of returning pTransaction, so the caller gets the
        // stored state after updatePersonalTransaction ran.
        return pTransactionRepository.getTransactionById(pTransaction.id).first()
    }
}
