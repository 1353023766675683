/*
 * Reorders a group's users by stamping each one with its index in the given list as its position.
 * It then passes the renumbered users, along with the preferences and repositories, to
 * syncAndUpdateGroupUsers and returns that call's result.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwapUsersUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val userRepository: GVUserRepository,
    private val globalRepository: GlobalRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<List<GVUserWithBalanceAndCurrency>, Unit>(errorBundleFactory) {

    /**
     * The renumbering block is an argument, so it finishes on Dispatchers.Default before
     * syncAndUpdateGroupUsers is called.
     */
    override suspend fun executeActual(params: List<GVUserWithBalanceAndCurrency>) =
        syncAndUpdateGroupUsers(
            preferences,
            serviceRepository,
            groupRepository,
            userRepository,
            globalRepository,
            // Each user's index becomes its position in the given list
            withContext(Dispatchers.Default) {
                // copy changes only position. For example, users listed as B, A become B at 0 and
                // A at 1, and an empty list passes on empty.
                params.mapIndexed { index, gvUserWithBalanceAndCurrency ->
                    gvUserWithBalanceAndCurrency.user.copy(position = index)
                }
            }
        )
}
