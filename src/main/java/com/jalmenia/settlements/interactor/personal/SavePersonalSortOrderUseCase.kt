/*
 * Applies a chosen sort order for the personal friend list, kept in preferences. Choosing shuffled
 * first saves the current ordering into each friend's position, one category at a time, through
 * the user repository. Choosing the order that is already active flips its reversed flag instead
 * of saving the order again.
 */
package com.jalmenia.settlements.interactor.personal

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class SavePersonalSortOrderUseCase @Inject constructor(
    private val preferences: Preferences,
    private val pvUserRepository: PVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory,
) :
    ResultUseCase<SortOrder, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: SortOrder) {
        val sortOrder = params
        val currentSortOrder = preferences.personalSortOrder.first()

        // Choosing shuffled again changes nothing, so neither the positions nor the preferences
        // are written.
        if (sortOrder == SortOrder.SHUFFLED && currentSortOrder == SortOrder.SHUFFLED) return

        if (sortOrder == SortOrder.SHUFFLED) {
            val isReversed = preferences.isPersonalSortOrderReversed.first()
            val friends = pvUserRepository.getAllFriendsFlow().first()

            val friendsByCategories = withContext(Dispatchers.Default) {
                friends.groupBy { it.categoryId }
            }

            // Store the current order as explicit positions in each category before switching to shuffled
            friendsByCategories.forEach { (_, friends) ->
                var sortedFriends = withContext(Dispatchers.Default) {
                    // Sorts by the order being left. Any other current order keeps the order of
                    // the stored positions.
                    when (currentSortOrder) {
                        SortOrder.BY_NAME -> friends.sortedBy { it.name }

                        SortOrder.BY_DATE -> friends.sortedBy { it.created }

                        else -> friends.sortedBy { it.position }
                    }
                }
                sortedFriends = withContext(Dispatchers.Default) {
                    // Renumbers from zero within each category. For example, three friends sorted
                    // by name get positions 0, 1 and 2, which replaces any gaps or old values.
                    sortedFriends.mapIndexed { index, pvUser -> pvUser.copy(position = index) }
                }
                pvUserRepository.updateUsers(sortedFriends)
            }
        }
        if (sortOrder == SortOrder.SHUFFLED) {
            preferences.setPersonalSortOrder(sortOrder)
        } else if (currentSortOrder != sortOrder) {
            preferences.setPersonalSortOrder(sortOrder)
        } else {
            // Picking the active order again flips its direction. For example, BY_NAME while
            // BY_NAME is active turns reversed from false to true. Switching to a different order
            // leaves the flag unchanged.
            val isCurrentlyReversed = preferences.isPersonalSortOrderReversed.first()
            preferences.setPersonalSortOrderReversed(!isCurrentlyReversed)
        }
    }
}
