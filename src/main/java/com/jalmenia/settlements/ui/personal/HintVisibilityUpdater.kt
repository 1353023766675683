/*
 * Combines three view model values into the hint's visibility; observers of each value call
 * update, so any change re-runs the check.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.MediatorLiveData
import com.jalmenia.settlements.model.TutorialResult

class HintVisibilityUpdater(
    private val output: MediatorLiveData<Boolean>,
    private val viewModel: MySettlementsViewModel
) : () -> Unit {

    override fun invoke() {
        update()
    }

    fun update() {
        val needToShowHint = viewModel.needToShowHint.value
        val requestHint = viewModel.requestHint.value
        val tutorialResult = viewModel.showTutorialFlag.value?.first

        if (needToShowHint == true &&
            requestHint == true &&
            tutorialResult != null &&
            tutorialResult != TutorialResult.UNDEFINED
        ) {
            output.value = true
            // Resetting the request means the hint is shown once per request.
            viewModel.requestHint.value = false
        } else if (needToShowHint == false) {
            // Other cases, including a null flag, leave the output unchanged.
            output.value = false
        }
    }
}
