/*
 * Lets the user pick one of four themes from a radio group, and keeps the choice only when OK is
 * tapped. At construction the stored theme is read from preferences into both currentTheme and
 * selectedTheme. Changing the radio selection only updates selectedTheme. OK saves the theme and
 * notifies the host activity only if the choice differs from currentTheme, and Cancel drops it.
 */
package com.jalmenia.settlements.ui.settings.theme

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.Flows
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.ui.ThemeCallback
import kotlinx.coroutines.runBlocking

class ThemeChooserDialog(private val activity: Activity) : Dialog(activity) {
    private val preferences: Preferences by lazy {
        App.appComponent.providePreferences()
    }
    private val currentTheme: Theme

    private var selectedTheme: Theme

    init {
        // The stored theme must be read before onCreate, because initUI uses selectedTheme to
        // check the matching button.
        currentTheme = Flows.blockingFirst(preferences.theme)
        selectedTheme = currentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_theme_chooser)

        setupSize()

        initUI()
    }

    private fun setupSize() {
        val window = window ?: return
        // The dialog is six-sevenths of the screen width with integer division, so 1080 px gives
        // 6480 / 7 = 925 px.
        val width = window.context.resources.displayMetrics.widthPixels * 6 / 7
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initUI() {
        val initialThemeId = when (selectedTheme) {
            Theme.CLASSIC -> R.id.btn_classic
            Theme.GREEN -> R.id.btn_green
            Theme.BLUE -> R.id.btn_blue
            Theme.PURPLE -> R.id.btn_purple
        }
        findViewById<RadioGroup>(R.id.rg_themes).check(initialThemeId)
        findViewById<RadioGroup>(R.id.rg_themes).setOnCheckedChangeListener { _, checkedId ->
            val theme = when (checkedId) {
                R.id.btn_blue -> Theme.BLUE
                R.id.btn_classic -> Theme.CLASSIC
                R.id.btn_green -> Theme.GREEN
                R.id.btn_purple -> Theme.PURPLE
                else -> Theme.CLASSIC
            }
            selectedTheme = theme
        }

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { cancel() }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // If the user picks the theme already in use, nothing is saved and no callback fires.
            // The dialog closes in every case.
            if (selectedTheme != currentTheme) {
                handleThemeChange(selectedTheme)
            }
            cancel()
        }
    }

    private fun handleThemeChange(newTheme: Theme) {
        // runBlocking makes the save finish before the activity hears about the change.
        runBlocking {
            preferences.saveTheme(newTheme)
        }
        // An activity that does not implement ThemeCallback only gets the saved preference.
        when (activity) {
            is ThemeCallback -> activity.onThemeChanged(newTheme)
        }
    }
}
