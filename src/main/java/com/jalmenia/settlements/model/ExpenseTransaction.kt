/*
 * Defines the expense transaction model and an extension that converts it into an
 * ExpenseTransactionDTO.
 */
package com.jalmenia.settlements.model

import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO

import java.util.Date

/**
 * id defaults to 0L, uuid to null and isSynced to false when not given.
 */
data class ExpenseTransaction(
    val id: Long = 0L,
    val uuid: String? = null,
    val date: Date,
    val receipt: String?,
    val amount: Double,
    val rate: Double,
    val description: String?,
    val currency: Currency,
    val expenseId: Long?,
    val isSynced: Boolean = false
)

/**
 * Fills the DTO positionally: date goes in three times, description twice with null becoming an
 * empty string, and expenseUUID comes from the caller.
 */
fun ExpenseTransaction.toDTO(expenseUUID: String? = null): ExpenseTransactionDTO =
    ExpenseTransactionDTO(
        this.amount,
        this.date, this.date,
        this.currency,
        this.date,
        this.description ?: "",
        this.description ?: "",
        this.id,
        this.uuid,
        this.rate,
        this.receipt,
        expenseUUID,
        this.expenseId
    )
