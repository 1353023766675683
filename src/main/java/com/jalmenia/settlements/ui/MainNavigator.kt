/*
 * Contract for setting or resetting a sign-in graph's start destination by id.
 */
package com.jalmenia.settlements.ui

import androidx.annotation.IdRes

interface MainNavigator {
    fun setSignInGraphStartDestination(@IdRes destination: Int)

    fun resetSignInGraphStartDestination()
}
