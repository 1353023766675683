/*
 * Builds the starting split of an expense over a group's active users, with the users read once as
 * a snapshot. It sums what the payers paid and each user's ratio, then gives every user a ForWhom
 * in the given currency. With no receiver, the total is shared by ratio and everyone is checked.
 * Otherwise the named receiver gets the whole total and is the only one checked.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetInitialForWhomListUseCase @Inject constructor(
    private val userRepository: GVUserRepository
) : ResultUseCase<GetInitialForWhomListUseCase.Params, List<ForWhom>>() {

    data class Params(
        val groupId: Long,
        val whoPaid: List<WhoPaid>,
        val currency: Currency,
        val receiverId: Long
    )

    override suspend fun executeActual(params: Params): List<ForWhom> {
        val totalAmount = withContext(Dispatchers.Default) {
            var sum = 0.0
            for (item in params.whoPaid) {
                sum += item.amount
            }
            sum
        }
        /**
         * first() takes only the flow's current value, so later changes to the group do not update
         * this result.
         */
        val users = userRepository.getActiveUsersFromGroup(params.groupId).first()
        val pieces = withContext(Dispatchers.Default) {
            var sum = 0.0
            for (user in users) {
                sum += user.ratio
            }
            sum
        }

        /**
         * Example: payers total 90 and ratios 1 and 2 make pieces 3, so the shares are 30 and 60.
         * If the ratios sum to zero, the double division yields NaN or infinite amounts.
         */
        return withContext(Dispatchers.Default) {
            // -1 means no single receiver: split the total by each user's ratio
            if (params.receiverId == -1L) users.map { user ->
                ForWhom(
                    user = user,
                    amount = totalAmount / pieces * user.ratio,
                    currency = params.currency,
                    checked = true
                )
            } else users.map { user ->
                val isReceiver = user.id == params.receiverId
                // If receiverId matches no user, every amount is 0.0 and nobody is checked.
                ForWhom(
                    user = user,
                    amount = if (isReceiver) totalAmount else 0.0,
                    currency = params.currency,
                    checked = isReceiver
                )
            }
        }
    }
}
