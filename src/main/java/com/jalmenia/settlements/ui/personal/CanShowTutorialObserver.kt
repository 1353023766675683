/*
 * Recomputes the tutorial flag on each can-show-tutorial change; the emitted value is ignored.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer

class CanShowTutorialObserver(
    private val updater: ShowTutorialFlagUpdater
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        updater.update()
    }
}
