/*
 * Repository over RealUserDao in which each method forwards to one DAO call, with the read
 * returned as a Flow and writes made as suspend calls.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.RealUserDao
import com.jalmenia.settlements.model.RealUser
import com.jalmenia.settlements.repository.RealUserRepository
import kotlinx.coroutines.flow.Flow

class RealUserRepositoryImpl(private val dao: RealUserDao) : RealUserRepository {
	override fun getUser(userId: Long): Flow<RealUser> = dao.getUser(userId)

	/**
	 * The result of insertUser is dropped here, whereas update and delete return the DAO's result.
	 */
	override suspend fun saveUser(user: RealUser) {
		dao.insertUser(user)
	}

	override suspend fun updateUser(user: RealUser) = dao.updateUser(user)

	override suspend fun deleteUser(user: RealUser) = dao.deleteUser(user)
}
