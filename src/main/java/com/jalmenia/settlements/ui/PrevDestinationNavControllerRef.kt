/*
 * Mutable property reference bound to a MainActivity that reads and writes its navController, so
 * the property can be handed around as a KMutableProperty0.
 */
package com.jalmenia.settlements.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PrevDestinationNavControllerRef(activity: MainActivity) :
    MutablePropertyReference0Impl(activity, MainActivity::class.java, "navController", "getNavController()Landroidx/navigation/NavController;", 0) {
    /**
     * The receiver is the activity passed in, so this cast cannot fail.
     */
    override fun get(): Any = (receiver as MainActivity).navController
    override fun set(value: Any?) {
        (receiver as MainActivity).navController = (value as NavController)
    }
}
