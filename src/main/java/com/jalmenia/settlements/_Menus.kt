/*
 * Clears or applies icon tints on single menu items and on whole menus, including their submenus.
 */
package com.jalmenia.settlements

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuItem
import android.os.Build
import androidx.annotation.ColorInt
import androidx.core.internal.view.SupportMenuItem

fun MenuItem.disableIconTint()
{
    // From API 26 the platform setter is used. Before that, only support menu items can clear the
    // tint, and other items are left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        iconTintList = null
    else if (this is SupportMenuItem)
        setIconTintList(null)
}

fun MenuItem.setIconTint(@ColorInt color: Int)
{
    icon?.let { safeIcon ->
        icon = safeIcon.mutate().apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun Menu.setIconTint(@ColorInt color: Int)
{
    for (index in 0 until size())
    {
        val item = getItem(index)
        item.setIconTint(color)
        if (item.hasSubMenu())
            // Recursing through Menu.setIconTint reaches nested submenus at any depth.
            item.subMenu?.setIconTint(color)
    }
}
