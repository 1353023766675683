/*
 * Resolves the PV user id for a GV user by trying three sources in order: a preference mapping
 * keyed by the GV user's id, then the pvUserId carried on the user, then a repository lookup by
 * pvUserUuid. The first source that yields an id wins.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class GetAssociatedPUserId @Inject constructor(
    private val preferences: Preferences,
    private val pvUserRepository: PVUserRepository,
) :
    ResultUseCase<GVUser, Long>() {
    // -1 stands for "no associated user"
    override suspend fun executeActual(params: GVUser): Long {
        val mappingValue = preferences.getAssociatedPUserId(params.id)
        if (mappingValue != -1L) {
            return mappingValue
        }

        val pvUserId = params.pvUserId
        if (pvUserId != null) {
            return pvUserId
        }

        val pvUserUuid = params.pvUserUuid ?: return -1L

        // The UUID is matched first as a user's own UUID and only then as a real-user UUID; if
        // both lookups miss, -1 is returned.
        val pvUser = pvUserRepository.getUserByUUID(pvUserUuid)
            ?: pvUserRepository.getUserByRealUserUUID(pvUserUuid)

        return pvUser?.id ?: -1L
    }
}
