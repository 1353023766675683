package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.MediatorLiveData

internal class HintStateUpdater(
    private val thisApply: MediatorLiveData<Boolean>,
    private val model: GroupSettlementsViewModel
) : () -> Unit {

    override fun invoke() {
        updateHint()
    }

    // Shows the hint once when it is both needed and requested, then clears the request
    fun updateHint() {
        val needToShowHint = model.needToShowHint.value
        val requestedHint = model.requestHint.value
        // A null needToShowHint matches neither branch and keeps the current value.
        if (needToShowHint == true && requestedHint == true) {
            thisApply.value = true
            // Reset so the hint is not shown again until requested anew.
            model.requestHint.value = false
        } else if (needToShowHint == false) {
            thisApply.value = false
        }
    }

}
