package com.jalmenia.settlements.ui.expense.details

// The button stays locked unless the value is explicitly true.
internal object PaycheckButtonLocked : (Boolean?) -> Boolean {
    /**
     * As a function object, it can be passed directly wherever a (Boolean?) -> Boolean mapper is
     * expected.
     */
    override fun invoke(value: Boolean?): Boolean {
        return value != true
    }
}
