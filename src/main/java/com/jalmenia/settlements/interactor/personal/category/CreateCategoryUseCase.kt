/*
 * Creates a personal category by checking the premium limit and the name, then giving it the
 * position after the current last one. It saves the category and passes the saved copy, now
 * carrying its id, to updatePersonalCategory. A matching name throws CategoryExistsException
 * before any save, and ResultUseCase is built with the ErrorBundleFactory.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.exceptions.CategoryExistsException
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.interactor.personal.updatePersonalCategory
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class CreateCategoryUseCase @Inject constructor(
    private val categoryRepository: PVCategoryRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val pvUserRepository: PVUserRepository,
    errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<CreateCategoryUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // Without premium, fewer than 5 categories must exist
        preferences.requirePremiumOr {
            // The count is read before this category is saved, so with 4 existing categories a
            // fifth is still allowed.
            categoryRepository.getCategoryCount() < 5
        }

        if (categoryRepository.getCategoriesByName(params.name).isNotEmpty()) throw CategoryExistsException()

        // Positions continue after the last one: with no categories the repository gives null, so
        // -1 + 1 = 0, and a last position of 3 gives 4.
        val nextPosition = (categoryRepository.getLastCategoryPosition() ?: -1) + 1
        var category = PVCategory(name = params.name, position = nextPosition, isDefault = false, isArchived = false)

        val categoryId = categoryRepository.saveCategory(category)
        // saveCategory returns the new id, and the copy carries it so updatePersonalCategory
        // receives the id the repository assigned.
        category = category.copy(id = categoryId)

        updatePersonalCategory(
            preferences,
            serviceRepository,
            globalRepository,
            categoryRepository,
            pvUserRepository,
            category,
        )
    }

    data class Params(val name: String)
}
