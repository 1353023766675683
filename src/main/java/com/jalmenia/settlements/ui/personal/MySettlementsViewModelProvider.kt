/*
 * Supplies the settlements view model for a fragment. On the first call it fills the fragment's
 * commonVMFactory from the app component and then reuses it. ViewModelProviders scopes the result
 * to the fragment.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.jalmenia.settlements.App
import com.jalmenia.settlements.ui.base.BaseFragment

class MySettlementsViewModelProvider(private val fragment: BaseFragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        if (fragment.commonVMFactory == null) {
            fragment.commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        // This is reached as null only if the component handed back no factory.
        val commonVMFactory = fragment.commonVMFactory
            ?: throw IllegalStateException("Failed to inject common VM factory")
        return ViewModelProviders.of(fragment, commonVMFactory).get(MySettlementsViewModel::class.java)
    }
}
