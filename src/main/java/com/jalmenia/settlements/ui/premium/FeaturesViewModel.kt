/*
 * Holds the gift flag for the features screen. When the view model is cleared, it records that the
 * gift should be shown, but only if the flag is set.
 */
package com.jalmenia.settlements.ui.premium

import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeaturesViewModel @Inject constructor(
    private val needToShowGiftThisTime: Boolean,
    private val setNeedToShowGiftThisTimeUseCase: SetNeedToShowGiftThisTimeUseCase
) : BaseViewModel() {

    override fun onCleared() {
        // GlobalScope lets the write run after the view model is gone.
        GlobalScope.launch {
            if (needToShowGiftThisTime) {
                setNeedToShowGiftThisTimeUseCase.execute(true)
            }
        }
        super.onCleared()
    }
}
