/*
 * Window measurements and status bar appearance, read from the decor view and from system
 * resources.
 */
package com.jalmenia.settlements

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import kotlin.math.abs

val Window.statusBarHeight: Int
    get()
    {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top
        val contentViewTop = findViewById<View>(Window.ID_ANDROID_CONTENT).top
        // Distance between the top of the visible frame and the top of the content view; for
        // example, a frame top of 63 and a content top of 0 give 63.
        return abs(contentViewTop - statusBarHeight)
    }

val Window.height: Int
    get() = decorView.measuredHeight

val Window.navigationBarHeight: Int
    get()
    {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Looks up the platform dimension by name. A missing resource gives id 0 and a height of
        // 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

var Window.isStatusBarLight: Boolean
    get()
    {
        return decorView.systemUiVisibility.hasFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
    set(value)
    {
        // The light status bar flag exists only from API 23, so on older versions the setter does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            decorView.systemUiVisibility = if (value)
                decorView.systemUiVisibility.withFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            else
                decorView.systemUiVisibility.minusFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
