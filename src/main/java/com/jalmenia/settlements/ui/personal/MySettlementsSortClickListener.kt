/*
 * Click handler for the sort entry of the toolbar popup: it dismisses the popup, then reports the
 * sort choice to the fragment's view model.
 */
package com.jalmenia.settlements.ui.personal

import android.view.View
import android.widget.PopupWindow

class MySettlementsSortClickListener(
    private val parent: MySettlementsToolbarMenuListener,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        parent.fragment.viewModel.onSortOrderOptionClicked()
    }
}
