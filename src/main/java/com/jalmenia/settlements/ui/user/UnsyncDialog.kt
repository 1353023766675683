/*
 * Asks the user to confirm breaking a sync connection. The message-dialog layout shows
 * break_connection formatted with the given string; Yes triggers onConfirmedUnsync and then
 * dismisses, while No only dismisses.
 */
package com.jalmenia.settlements.ui.user

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.UserViewModel

class UnsyncDialog(
    private val viewModel: UserViewModel,
    private val fragment: UserFragment,
    private val owner: LifecycleOwner
) : (String) -> Unit {
    override fun invoke(it: String) {
        val dialogView = fragment.layoutInflater.inflate(R.layout.message_dialog, null, false)
        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setView(dialogView)
            .show()
            val message = dialogView.findViewById<TextView>(R.id.tv_message)
            message.text = fragment.getString(R.string.break_connection, it)
            val btnYes = dialogView.findViewById<TextView>(R.id.btn_confirmed)
            btnYes.setText(R.string.yes)
            // Unlike the save and share dialogs, the view model is called before dismissal; the
            // call is skipped when the view model is not a PVUserViewModel.
            btnYes.setOnClickListener {
                (viewModel as? PVUserViewModel)?.onConfirmedUnsync()
                dialog.dismiss()
            }
            val btnNo = dialogView.findViewById<TextView>(R.id.btn_canceled)
            btnNo.setText(R.string.no)
            btnNo.setOnClickListener {
                dialog.dismiss()
            }

    }
}
