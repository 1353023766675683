/*
 * Copies the description of each non-null transaction the observer receives into a string
 * MediatorLiveData; a null transaction leaves the previous description unchanged.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction

internal class DescriptionObserver(
    private val descriptionData: MediatorLiveData<String>
) : Observer<GTransaction?> {
    override fun onChanged(transaction: GTransaction?) {
        transaction?.let {
            descriptionData.value = it.description
        }
    }
}
