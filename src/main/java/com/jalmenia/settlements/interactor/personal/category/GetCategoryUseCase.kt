/*
 * Streams one category by id, dropping null emissions, so collectors get nothing while no such
 * category exists and resume once one appears.
 */
package com.jalmenia.settlements.interactor.personal.category

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.PVCategoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

class GetCategoryUseCase @Inject constructor(
    private val repository: PVCategoryRepository
) : FlowUseCase<Long, PVCategory>() {

    override fun run(params: Long) = repository.getCategory(params).filterNotNull()
}
