package com.jalmenia.settlements.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class WhoPaidList : ArrayList<WhoPaid>(), Parcelable {

    override fun removeAt(index: Int): WhoPaid {
        return super.removeAt(index)
    }

    companion object {
        /**
         * Builds a new list holding the same entries; later adds or removals on collection don't
         * reach it.
         */
        fun from(collection: Collection<WhoPaid>): WhoPaidList {
            val whoPaidList = WhoPaidList()
            whoPaidList.addAll(collection)
            return whoPaidList
        }
    }
}
