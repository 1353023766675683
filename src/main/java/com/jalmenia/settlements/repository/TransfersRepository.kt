/*
 * Declares access to group transfers: a suspend bulk update and two Flow queries keyed by a Long
 * id.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.GTransfer
import kotlinx.coroutines.flow.Flow

interface TransfersRepository {
    suspend fun updateTransfers(transfers: List<GTransfer>)

    fun getTransfersForGroup(groupId: Long): Flow<List<GTransfer>>

    fun getGTransfers(id: Long): Flow<List<GTransfer>>
}
