/*
 * Saves a new category order chosen by the user. Each category's position becomes its index in the
 * given list, the renumbered list is written through the repository, and the same list then goes
 * to updatePersonalCategories with the preferences and other repositories.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalCategories
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class SwapCategoriesUseCase @Inject constructor(
    private val pvCategoryRepository: PVCategoryRepository,
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val pvUserRepository: PVUserRepository
) : UseCase<List<PVCategory>, Unit>() {

    override suspend fun execute(params: List<PVCategory>) {
        // Old positions are ignored in favour of list order: [C at 2, A at 0, B at 1] becomes C 0,
        // A 1, B 2.
        val updatedCategories = params.mapIndexed { index, category -> category.copy(position = index) }

        pvCategoryRepository.updateCategories(updatedCategories)

        updatePersonalCategories(
            preferences,
            serviceRepository,
            globalRepository,
            pvCategoryRepository,
            pvUserRepository,
            updatedCategories
        )
    }
}
