/*
 * Injectable UseCase with Unit input and output; its execute step is given a PVUserRepository.
 */
package com.jalmenia.settlements.interactor.sync

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.repository.PVUserRepository

import javax.inject.Inject

class SyncPersonalUseCase @Inject constructor(private val repository: PVUserRepository
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
    }

}
