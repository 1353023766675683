/*
 * Re-runs the hint check on each tutorial triple change, since the hint needs a defined result.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.TutorialResult

class TutorialFlagObserver(
    private val updater: HintVisibilityUpdater
) : Observer<Triple<TutorialResult, String?, String?>> {

    override fun onChanged(t: Triple<TutorialResult, String?, String?>?) {
        updater.update()
    }
}
