/*
 * A use case that takes and returns Unit, built on ResultUseCase with the error bundle factory,
 * and is given the global repository for executeActual.
 */
package com.jalmenia.settlements.interactor.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.GlobalRepository

import javax.inject.Inject

class ImportFullDataUseCase @Inject constructor(private val globalRepository: GlobalRepository,
                                                private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Unit) {
    }
}
