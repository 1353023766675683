/*
 * Property reference over one MainActivity's navController, exposing it as a KMutableProperty0
 * whose get and set go straight to the activity.
 */
package com.jalmenia.settlements.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SetSignInNavControllerRef(activity: MainActivity) :
    MutablePropertyReference0Impl(activity, MainActivity::class.java, "navController", "getNavController()Landroidx/navigation/NavController;", 0) {
    override fun get(): Any = (receiver as MainActivity).navController
    override fun set(value: Any?) {
        (receiver as MainActivity).navController = (value as NavController)
    }
}
