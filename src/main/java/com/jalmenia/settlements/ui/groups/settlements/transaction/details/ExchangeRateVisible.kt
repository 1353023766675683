/*
 * Returns true only when both currencies are non-null and differ; a null or matching pair gives
 * false.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.model.Currency

object ExchangeRateVisible : (Currency?, Currency?) -> Boolean {
    override fun invoke(
        currency: Currency?,
        currency2: Currency?
    ): Boolean {
        return currency != null && currency2 != null && currency != currency2
    }
}
