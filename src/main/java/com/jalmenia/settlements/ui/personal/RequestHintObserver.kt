/*
 * Re-runs the hint visibility check on each change of the hint request.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer

class RequestHintObserver(
    private val updater: HintVisibilityUpdater
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        updater.update()
    }
}
