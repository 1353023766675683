/*
 * Shows an OK/Cancel dialog whose message is the string resource passed in; OK dismisses it and
 * ticks the fragment's "is me" checkbox, while Cancel only dismisses it.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R

class ConfirmIsMeDialog(private val fragment: UserFragment, private val owner: LifecycleOwner) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setMessage(it)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The fragment's view must still exist when OK is tapped, since `!!` throws
                // otherwise.
                fragment.view!!.findViewById<MaterialCheckBox>(R.id.chb_is_me).isChecked =
                    true
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

}
