/*
 * Re-checks the hint state whenever the observed value changes, ignoring the value it receives.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.Observer

internal class ShowHintObserver(
    private val updater: HintStateUpdater
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        updater.updateHint()
    }

}
