/*
 * Exposes the repository's flow of all users unchanged as a parameterless use case, so order and
 * contents are whatever getUsers emits.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetUsersUseCase @Inject constructor(
    private val repository: PVUserRepository
) : ResultFlowUseCase<Unit, List<PVUser>>() {
    override fun runActual(params: Unit): Flow<List<PVUser>> = repository.getUsers()
}
