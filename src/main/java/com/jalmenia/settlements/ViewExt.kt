/*
 * View helpers that resize views, refresh recycler rows, tint compound drawables and find the
 * hosting Activity's window.
 */
package com.jalmenia.settlements

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

fun View.updateLayoutParams(size: Size)
{
    val params = layoutParams as ViewGroup.LayoutParams
    params.width = size.width
    params.height = size.height
    // Reassigning layoutParams makes the view request a new layout; changing the fields alone
    // would not.
    layoutParams = params
}

fun RecyclerView.invalidateChildren()
{
    // workaround to invalidate children in the recycler view w/o losing scroll state
    val savedState = layoutManager?.onSaveInstanceState()
    // Setting the same adapter again makes the recycler rebind every visible row. The state saved
    // just before restores the scroll position.
    adapter = adapter
    layoutManager?.onRestoreInstanceState(savedState)
}

fun TextView.setDrawableColor(@ColorInt color: Int)
{
    val drawables = compoundDrawablesRelative.map {
        // mutate keeps the tint from reaching other views that share this drawable's state; empty
        // slots stay null.
        it?.mutate()?.apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun getWindow(view: View): Window?
    {
        var context = view.context
        while (context != null)
            // Walks the wrapper chain until it reaches an Activity. A context that is neither an
            // Activity nor a wrapper ends the walk with null.
            context = when (context)
            {
                is Activity -> return context.window
                is ContextWrapper -> context.baseContext
                else -> null
            }
        return null
    }
