/*
 * Streams the group user with the given id from GVUserRepository. run returns the repository flow
 * directly, with no transformation of its own.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGVirtualUserUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository
) : FlowUseCase<Long, GVUser>() {
    override fun run(params: Long): Flow<GVUser> {
        return gvUserRepository.getUser(params)
    }
}
