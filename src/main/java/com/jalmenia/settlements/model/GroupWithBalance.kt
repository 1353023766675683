/*
 * Room query result pairing an embedded group with a balance column.
 */
package com.jalmenia.settlements.model

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class GroupWithBalance(
    @Embedded
    val group: Group,
    @ColumnInfo(name = "balance")
    val balance: Double
)
