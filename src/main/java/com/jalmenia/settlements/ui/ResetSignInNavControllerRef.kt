/*
 * Mutable property reference tied to one MainActivity, forwarding get and set to its navController
 * so callers can treat it as a KMutableProperty0.
 */
package com.jalmenia.settlements.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ResetSignInNavControllerRef(activity: MainActivity) :
    MutablePropertyReference0Impl(activity, MainActivity::class.java, "navController", "getNavController()Landroidx/navigation/NavController;", 0) {
    override fun get(): Any = (receiver as MainActivity).navController
    /**
     * Any value that is not a NavController makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity).navController = (value as NavController)
    }
}
