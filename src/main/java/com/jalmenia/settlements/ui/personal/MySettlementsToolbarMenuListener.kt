/*
 * Handles toolbar menu clicks on the settlements screen. Info is forwarded to the view model, and
 * history navigates to the history screen. The more item opens a popup with edit, archive and sort
 * entries. Each entry's listener receives this object and the popup, so it can dismiss the popup
 * and reach the fragment through the internal fragment field.
 */
package com.jalmenia.settlements.ui.personal

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalmenia.settlements.R
import com.jalmenia.settlements.createPopupWindow
import com.jalmenia.settlements.navigateSafely

class MySettlementsToolbarMenuListener(
    internal val fragment: MySettlementsFragment,
    private val toolbar: Toolbar
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                fragment.viewModel.onInfoItemClick()
            }

            R.id.action_history -> {
                fragment.navController.navigateSafely(MySettlementsFragmentDirections.viewHistory())
            }

            R.id.action_more -> {
                // The popup is anchored to the menu item's own view, so this throws if the
                // fragment has no view or the item is not found.
                val anchor = fragment.view?.findViewById<View>(R.id.action_more)
                    ?: throw NullPointerException()

                val popupWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT
                val popupHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT

                val popup = createPopupWindow(fragment.requireContext(), popupWidth, popupHeight)

                // The layout is inflated with no parent, so only the popup window holds it.
                val layout: View = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_personal_actions, null, false)

                layout.findViewById<TextView>(R.id.edit).setOnClickListener(MySettlementsEditClickListener(this, popup))
                layout.findViewById<TextView>(R.id.move_to_archive).setOnClickListener(MySettlementsArchiveClickListener(this, popup))
                layout.findViewById<TextView>(R.id.sort).setOnClickListener(MySettlementsSortClickListener(this, popup))

                fragment.showPopupWindow(layout, anchor, popup)

                return true
            }
        }
        // Any other id also returns true, so every menu click counts as handled.
        return true
    }
}
