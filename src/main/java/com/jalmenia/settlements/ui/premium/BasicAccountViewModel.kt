/*
 * Gives the basic-account screen two things: a pair of feature numbers from
 * GetBasicFeaturesUseCase, and whether the user has a basic account, which is the premium flag
 * negated.
 */
package com.jalmenia.settlements.ui.premium

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.map
import com.jalmenia.settlements.interactor.features.GetBasicFeaturesUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject

class BasicAccountViewModel @Inject constructor(
    private val getBasicFeaturesUseCase: GetBasicFeaturesUseCase,
    private val getIsPremiumUseCase: GetIsPremiumUseCase
) : BaseViewModel() {

    val basicFeatures: LiveData<Pair<Int, Int>> = safeLiveData {
        // Only a non-null success is emitted, and the result passes through onFailureDefault
        // first.
        onFailureDefault(getBasicFeaturesUseCase.execute(Unit)).onSuccessNonNull { emit(it) }
    }

    private val isPremium: LiveData<Boolean> = getIsPremiumUseCase.run().handleErrors().asSafeLiveData()

    /**
     * True exactly when isPremium reports false, so a premium user maps to false.
     */
    val isBasicAccount: LiveData<Boolean> = isPremium.map(false) { it == false }
}
