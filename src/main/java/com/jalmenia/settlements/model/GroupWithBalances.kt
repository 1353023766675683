/*
 * Room query result with an embedded group plus the balance, userBalance and notSettled columns,
 * matched by name.
 */
package com.jalmenia.settlements.model

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class GroupWithBalances(
    @Embedded
    val group: Group,
    @ColumnInfo(name = "balance")
    val balance: Double,
    @ColumnInfo(name = "userBalance")
    val userBalance: Double,
    @ColumnInfo(name = "notSettled")
    val notSettled: Double
)
