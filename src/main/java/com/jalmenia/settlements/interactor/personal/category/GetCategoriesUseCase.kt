/*
 * Streams the non-archived categories in their stored order, emitting whenever the repository's
 * flow does; it takes no real parameters.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.PVCategoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCategoriesUseCase @Inject constructor(
    private val repository: PVCategoryRepository
) : FlowUseCase<Unit, List<PVCategory>>() {

    override fun run(params: Unit): Flow<List<PVCategory>> = repository.getOrderedNotArchivedCategories()
}
