/*
 * Renames one stored personal category by ID, writes the renamed copy back to the category
 * repository, and then passes it, with the injected preferences and repositories, to
 * updatePersonalCategory. The local write always comes before that call. An ID with no stored
 * category ends the call with an exception instead.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalCategory
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Updates an existing [PVCategory].
 *
 * - Apply [Params.name] to the category and update it in the repository.
 * - Pass the updated category on to [updatePersonalCategory].
 */
class UpdateCategoryUseCase @Inject constructor(
    private val pvCategoryRepository: PVCategoryRepository,
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val pvUserRepository: PVUserRepository
) : ResultUseCase<UpdateCategoryUseCase.Params, Unit>() {

    override suspend fun executeActual(params: Params) {
        // first() suspends until the flow emits once, then stops collecting, so only the current
        // value is used.
        val category = pvCategoryRepository.getCategory(params.categoryId).first()
        if (category != null) {
            // copy changes only the name; the ID and every other field stay the same.
            val updatedCategory = category.copy(name = params.name)
            pvCategoryRepository.updateCategory(updatedCategory)
            // This runs only after updateCategory has returned.
            updatePersonalCategory(
                preferences, serviceRepository, globalRepository, pvCategoryRepository,
                pvUserRepository, updatedCategory
            )
        } else {
            // A null result means no category has this ID, so nothing is written and
            // updatePersonalCategory is not called.
            throw NullPointerException("Category for ID=${params.categoryId} not found")
        }
    }

    data class Params(val categoryId: Long, val name: String)

}
