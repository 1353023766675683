/*
 * Toggles the checked state of the clicked user in the "for whom" list and splits the total paid
 * among the users checked after the toggle, in proportion to each user's ratio. When unchecking is
 * refused, the list is returned unchanged.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.WhoPaid
import javax.inject.Inject

class GetForWhomUseCase @Inject constructor() :
    UseCase<GetForWhomUseCase.Params, List<ForWhom>>() {

    override suspend fun execute(params: Params): List<ForWhom> {
        val paidBy = params.whoPaidList
        val paidByList = paidBy.map { it.user }
        // These are the users that stay checked apart from the clicked one.
        val forWhomList = params.forWhomList
            .filter { it.checked && it.user != params.clickedForWhom.user }.map { it.user }

        // Unchecking is refused when it would leave nobody to split the amount with
        if (params.clickedForWhom.checked) {
            // Unchecking is also refused when one payer would be left as the only beneficiary. For
            // example, if A pays and A and B are checked, unchecking B would leave only A, who
            // paid for themselves.
            if (params.forWhomList.count { it.checked } == 1
                || (paidByList.size == 1 && forWhomList.size == 1 && paidByList.containsAll(
                    forWhomList
                ))
            ) {
                return params.forWhomList
            }
        }
        val paidAmount = paidBy.fold(0.0) { acc, item -> acc + item.amount }
        // This sums the ratios as they will be after the toggle: the clicked user's state is
        // inverted and everyone else keeps theirs.
        val ratio = params.forWhomList.fold(0.0) { acc, item ->
            acc + if (
                if (item.user == params.clickedForWhom.user) !item.checked else item.checked
            ) item.user.ratio else 0.0
        }
        // This is the amount per unit of ratio. For example, 90 paid with checked ratios 1 and 2
        // gives 30 per unit, so the shares are 30 and 60.
        val ratioValue = paidAmount / ratio

        return params.forWhomList.map {
            if (it.user == params.clickedForWhom.user) {
                val newChecked = !it.checked
                // The clicked row flips its state and gets a share only if it becomes checked.
                // Every other row is recomputed so the shares keep adding up to the paid total.
                it.copy(
                    amount = if (newChecked) it.user.ratio * ratioValue else 0.0,
                    checked = !it.checked
                )
            } else
                it.copy(amount = if (it.checked) it.user.ratio * ratioValue else 0.0)
        }
    }

    data class Params(
        val whoPaidList: List<WhoPaid>,
        val forWhomList: List<ForWhom>,
        val clickedForWhom: ForWhom
    )
}
