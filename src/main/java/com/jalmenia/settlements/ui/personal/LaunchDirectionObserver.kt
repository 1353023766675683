/*
 * Recomputes the tutorial flag whenever the launch direction changes; the updater reads the
 * direction itself.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.LaunchDirections

class LaunchDirectionObserver(
    private val updater: ShowTutorialFlagUpdater
) : Observer<LaunchDirections> {

    override fun onChanged(t: LaunchDirections?) {
        updater.update()
    }
}
