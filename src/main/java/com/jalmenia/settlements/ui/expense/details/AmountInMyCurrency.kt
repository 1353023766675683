package com.jalmenia.settlements.ui.expense.details

import com.jalmenia.settlements.arch.toDoubleOrZero

internal object AmountInMyCurrency : Function2<Double?, String?, Double?> {
    override fun invoke(amount: Double?, rate: String?): Double? {
        // Null if either input is null; otherwise the amount is multiplied by the converted rate.
        return if (amount == null || rate == null) null else amount * rate.toDoubleOrZero()
    }
}
