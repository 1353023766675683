/*
 * Room DAO for rows of user_real, which are written by insertUser or updateUser, observed through
 * getUser and removed by deleteUser.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.RealUser
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RealUserDao {

    /**
     * REPLACE lets insertUser also overwrite an existing row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(user: RealUser)

    @Update
    abstract suspend fun updateUser(user: RealUser)

    /**
     * The Flow emits again whenever the user_real table changes.
     */
    @Query("SELECT * FROM user_real WHERE id = :userId")
    abstract fun getUser(userId: Long): Flow<RealUser>

    @Delete
    abstract suspend fun deleteUser(user: RealUser)

}
