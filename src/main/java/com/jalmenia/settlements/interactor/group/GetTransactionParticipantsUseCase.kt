/*
 * Loads, as a one-shot result through ResultUseCase, the personal users from the repository's
 * friends flow; no input is needed.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetTransactionParticipantsUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<Unit, List<PVUser>>(errorBundleFactory) {

    /**
     * first() suspends until the friends flow emits, then cancels it, so the caller gets a single
     * snapshot and later changes are not seen.
     */
    override suspend fun executeActual(params: Unit): List<PVUser> =
        pvUserRepository.getFriends().first()

}
