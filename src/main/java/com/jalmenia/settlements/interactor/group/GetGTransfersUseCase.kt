/*
 * Streams the list of transfers that TransfersRepository returns for the given id. run returns the
 * repository flow directly, without mapping, filtering or switching threads.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGTransfersUseCase @Inject constructor(
    private val repository: TransfersRepository
) : FlowUseCase<Long, List<GTransfer>>() {

    override fun run(params: Long): Flow<List<GTransfer>> {
        return repository.getGTransfers(params)
    }
}
