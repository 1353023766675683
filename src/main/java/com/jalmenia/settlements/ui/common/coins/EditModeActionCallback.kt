/*
 * Action mode callback for the fragment's edit mode. On creation it finishes any open selector or
 * editor mode, stores the new mode, shows a save button that calls the fragment's save handler,
 * and restyles the status bar. On destroy it turns edit mode off and restores the status bar.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.view.ActionMode

import com.jalmenia.settlements.R

internal class EditModeActionCallback(
    private val fragment: CoinsFragment
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // With no fragment view, returning false refuses to start the mode.
        fragment.view ?: return false
        fragment.selectorActionMode?.finish()
        fragment.editorActionMode?.finish()
        fragment.editorActionMode = mode
        val customView = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.include_contextual_editor_coins, null, false)
        customView.findViewById<TextView>(R.id.btn_save).setOnClickListener {
            fragment.onSaveEdits()
            it.isEnabled = false
        }
        mode.customView = customView
        fragment.syncStatusBarWithContextualMode(true)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        fragment.editModeEnabled = false
        // Clears the field only while it still holds this mode, so a newer mode stored by
        // onCreateActionMode is kept.
        if (fragment.editorActionMode == mode) {
            fragment.editorActionMode = null
        }
        fragment.syncStatusBarWithContextualMode(false)
    }
}
