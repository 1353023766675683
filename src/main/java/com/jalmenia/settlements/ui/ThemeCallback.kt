/*
 * Callback contract that receives the Theme chosen in a theme change.
 */
package com.jalmenia.settlements.ui

import com.jalmenia.settlements.model.Theme

interface ThemeCallback {
    fun onThemeChanged(newTheme: Theme)
}
