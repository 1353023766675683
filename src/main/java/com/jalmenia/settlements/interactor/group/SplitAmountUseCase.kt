/*
 * Recomputes each member's share of a group amount after one member's value is edited, either as a
 * fixed amount or as a weight. executeActual picks one of two private routines by split type, and
 * each builds a new list of copied entries on the Default dispatcher. The reported total is always
 * the sum of the incoming amounts, so edits reshare that total rather than change it. On an error,
 * the input list is returned unchanged together with the error.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.SplitError
import com.jalmenia.settlements.model.SplitType
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitAmountUseCase @Inject constructor() : ResultUseCase<SplitAmountUseCase.Params, SplitAmountUseCase.Result>() {

    data class Params(
        val usersWithAmounts: List<GVUserWithAmount>,
        val typedValue: Double,
        val splitType: SplitType,
    )

    data class Result(
        val usersWithAmounts: List<GVUserWithAmount>,
        val totalAmount: Double,
        val error: SplitError? = null,
    )

    override suspend fun executeActual(params: Params): Result = when (params.splitType) {
        SplitType.BY_AMOUNT -> splitByAmounts(params.usersWithAmounts, params.typedValue)
        SplitType.BY_WEIGHTS -> splitByWeights(params.usersWithAmounts, params.typedValue)
    }

    private suspend fun splitByAmounts(
        usersWithAmounts: List<GVUserWithAmount>,
        typedValue: Double,
    ): Result = withContext(Dispatchers.Default) {
        // The total is summed before the focused entry takes the typed value, so typing reshares
        // the existing total instead of growing it.
        val totalAmount = usersWithAmounts.sumOf { it.amount }

        // Нельзя распределить, если все участники вручную настроены.
        val participating = usersWithAmounts.map { userWithAmount ->
            val isManuallySet =
                userWithAmount.isManuallySet || (userWithAmount.focused && userWithAmount.amount != typedValue)
            // The focused entry always takes the typed value. It is marked manual only if that
            // value differs from its current amount, so re-entering the same number keeps it in
            // the shared pool.
            userWithAmount.copy(
                amount = if (userWithAmount.focused) typedValue else userWithAmount.amount,
                isManuallySet = isManuallySet,
            )
        }

        val nonSetCount = participating.count { !it.isManuallySet }
        if (nonSetCount == 0) {
            // The typed value is dropped here, because the original list goes back rather than the
            // participating copies.
            return@withContext Result(
                usersWithAmounts = usersWithAmounts,
                totalAmount = totalAmount,
                error = SplitError.ALL_MEMBERS_ALREADY_SET,
            )
        }

        // Высчитываем сумму, участвующую в распределении.
        val availableAmount = totalAmount - participating.sumOf { userWithAmount ->
            if (userWithAmount.isManuallySet) userWithAmount.amount else 0.0
        }

        // При отрицательном значении нельзя распределить.
        if (availableAmount < 0) {
            // For example, with a total of 100 and manual amounts of 70 and 40, the available
            // amount is -10, so nothing is redistributed.
            return@withContext Result(
                usersWithAmounts = usersWithAmounts,
                totalAmount = totalAmount,
                error = SplitError.AMOUNT_EXCEEDS_AVAILABLE,
            )
        }

        // Высчитываем сумму, приходящуюся на каждого.
        val unroundedAmountPerMember = availableAmount / nonSetCount

        // Если сумма очень близка к значению, округлённому до копеек,
        // берём округлённое значение, иначе оставляем как есть.
        val roundedAmountPerMember = BigDecimal(unroundedAmountPerMember)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()

        // For example, 100 shared by 3 gives 33.333…, which is 0.0033 from 33.33, so the unrounded
        // share is kept; a share such as 2.5000001 becomes 2.5.
        val amountPerMember = if (abs(unroundedAmountPerMember - roundedAmountPerMember) < 0.001) {
            roundedAmountPerMember
        } else {
            unroundedAmountPerMember
        }

        val split = participating.map { userWithAmount ->
            if (userWithAmount.isManuallySet) {
                // Manual entries, including the focused one with its typed value, keep their
                // amounts untouched.
                userWithAmount
            } else {
                userWithAmount.copy(
                    amount = amountPerMember,
                )
            }
        }

        Result(
            usersWithAmounts = split,
            totalAmount = totalAmount,
        )
    }

    private suspend fun splitByWeights(
        usersWithAmounts: List<GVUserWithAmount>,
        typedValue: Double,
    ): Result = withContext(Dispatchers.Default) {
        // Weight mode clears every manual flag, so amounts fixed earlier in amount mode are
        // overridden.
        val participating = usersWithAmounts.map { userWithAmount ->
            userWithAmount.copy(
                isManuallySet = false,
            )
        }

        val totalAmount = participating.sumOf { it.amount }
        // The typed value replaces the focused member's weight. With a total of 90 and weights 1,
        // 2 and a typed 3, the total weight is 6, giving 15, 30 and 45.
        val totalWeight = participating.sumOf {
            if (it.focused) typedValue else it.weight
        }
        val amountPerWeight = totalAmount / totalWeight

        val split = participating.map { userWithAmount ->
            if (userWithAmount.focused) {
                // The focused entry stores the typed value as its new weight, so later splits see
                // it.
                userWithAmount.copy(
                    amount = amountPerWeight * typedValue,
                    weight = typedValue,
                )
            } else {
                userWithAmount.copy(
                    amount = amountPerWeight * userWithAmount.weight,
                )
            }
        }

        Result(
            usersWithAmounts = split,
            totalAmount = totalAmount,
        )
    }
}
