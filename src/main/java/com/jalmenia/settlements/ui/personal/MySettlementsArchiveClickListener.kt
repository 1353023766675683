/*
 * Click handler for the archive entry of the toolbar popup: it dismisses the popup, then puts the
 * parent's fragment into contextual mode.
 */
package com.jalmenia.settlements.ui.personal

import android.view.View
import android.widget.PopupWindow

class MySettlementsArchiveClickListener(
    private val parent: MySettlementsToolbarMenuListener,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        parent.fragment.startContextualMode()
    }
}
