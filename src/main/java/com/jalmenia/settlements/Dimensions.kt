/*
 * Converts between dp, sp and pixels using a context's display metrics, and reports the screen
 * size in pixels. The JvmName wrappers give Java callers plain static functions.
 */
package com.jalmenia.settlements

import android.content.Context
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.WindowManager

fun Float.dpToPx(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // The scale is densityDpi over 160, so 10dp at 480 dpi is 30px.
    return this * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context?): Float = dp.dpToPx(context!!)

fun Float.pxToDp(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    return this / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun Float.spToPx(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // Unlike dpToPx, this goes through TypedValue, so the user's font scale is applied.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)
}

val Context.screenSize: Size
    get() {
        val displayMetrics = DisplayMetrics()
        // Throws IllegalStateException when the service is not a WindowManager.
        val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: throw IllegalStateException("How do you live without WindowManager?")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels
        return Size(width, height)
    }

@JvmName("screenSizeOf")
fun getScreenSize(context: Context): Size = context.screenSize
