/*
 * Resolves theme attributes of a Context into colors, pixel sizes and drawables. Each helper fills
 * a fresh TypedValue or TypedArray from the current theme, so its result follows whichever theme
 * the Context carries.
 */
package com.jalmenia.settlements

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

private fun TypedValue.isColorValueCompat(): Boolean
{
    // Theme color literals have a type code between the first and last color-int codes; any other
    // type is treated as a resource reference.
    return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT
}

fun Context.getBalanceColor() : ColorStateList
{
    val typedValue = TypedValue()
    // If the theme lacks the attribute, the result is light gray. A literal color is wrapped in a
    // single-state list, and a reference loads the full state list resource.
    return if (theme.resolveAttribute(R.attr.balanceTextColor, typedValue, true))
    {
        if (typedValue.isColorValueCompat())
            ColorStateList.valueOf(typedValue.data)
        else
            ContextCompat.getColorStateList(this, typedValue.resourceId)!!
    }
    else
        ColorStateList.valueOf(Color.LTGRAY)
}

val Context.actionBarSizeAttrValue: Int
    get() {
        val actionBarSize = TypedValue()
        if (!theme.resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true))
        {
            // error throws IllegalStateException, so callers get no fallback size.
            error("actionBarSize attribute value not defined for the current theme")
        }
        // Converts the dimension to pixels for this display; for example, 56dp at density 2.0
        // gives 112.
        return TypedValue.complexToDimensionPixelSize(actionBarSize.data, resources.displayMetrics)
    }

object Styles
{
    // context!! throws NullPointerException for a null context before any lookup happens.
    fun getColorAttributeValue(context: Context?, attributeId: Int) = context!!.getColorAttributeValue(attributeId)
}

fun Context.getColorAttributeValue(attributeId: Int): Int
{
    val value = TypedValue()
    theme.resolveAttribute(attributeId, value, true)
    return value.data
}

@Suppress("unused")
val Context.selectableItemBackground: Drawable?
    get()
    {
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        val typedArray = theme.obtainStyledAttributes(attrs)

        return typedArray.getDrawable(0).also {
            // The drawable is read out before the array is recycled, so it stays usable
            // afterwards.
            typedArray.recycle()
        }
    }
