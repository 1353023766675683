/*
 * Fetches view models scoped to a FragmentActivity, so every fragment of that activity gets the
 * same instance.
 */
package com.jalmenia.settlements.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> sharedViewModel(activity: FragmentActivity): T {
    val provider = ViewModelProviders.of(activity)
    return provider.get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.withSharedViewModel(block: T.() -> Unit) {
    // Throws if the fragment is detached, because there is then no activity scope to use.
    val act = activity
        ?: throw IllegalStateException("Fragment is not attached to any activity")
    val provider = ViewModelProviders.of(act)
    block(provider.get(T::class.java))
}
