/*
 * Asks whether to save before leaving, using the message-dialog layout with the given string
 * resource as its text. Save dismisses the dialog and calls onSaveClicked, while Don't save
 * dismisses it and calls onNavigateUpConfirmed.
 */
package com.jalmenia.settlements.ui.user

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R

class SaveConfirmDialog(private val fragment: UserFragment, private val owner: LifecycleOwner) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        // Inflated without a parent, so the lookups below search this dialog view rather than the
        // fragment's layout.
        val dialogView = fragment.layoutInflater.inflate(R.layout.message_dialog, null, false)
        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setView(dialogView)
            .show()
        with(dialogView) {
            val message = dialogView.findViewById<TextView>(R.id.tv_message)
            message.text = fragment.getString(it)
            val btnSave = dialogView.findViewById<TextView>(R.id.btn_confirmed)
            btnSave.setText(R.string.save)
            btnSave.setOnClickListener {
                dialog.dismiss()
                // Dismissal comes first, so the dialog is closed before the view model reacts.
                fragment.viewModel.onSaveClicked()
            }
            val btnDontSave = dialogView.findViewById<TextView>(R.id.btn_canceled)
            btnDontSave.setText(R.string.do_not_save)
            btnDontSave.setOnClickListener {
                dialog.dismiss()
                fragment.viewModel.onNavigateUpConfirmed()
            }
        }
        dialog.show()
    }

}
