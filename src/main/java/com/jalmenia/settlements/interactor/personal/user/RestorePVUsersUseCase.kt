/*
 * Restores the given users and their categories through the user repository. It then reloads each
 * user and passes that list, with preferences and the service, global and category repositories,
 * to updatePersonalUsers.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalUsers
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class RestorePVUsersUseCase @Inject constructor(
    private val usersRepository: PVUserRepository,
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val categoryRepository: PVCategoryRepository
) : ResultUseCase<Collection<PVUser>, Unit>() {
    override suspend fun executeActual(params: Collection<PVUser>) {
        usersRepository.restoreUsersAndItsCategories(params)
        // Users are re-read by id after the restore, so updatePersonalUsers gets the stored state
        // rather than the passed-in objects. There is one lookup per user, in input order.
        val users = params.map { usersRepository.getPVirtualUser(it.id) }
        updatePersonalUsers(
            preferences,
            serviceRepository,
            globalRepository,
            categoryRepository,
            usersRepository,
            users
        )
    }
}
