/*
 * Builds a MyExpensesViewModel scoped to the given fragment. It reuses the fragment's cached
 * common factory or takes one from the app component and caches it on the fragment.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.jalmenia.settlements.App
import com.jalmenia.settlements.ui.base.BaseFragment

class MyExpensesViewModelProvider(private val fragment: BaseFragment) : () -> ViewModel {
    override fun invoke(): MyExpensesViewModel {
        // The factory is stored on the fragment so later calls skip the component. If no factory
        // is obtained at all, error throws an IllegalStateException.
        val viewModelFactory = fragment.commonVMFactory ?: App.appComponent.provideCommonVMFactory()
            .also {
                fragment.commonVMFactory = it
            }
            ?: error("Failed to inject common VM factory")

        // ViewModelProviders returns the same instance for this fragment on repeated calls until
        // the fragment's store is cleared.
        return ViewModelProviders.of(fragment, viewModelFactory).get(MyExpensesViewModel::class.java)
    }
}
