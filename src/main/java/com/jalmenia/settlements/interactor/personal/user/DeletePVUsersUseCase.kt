/*
 * Deletes a batch of users locally, removes any of their categories that are left empty, then asks
 * the remote service to delete those users and categories, ignoring remote failures.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DeletePVUsersUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    private val pvCategoryRepository: PVCategoryRepository,
    private val errorBundleFactory: ErrorBundleFactory,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<List<PVUser>, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: List<PVUser>) {
        pvUserRepository.deleteUsers(params)

        // The set removes duplicates, so three users in the same category give one check. Null ids
        // are dropped below.
        val uniqueCategory = params.map { it.categoryId }.toSet()

        val deletedCategoryUuids = mutableSetOf<String>()

        // Remove categories that no longer contain any users
        uniqueCategory.filterNotNull().filter {
            // This count runs after deleteUsers, so a category that held only the deleted users
            // reports 0.
            pvUserRepository.getUserCountInCategory(it) == 0
        }.forEach {
            // first() reads the current emission. A null category is skipped.
            pvCategoryRepository.getCategory(it).first()?.let { pvCategory ->
                pvCategory.uuid?.also { uuid -> deletedCategoryUuids.add(uuid) }
                pvCategoryRepository.deleteCategory(pvCategory)
            }
        }

        params.forEach {
            // runCatching swallows each remote failure, so one failed user does not stop the
            // others or the category deletions.
            runCatching {
                it.uuid?.let { uuid -> serviceRepository.deletePVirtualUser(uuid) }
            }
        }

        deletedCategoryUuids.forEach {
            runCatching {
                serviceRepository.deletePVCategory(it)
            }
        }
    }
}
