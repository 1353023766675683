/*
 * Context helpers that build a content Uri for a file through FileProvider and size the calculator
 * and drop-down from screen height and density.
 */
package com.jalmenia.settlements

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import androidx.core.content.FileProvider
import java.io.File

fun Context.genFileUri(file: File): Uri {
    return FileProvider.getUriForFile(this, FILE_PROVIDE_AUTHORITY, file)
}

private const val DEF_CALCULATOR_HEIGHT_IN_DP = 360f
private const val MAX_CALCULATOR_HEIGHT_IN_PX = 800

fun Context.computeCalculatorHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)

    // Caps the height at half the screen: 360dp at 320 dpi is 720px, but on a 1280px-tall screen
    // the result is 640.
    return Math.min(
        DEF_CALCULATOR_HEIGHT_IN_DP.dpToPx(this).toInt(),
        size.y / 2
    )
}

@Deprecated(
    "Not a flexible solution. Depends on the fixed drop down item height.",
    ReplaceWith("Calculate actual drop down height according to item height")
)
fun Context.calculateDropDownHeight(itemCount: Int): Int {
    // Gives a negative pixel offset: three items at 160 dpi give -34 * 2 = -68.
    return ((-34f).dpToPx(this) * (itemCount - 1)).toInt()
}
