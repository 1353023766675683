/*
 * Maps a user to the currency it holds, giving null when the user itself is null.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PVUser

internal object MyCurrencyMapper : Function<PVUser?, Currency?> {
    override fun apply(pvUser: PVUser?): Currency? {
        return pvUser?.currency
    }
}
