/*
 * Reruns the editable check whenever the observed transaction changes, ignoring the passed value.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PTransaction

internal class EditableOnTransactionChange(private val setEditable: EditableChecker) : Observer<PTransaction> {

    override fun onChanged(t: PTransaction?) {
        setEditable()
    }
}
