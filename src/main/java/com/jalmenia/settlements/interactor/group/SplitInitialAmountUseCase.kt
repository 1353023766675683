/*
 * Builds the per-user amount rows for a split from a list of ForWhom entries, working off the main
 * thread on Dispatchers.Default. Each row keeps its entry's user, amount and manual flag, and only
 * the first row is marked focused. Each row also gets a weight: its amount divided by the smallest
 * positive amount, rounded to five decimals.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.SplitType
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitInitialAmountUseCase @Inject constructor() :
    ResultUseCase<SplitInitialAmountUseCase.Params, List<GVUserWithAmount>>() {

    data class Params(
        val forWhomList: List<ForWhom>,
        val splitType: SplitType
    )

    override suspend fun executeActual(params: Params) = withContext(Dispatchers.Default) {
        if (params.forWhomList.isNotEmpty()) {
            // Shares are expressed relative to the smallest positive amount
            var minValue = Double.MAX_VALUE
            // Amounts of zero or below are skipped. If none is positive, minValue stays at
            // Double.MAX_VALUE, but then every weight takes the zero branch below.
            params.forWhomList.forEach { forWhom ->
                if (forWhom.amount > 0 && forWhom.amount < minValue) {
                    minValue = forWhom.amount
                }
            }
            val minValueInverse: Double = 1 / minValue
            params.forWhomList.mapIndexed { index, forWhom ->
                GVUserWithAmount(
                    user = forWhom.user,
                    amount = forWhom.amount,
                    isManuallySet = forWhom.isManuallySet,
                    focused = index == 0,
                    weight = if (forWhom.amount > 0) {
                        // For example, amounts 3, 10 and 0 give minValue 3 and weights 1.0,
                        // 3.33333 and 0.0.
                        BigDecimal(
                            forWhom.amount * minValueInverse
                        ).setScale(5, RoundingMode.HALF_UP).toDouble()
                    } else {
                        0.0
                    }
                )
            }
        } else {
            emptyList()
        }
    }
}
