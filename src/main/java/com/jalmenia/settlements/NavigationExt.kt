/*
 * Navigation helpers: one makes the current destination the toolbar's top-level destination, and
 * two navigate variants log failures instead of throwing them.
 */
package com.jalmenia.settlements

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

fun NavController.setupAsTopDestination(toolbar: Toolbar) {
    val controller = this
    // Must run after a graph is set; otherwise there is no current destination and this throws.
    val startId = currentDestination?.id ?:
        throw IllegalStateException("No current destination found")
    // With only this id at the top level, the toolbar shows no Up arrow here and shows one on
    // deeper destinations.
    val appBarConfiguration =
        AppBarConfiguration.Builder(startId)
            .build()
    NavigationUI.setupWithNavController(toolbar, controller, appBarConfiguration)
}

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("This method simply swallows exceptions")
fun NavController.navigateSafely(directions: NavDirections, extras: Navigator.Extras? = null) {
    // Logs navigation failures instead of crashing
    try {
        if (extras != null) {
            navigate(directions, extras)
        } else {
            navigate(directions)
        }
    } catch (e: Throwable) {
        Log.e("NavController", "Navigation failed", e)
    }
}

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("This method simply swallows exceptions")
fun NavController.navigateSafely(destinationId: Int, args: Bundle? = null) {
    // Logs navigation failures instead of crashing
    try {
        navigate(destinationId, args)
    } catch (e: Throwable) {
        Log.e("NavController", "Navigation failed", e)
    }
}
