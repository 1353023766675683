/*
 * Reruns the editable check on each status change; the checker reads the view model itself, so the
 * argument goes unused.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PTransactionStatus

internal class EditableOnStatusChange(private val setEditable: EditableChecker) : Observer<PTransactionStatus> {

    override fun onChanged(t: PTransactionStatus?) {
        setEditable()
    }
}
