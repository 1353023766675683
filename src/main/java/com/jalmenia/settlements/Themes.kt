@file:JvmName("Themes")

package com.jalmenia.settlements

import androidx.annotation.StyleRes
import com.jalmenia.settlements.model.Theme

@StyleRes
fun resolveAndroidThemeId(themeModel: Theme): Int
{
    // Exhaustive when: a new Theme value will not compile until it is mapped here.
    return when (themeModel)
    {
        Theme.CLASSIC -> R.style.AppTheme_Light_Orange
        Theme.GREEN -> R.style.AppTheme_Light_Green
        Theme.BLUE -> R.style.AppTheme_Light_Blue
        Theme.PURPLE -> R.style.AppTheme_Light_Purple
    }
}
