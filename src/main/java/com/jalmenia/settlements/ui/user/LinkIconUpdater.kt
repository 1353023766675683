/*
 * Sets the sync button's label, text colour and left icon from a link state. Bound states, active
 * or inactive alike, get the unsync label in the badge tint with the synced-cloud icon. Unbound
 * states get the sync label with the user's name in the regular button colour, plus the sync icon.
 * The chosen drawable is stored on the fragment as linkIcon, then drawn on the button.
 */
package com.jalmenia.settlements.ui.user

import android.app.Activity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jalmenia.settlements.R
import com.jalmenia.settlements.getValueFromAttr
import com.jalmenia.settlements.ui.base.UserViewModel

class LinkIconUpdater(
    private val viewModel: UserViewModel,
    private val fragment: UserFragment,
    private val owner: LifecycleOwner
) : (PVUserViewModel.LinkIconVariants) -> Unit {
    override fun invoke(it: PVUserViewModel.LinkIconVariants) {
        // This is null when the view model is not a PVUserViewModel or holds no user, and is then
        // passed on as the name argument.
        val pvUser = (viewModel as? PVUserViewModel)?.pvUser?.value
        fragment.linkIcon = when (it) {
            PVUserViewModel.LinkIconVariants.BOUND_ACTIVE, PVUserViewModel.LinkIconVariants.BOUND_INACTIVE -> {
                fragment.view!!.findViewById<TextView>(R.id.tv_sync)
                    .setText(R.string.unsync_btn)
                fragment.view!!.findViewById<TextView>(R.id.tv_sync).setTextColor(
                    getValueFromAttr(
                        R.attr.badgeTint,
                        fragment.context as Activity
                    )
                )
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_synced_cloud_borderless
                )!!
            }
            PVUserViewModel.LinkIconVariants.NOT_BOUND_ACTIVE, PVUserViewModel.LinkIconVariants.NOT_BOUND_INACTIVE -> {
                fragment.view!!.findViewById<TextView>(R.id.tv_sync).text =
                    fragment.getString(
                        R.string.sync_btn,
                        pvUser?.user?.name
                    )
                fragment.view!!.findViewById<TextView>(R.id.tv_sync).setTextColor(
                    getValueFromAttr(
                        R.attr.regularButtonColor,
                        fragment.context as Activity
                    )
                )
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_sync)!!
            }
        }
        // This reads fragment.linkIcon, so it must run after the when assignment above.
        fragment.view!!.findViewById<TextView>(R.id.tv_sync)
            .setCompoundDrawablesWithIntrinsicBounds(fragment.linkIcon, null, null, null)
    }
}
