/*
 * Builds FeaturesViewModel from a gift flag known only at runtime plus an injected use case.
 * Creator lets the app component hand out a factory given only the flag.
 */
package com.jalmenia.settlements.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase

class FeaturesViewModelFactory(
    private val needToShowGiftThisTime: Boolean,
    private val setNeedToShowGiftThisTimeUseCase: SetNeedToShowGiftThisTimeUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A FeaturesViewModel is returned, cast to T, whatever modelClass is requested.
        @Suppress("UNCHECKED_CAST")
        return FeaturesViewModel(
            needToShowGiftThisTime,
            setNeedToShowGiftThisTimeUseCase
        ) as T
    }

    interface Creator {
        fun create(needToShowGiftThisTime: Boolean): FeaturesViewModelFactory
    }
}
