/*
 * Declares a suspending lookup for the environment's configured Currency.
 */
package com.jalmenia.settlements.env

import com.jalmenia.settlements.model.Currency

interface EnvironmentPreferences {

    suspend fun retrieveCurrency(): Currency
}
