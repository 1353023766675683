/*
 * Maps the stored intro flag to a launch destination, emitting a new direction whenever the flag
 * flow emits.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.LaunchDirections
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetLaunchDirectionUseCase @Inject constructor(
    val preferences: Preferences,
) : ResultFlowUseCase<Unit, LaunchDirections>() {

    override fun runActual(params: Unit): Flow<LaunchDirections> =
        preferences.needToShowIntro.map {
            // True sends the user to the intro, and false goes straight to the settlements list.
            if (it) LaunchDirections.INTRO
            else LaunchDirections.MY_SETTLEMENTS
        }
}
