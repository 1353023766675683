/*
 * Click handler for the edit entry of the toolbar popup: it dismisses the popup, then reports the
 * edit choice to the fragment's view model.
 */
package com.jalmenia.settlements.ui.personal

import android.view.View
import android.widget.PopupWindow

class MySettlementsEditClickListener(
    private val parent: MySettlementsToolbarMenuListener,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        parent.fragment.viewModel.onEditOptionClicked()
    }
}
