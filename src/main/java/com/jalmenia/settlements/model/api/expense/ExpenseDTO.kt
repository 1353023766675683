/*
 * Gson maps one expense and its nested transactions; the JSON key expenseTransactions fills the
 * expenseTransaction field.
 */
package com.jalmenia.settlements.model.api.expense

import com.google.gson.annotations.SerializedName

/**
 * Only name and isActive are non-nullable; phoneId, uuid, type and the list are nullable.
 */
data class ExpenseDTO(
    @SerializedName("name") val name: String,
    @SerializedName("phoneId") val phoneId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("expenseTransactions") val expenseTransaction: List<ExpenseTransactionDTO>?,
    @SerializedName("active") val isActive: Boolean
)
