/*
 * Re-checks the hint state whenever the hint request changes; the new value itself is ignored.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.Observer

internal class RequestHintObserver(
    private val updater: HintStateUpdater
) : Observer<Boolean?> {

    override fun onChanged(requestHint: Boolean?) {
        updater.updateHint()
    }

}
