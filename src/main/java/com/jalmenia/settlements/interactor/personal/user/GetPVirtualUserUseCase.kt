/*
 * Fetches a single user by numeric id from the user repository in one suspending call and returns
 * it directly.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject

class GetPVirtualUserUseCase @Inject constructor(
    private val repository: PVUserRepository
) : UseCase<Long, PVUser>() {
    override suspend fun execute(params: Long): PVUser = repository.getPVirtualUser(params)
}
