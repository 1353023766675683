/*
 * Reads and writes currency ratio rows. The bulk insert keeps rows that already exist, while the
 * single insert overwrites them.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalmenia.settlements.model.CurrencyRatio

@Dao
abstract class CurrencyRatioDao {
    @Query("SELECT * FROM currency_ratio")
    abstract suspend fun getAllRatios(): List<CurrencyRatio>

    /**
     * Both stored orientations match, so getRatio(a, b) and getRatio(b, a) return the same row,
     * and its curr1 shows which way round it was saved. The result is null when no row matches.
     */
    @Query("SELECT * FROM currency_ratio WHERE (curr1 = :currId1 AND curr2 = :currId2) OR (curr1 = :currId2 AND curr2 = :currId1)")
    abstract suspend fun getRatio(currId1: Long, currId2: Long): CurrencyRatio?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertRatios(ratios: List<CurrencyRatio>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRatio(ratio: CurrencyRatio): Long
}
