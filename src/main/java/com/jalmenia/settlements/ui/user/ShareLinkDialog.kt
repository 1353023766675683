/*
 * Confirms sharing a user, showing the message-dialog layout with share_link formatted around the
 * given string. Share dismisses the dialog and then calls onConfirmedShareUser, which is skipped
 * unless the view model is a PVUserViewModel. Cancel only dismisses.
 */
package com.jalmenia.settlements.ui.user

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.UserViewModel

class ShareLinkDialog(
    private val viewModel: UserViewModel,
    private val fragment: UserFragment,
    private val owner: LifecycleOwner
) : (String) -> Unit {
    override fun invoke(it: String) {
        val dialogView = fragment.layoutInflater.inflate(R.layout.message_dialog, null, false)
        // show() builds and displays the dialog at once, and the buttons are wired afterwards on
        // the same view, so their handlers can dismiss the returned dialog.
        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setView(dialogView)
            .show()
            val tvMessage = dialogView.findViewById<TextView>(R.id.tv_message)
            tvMessage.text = fragment.getString(R.string.share_link, it)
            val btnShare = dialogView.findViewById<TextView>(R.id.btn_confirmed)
            btnShare.setText(R.string.share)
            btnShare.setOnClickListener {
                dialog.dismiss()
                (viewModel as? PVUserViewModel)?.onConfirmedShareUser()
            }
            val btnCancel = dialogView.findViewById<TextView>(R.id.btn_canceled)
            btnCancel.setText(R.string.cancel)
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
    }
}
