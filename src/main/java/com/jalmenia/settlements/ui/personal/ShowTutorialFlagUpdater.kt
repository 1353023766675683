/*
 * Derives the effective tutorial triple and is recomputed whenever an observer of one of its three
 * inputs fires. A false canShowTutorial, or any launch direction other than MY_SETTLEMENTS, forces
 * FINISHED with no names. A null canShowTutorial does not, and then the pending triple passes
 * through.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.MediatorLiveData
import com.jalmenia.settlements.model.LaunchDirections
import com.jalmenia.settlements.model.TutorialResult

class ShowTutorialFlagUpdater(
    private val output: MediatorLiveData<Triple<TutorialResult, String?, String?>>,
    private val viewModel: MySettlementsViewModel
) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        val canShowTutorial = viewModel.canShowTutorial.value
        val showTutorialPendingFlag = viewModel.showTutorialPendingFlag.value
        val launchDirection = viewModel.launchDirection.value

        if (canShowTutorial == false || launchDirection != LaunchDirections.MY_SETTLEMENTS) {
            output.value = Triple(TutorialResult.FINISHED, null, null)
        } else {
            output.value = showTutorialPendingFlag
        }
    }
}
