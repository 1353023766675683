/*
 * Parcelable mutable list of payment entries; the companion parceler writes the elements with
 * writeList and rebuilds a fresh instance from them through from().
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class WhoPaidList : ArrayList<WhoPaid>(), Parcelable {

    override fun removeAt(index: Int): WhoPaid {
        return super.removeAt(index)
    }

    /**
     * The entries are the list's content rather than constructor properties, so they are
     * written and read here.
     */
    companion object : Parceler<WhoPaidList> {
        override fun WhoPaidList.write(parcel: Parcel, flags: Int) {
            parcel.writeList(this)
        }

        /**
         * Each element read back is cast to WhoPaid, and a null list read yields an empty
         * instance.
         */
        override fun create(parcel: Parcel): WhoPaidList =
            from(parcel.readArrayList(WhoPaid::class.java.classLoader).orEmpty().map { it as WhoPaid })

        /**
         * Copies the given collection's elements into a new, separate list instance.
         */
        fun from(collection: Collection<WhoPaid>): WhoPaidList {
            val whoPaidList = WhoPaidList()
            whoPaidList.addAll(collection)
            return whoPaidList
        }
    }
}
