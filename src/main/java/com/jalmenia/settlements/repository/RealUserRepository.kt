/*
 * Declares storage for RealUser records: a Flow lookup by id that may emit null, plus suspend
 * writes.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.RealUser
import kotlinx.coroutines.flow.Flow

interface RealUserRepository {
    fun getUser(userId: Long): Flow<RealUser?>
    suspend fun saveUser(user: RealUser)
    suspend fun updateUser(user: RealUser)
    suspend fun deleteUser(user: RealUser)
}
