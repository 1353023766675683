/*
 * Top-level transaction kinds, separate from the nested GTransaction.TransactionType that
 * TransactionTypeConverter handles.
 */
package com.jalmenia.settlements.model

enum class TransactionType {
    G_TRANSACTION,
    P_TRANSACTION,
    EXPENSE_TRANSACTION, ;
}
