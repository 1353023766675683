/*
 * Maps the Theme model to Android style resources and to localized display names.
 */
package com.jalmenia.settlements

import android.content.Context
import androidx.annotation.StyleRes
import com.jalmenia.settlements.model.Theme

object Themes
{
    @StyleRes
    fun resolveAndroidThemeId(themeModel: Theme): Int = com.jalmenia.settlements.resolveAndroidThemeId(themeModel)
}

@StyleRes
fun resolveAndroidThemeId(themeModel: Theme): Int
{
    // This when is exhaustive over Theme, so adding a value stops compilation until both mappings
    // in this file handle it.
    return when (themeModel)
    {
        Theme.CLASSIC -> R.style.AppTheme_Light_Orange
        Theme.GREEN -> R.style.AppTheme_Light_Green
        Theme.BLUE -> R.style.AppTheme_Light_Blue
        Theme.PURPLE -> R.style.AppTheme_Light_Purple
    }
}

fun Theme.toString(context: Context): String = context.getString(
    when (this)
    {
        Theme.CLASSIC -> R.string.theme_classic
        Theme.GREEN -> R.string.theme_green
        Theme.BLUE -> R.string.theme_blue
        Theme.PURPLE -> R.string.theme_purple
    }
)
