/*
 * Gson-mapped rates response: base currency code, code-to-rate map, success flag, and date and
 * timestamp as raw strings.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName

data class CurrencyRates(
    @SerializedName("base")
    val base: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("rates")
    val rates: Map<String, Double>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("timestamp")
    val timestamp: String
)
