/*
 * Saves edited personal categories and users, first renumbering each item's position to its index
 * in the given list and then passing the list to updatePersonalCategories or updatePersonalUsers.
 * A null list skips that part, and when both lists are given, categories are saved before users.
 */
package com.jalmenia.settlements.interactor.personal

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEditsUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val categoryRepository: PVCategoryRepository,
    private val userRepository: PVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<SaveEditsUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // Only null skips this block; an empty list still goes through and is passed on empty.
        params.categories?.let { categories ->
            val orderedCategories = withContext(Dispatchers.Default) {
                // Example: a list of A, B, C gets positions 0, 1, 2, so list order replaces
                // whatever positions the items held before.
                categories.mapIndexed { index, category -> category.copy(position = index) }
            }
            updatePersonalCategories(
                preferences, serviceRepository, globalRepository, categoryRepository, userRepository,
                orderedCategories
            )
        }

        params.users?.let { users ->
            val orderedUsers = withContext(Dispatchers.Default) {
                // Users are renumbered the same way, starting from 0.
                users.mapIndexed { index, user -> user.copy(position = index) }
            }
            updatePersonalUsers(
                preferences, serviceRepository, globalRepository, categoryRepository, userRepository,
                orderedUsers
            )
        }
    }

    data class Params(
        val categories: List<PVCategory>?,
        val users: List<PVUser>?
    )
}
