package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.GTransactionDao
import com.jalmenia.settlements.db.PTransactionDao
import com.jalmenia.settlements.model.GTransaction

// Deletes a group transaction and, when present, its linked P transaction so related records are cleaned up together.
internal suspend fun deleteGroupTransaction(
    transaction: GTransaction,
    gTransactionDao: GTransactionDao,
    pTransactionDao: PTransactionDao
) {
    gTransactionDao.deleteTransaction(transaction.id)
    // A null pTransactionId means there is no linked P transaction, so only the group row is
    // deleted.
    transaction.pTransactionId?.let {
        pTransactionDao.deleteTransaction(it)
    }
}
