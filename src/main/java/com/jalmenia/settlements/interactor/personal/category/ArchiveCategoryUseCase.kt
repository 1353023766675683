/*
 * Archives a personal category by ID, or deletes it when it has no users. It reads the category
 * from the first value of the repository flow and rejects one that is missing or already archived.
 * It then branches on the user count: an empty category is deleted locally and on the server, and
 * any other is archived locally and its reloaded record goes to updatePersonalCategory.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalCategory
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ArchiveCategoryUseCase @Inject constructor(
    private val preferences: Preferences,
    private val categoryRepository: PVCategoryRepository,
    private val usersRepository: PVUserRepository,
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory,
    private val globalRepository: GlobalRepository
) : ResultUseCase<Long, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Long) {
        // first() takes only the current value of the flow. A null there means there is no
        // category with this ID, and it is thrown as NullPointerException.
        val categoryToArchive = categoryRepository.getCategory(params).first()
            ?: throw NullPointerException("Category for ID=$params not found")

        if (categoryToArchive.isArchived) {
            throw IllegalStateException("Category $categoryToArchive is archived already")
        }

        val userCountInCategory = usersRepository.getUserCountInCategory(params)

        if (userCountInCategory <= 0) {
            // An empty category is deleted instead of archived
            categoryRepository.deleteCategory(categoryToArchive)
            // The server delete runs only when the category has a uuid; without one, the category
            // is deleted only locally.
            categoryToArchive.uuid?.let {
                try {
                    serviceRepository.deletePVCategory(it)
                } catch (e: Throwable) {
                    // failure to delete the category on the server is ignored
                }
            }
        } else {
            categoryRepository.archiveCategory(categoryToArchive)
            // The category is read again after archiving, so the helper gets the stored record and
            // not the object read before the archive step.
            val archivedCategory = categoryRepository.getCategory(params).first()
                ?: throw IllegalArgumentException("no category found for id = $params")
            updatePersonalCategory(
                preferences,
                serviceRepository,
                globalRepository,
                categoryRepository,
                usersRepository,
                archivedCategory
            )
        }
    }
}
