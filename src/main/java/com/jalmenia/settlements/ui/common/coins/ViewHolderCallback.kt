/*
 * Callback pair notified when a RecyclerView holder is bound and when it is recycled.
 */
package com.jalmenia.settlements.ui.common.coins

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallback {

    fun onViewHolderBound(holder: RecyclerView.ViewHolder)

    fun onViewHolderRecycled(holder: RecyclerView.ViewHolder)
}
