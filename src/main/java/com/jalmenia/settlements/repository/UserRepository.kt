/*
 * Declares four suspend save overloads that each persist a user together with related data: a
 * RealUser with its PVUser, a PVUser with transactions and group users, a synced bundle, or a full
 * user.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.RealUser
import com.jalmenia.settlements.model.api.SyncUserDTO
import com.jalmenia.settlements.model.api.personal.FullUserDTO

interface UserRepository {
    suspend fun save(realUser: RealUser, pvUser: PVUser)
    suspend fun save(pvUser: PVUser, pTransactions: List<PTransaction>, gvUsers: List<GVUser>)

    /**
     * onSuccess defaults to null and is a suspend lambda, so follow-up work can itself suspend.
     */
    suspend fun save(
        bundle: SyncUserDTO,
        category: PVCategory?,
        requestTransactionConfirmation: Boolean,
        onSuccess: (suspend () -> Unit)? = null
    )

    suspend fun save(bundle: FullUserDTO)

}
