/*
 * Fetches the info list by handing straight off to InfoRepository, as a ResultUseCase that takes
 * no input.
 */
package com.jalmenia.settlements.interactor.info

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.info.Info
import com.jalmenia.settlements.repository.InfoRepository
import javax.inject.Inject

class GetInfoListUseCase @Inject constructor(
    private val infoRepository: InfoRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Info.List>(errorBundleFactory) {

    /**
     * Params is Unit, so every call asks the repository for the same full list with nothing to
     * filter by.
     */
    override suspend fun executeActual(params: Unit): Info.List = infoRepository.getInfoList()
}
