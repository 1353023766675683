package com.jalmenia.settlements.ui.common.coins

/**
 * Lock check that always returns false, for listeners such as CoinTouch.
 */
internal object NeverLocked : () -> Boolean {
    override fun invoke() = false
}
