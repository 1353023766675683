package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetPMyselfUseCase @Inject constructor(
    private val repository: PVUserRepository
) : ResultFlowUseCase<Unit, PVUser>() {
    /**
     * Null values from repository.getMyself() are dropped, so nothing is emitted until the current user
     * exists.
     */
    override fun runActual(params: Unit): Flow<PVUser> = repository.getMyself().filterNotNull()
}
