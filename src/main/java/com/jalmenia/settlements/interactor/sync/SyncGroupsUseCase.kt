/*
 * Injectable UseCase with Unit input and output; its execute step is given a group repository.
 */
package com.jalmenia.settlements.interactor.sync

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

class SyncGroupsUseCase @Inject constructor(private val repository: GroupRepository
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
    }

}
