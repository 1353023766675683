/*
 * Archives a batch of personal users by building a new list from copy(isArchived = true) on each
 * PVUser. It hands that list, with the preferences and the four injected repositories, to the
 * shared updatePersonalUsers helper.
 */
package com.jalmenia.settlements.interactor.personal.archive

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalUsers
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the given users as archived and passes the copies to [updatePersonalUsers].
 */
class ArchivePVUsersUseCase @Inject constructor(
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val categoryRepository: PVCategoryRepository,
    private val userRepository: PVUserRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<List<PVUser>, Unit>() {

    override suspend fun executeActual(params: List<PVUser>) {
        // The mapping runs on Dispatchers.Default, off the caller's dispatcher. withContext
        // suspends until the whole list is built, so the update below never gets a partial list.
        val usersCopy = withContext(Dispatchers.Default) {
            params.map { it.copy(isArchived = true) }
        }
        // An empty params list is passed on as an empty list, because nothing here stops it early.
        updatePersonalUsers(
            preferences,
            serviceRepository,
            globalRepository,
            categoryRepository,
            userRepository,
            usersCopy
        )
    }
}
