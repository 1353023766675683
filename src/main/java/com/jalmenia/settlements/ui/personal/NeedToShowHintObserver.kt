/*
 * Re-runs the hint visibility check on each change of the need-to-show-hint flag.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer

class NeedToShowHintObserver(
    private val updater: HintVisibilityUpdater
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        updater.update()
    }
}
