/*
 * Gson maps one expense transaction, with amount, rate and a Currency, onto this class. The JSON
 * keys createdTimestamp and updatedTimestamp fill created and updated. expenseFk and
 * expensePhoneFk have the same types as ExpenseDTO's uuid and phoneId.
 */
package com.jalmenia.settlements.model.api.expense

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.Currency
import java.util.Date

/**
 * How the Date fields parse is set by the Gson instance's date format.
 */
data class ExpenseTransactionDTO(
    @SerializedName("amount") val amount: Double,
    @SerializedName("createdTimestamp") val created: Date?,
    @SerializedName("updatedTimestamp") val updated: Date?,
    @SerializedName("currency") val currency: Currency,
    @SerializedName("date") val date: Date,
    @SerializedName("description") val description: String,
    @SerializedName("name") val name: String,
    @SerializedName("phoneId") val phoneId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("rate") val rate: Double,
    @SerializedName("receipt") val receipt: String?,
    @SerializedName("expenseFk") val expenseFk: String?,
    @SerializedName("expensePhoneFk") val expensePhoneFk: Long?,
)
