/*
 * A single stateless dialog button handler that dismisses the dialog whichever button was pressed.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.content.DialogInterface

object DeleteWarningListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
