/*
 * Recomputes the effective tutorial flag whenever the pending tutorial triple changes; the updater
 * reads the pending value itself.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.TutorialResult

class ShowTutorialPendingFlagObserver(
    private val updater: ShowTutorialFlagUpdater
) : Observer<Triple<TutorialResult, String?, String?>> {

    override fun onChanged(t: Triple<TutorialResult, String?, String?>?) {
        updater.update()
    }
}
