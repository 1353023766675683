/*
 * Decides whether another personal category may be added: below five stored categories the answer
 * is yes, and from five on it follows the premium flag in preferences.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

class CheckCanAddNewCategoryUseCase @Inject constructor(
    private val preferences: Preferences,
    private val categoryRepository: PVCategoryRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Boolean>(errorBundleFactory) {

    override suspend fun executeActual(params: Unit): Boolean {
        val categoryCount = categoryRepository.getCategoryCount()
        // For example, a count of 4 returns true, while 5 or more returns whatever isPremium()
        // reports.
        return if (categoryCount < 5) {
            true
        } else {
            preferences.isPremium()
        }
    }

}
