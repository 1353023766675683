package com.jalmenia.settlements.di.impl.env

import android.content.Context
import com.jalmenia.settlements.env.EnvironmentPreferences
import com.jalmenia.settlements.model.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class EnvironmentPreferencesImpl(context: Context) : EnvironmentPreferences {

    override suspend fun retrieveCurrency(): Currency = withContext(Dispatchers.Default) {
        val code = java.util.Currency.getInstance(Locale.getDefault()).currencyCode
        // When the default locale's currency code matches no Currency entry, USD is returned.
        return@withContext Currency.values().find { it.code == code } ?: Currency.USD
    }
}
