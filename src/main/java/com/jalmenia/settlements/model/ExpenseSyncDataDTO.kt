/*
 * Carries one sync payload of expenses, transactions, deleted models and missing picture strings,
 * each read from and written to the JSON keys its SerializedName gives.
 */
package com.jalmenia.settlements.model

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.DeletedModels
import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO

data class ExpenseSyncDataDTO(
    @SerializedName("expenseList") val expenses: MutableList<ExpenseDTO>? = null,
    @SerializedName("transactionList") val transactions: MutableList<ExpenseTransactionDTO>? = null,
    @SerializedName("removeObjects") val deletedModels: MutableList<DeletedModels>? = null,
    @SerializedName("missingPictures") val missingPictures: MutableList<String>? = null
) {
    /**
     * True only when all four lists are null or empty, so a payload holding nothing but missing
     * pictures still counts as non-empty.
     */
    fun isEmpty(): Boolean {
        return deletedModels.isNullOrEmpty()
                && expenses.isNullOrEmpty()
                && transactions.isNullOrEmpty()
                && missingPictures.isNullOrEmpty()
    }
}
