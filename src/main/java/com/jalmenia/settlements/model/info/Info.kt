/*
 * Models info entries as a closed set of Parcelable types that each carry a title string resource
 * id: Item adds a body string id, Link adds a URL, and List holds nested entries plus an optional
 * description. Each subclass's writeToParcel writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two must always be changed together. List writes each
 * child with writeParcelable, so parcelling recurses into every child's own writer, and reading it
 * back goes through that child's CREATOR.
 */
package com.jalmenia.settlements.model.info

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class Info : Parcelable {

    abstract val titleStringId: Int

    data class Item(
            override val titleStringId: Int,
            val bodyStringId: Int
    ) : Info() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleStringId)
            dest.writeInt(bodyStringId)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(`in`: Parcel) =
                        Item(
                                `in`.readInt(),
                                `in`.readInt()
                        )

                override fun newArray(size: Int) = arrayOfNulls<Item?>(size)
            }
        }
    }

    data class Link(
            override val titleStringId: Int,
            val url: String
    ) : Info() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleStringId)
            dest.writeString(url)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Link> {
                // The non-null assertion on readString holds because url is a non-nullable String,
                // so writeToParcel always writes a real string.
                override fun createFromParcel(`in`: Parcel) =
                        Link(
                                `in`.readInt(),
                                `in`.readString()!!
                        )

                override fun newArray(size: Int): Array<Link?> = arrayOfNulls<Link?>(size)
            }
        }
    }

    data class List(
            override val titleStringId: Int,
            val items: kotlin.collections.List<Info>,
            @StringRes
            val description: Int? = null
    ) : Info() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleStringId)
            // The child count goes first so createFromParcel knows how many entries to read back;
            // an empty list writes just 0.
            dest.writeInt(items.size)
            items.forEach {
                dest.writeParcelable(it, flags)
            }
            // An int alone cannot mark absence, so a 1/0 flag comes before the optional
            // description: null writes only 0, while a value such as 42 writes 1 and then 42.
            dest.writeInt(if (description != null) 1 else 0)
            description?.let { dest.writeInt(it) }
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<List> {
                override fun createFromParcel(`in`: Parcel) =
                        List(
                                `in`.readInt(),
                                `in`.readInt().let { size ->
                                    ArrayList<Info>(size).apply {
                                        repeat(
                                                times = size
                                        ) {
                                            // Each child is read with List's class loader so the
                                            // nested Info subclasses named in the parcel can be
                                            // resolved; the non-null assertion relies on items
                                            // never holding null.
                                            add(
                                                    `in`.readParcelable(
                                                            List::class.java.classLoader
                                                    )!!
                                            )
                                        }
                                    }
                                },
                                if (`in`.readInt() != 0) `in`.readInt() else null
                        )

                override fun newArray(size: Int) = arrayOfNulls<List?>(size)
            }
        }
    }
}
