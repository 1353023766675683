/*
 * Creates popup windows with the app's popup background that dismiss themselves when the user
 * touches outside them.
 */
package com.jalmenia.settlements

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.os.Build
import androidx.core.content.ContextCompat

fun Context.createPopupWindow(width: Int, height: Int) =
    PopupWindow(this).apply {
        setBackgroundDrawable(ContextCompat.getDrawable(this@createPopupWindow, R.drawable.bg_popup))
        setWidth(width)
        setHeight(height)
        // On API 22 and below the size is also set through setWindowLayoutMode, and up to API 23
        // the popup is made focusable.
        if (Build.VERSION.SDK_INT <= 22)
            setWindowLayoutMode(width, height)
        if (Build.VERSION.SDK_INT <= 23)
            isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setTouchInterceptor { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                // A touch outside the popup dismisses it and is consumed; all other events pass
                // through.
                dismiss(); true
            }
            else false
        }
    }

/**
 * JvmName keeps this wrapper's JVM signature from clashing with the extension, which also compiles
 * to (Context, int, int).
 */
@JvmName("createPopupWindowFor")
fun createPopupWindow(context: Context, width: Int, height: Int) = context.createPopupWindow(width, height)
