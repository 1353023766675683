package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.spinner.ParticipantSelector

internal class ShowMessageDialog(
    private val fragment: GTransactionDetailsFragment,
    private val owner: LifecycleOwner
) : Function1<Int, Unit> {
    /**
     * messageResId is a string resource id. The dismiss listener runs on every dismissal, whether
     * OK, back or an outside tap. requireView throws if the fragment's view is already gone.
     */
    override fun invoke(messageResId: Int) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setMessage(messageResId)
            .setOnDismissListener {
                // Bring the personal member selector into view once the message is closed
                fragment.requireView().findViewById<NestedScrollView>(R.id.scroll_layout).smoothScrollTo(
                    fragment.requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member).x.toInt(),
                    fragment.requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member).y.toInt()
                )
            }
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
