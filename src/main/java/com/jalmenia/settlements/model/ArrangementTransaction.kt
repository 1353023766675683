/*
 * A parcelable record of one money transfer between two users. Both users are written inline into
 * the same parcel, so writing and reading must follow one shared field order.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable

data class ArrangementTransaction(
    val fromUserId: Long,
    val fromUserName: String,
    val fromUser: GVUser,
    val toUserId: Long,
    val toUserName: String,
    val toUser: GVUser,
    val amount: Double,
    val currency: Currency
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(fromUserId)
            writeString(fromUserName)
            // The nested user is written in place with flags 0. createFromParcel reads the fields
            // back in exactly this order, with each user read right after its id and name.
            fromUser.writeToParcel(parcel, 0)
            writeLong(toUserId)
            writeString(toUserName)
            toUser.writeToParcel(parcel, 0)
            writeDouble(amount)
            // The currency is stored by its enum name. Renaming a constant breaks parcels written
            // before the rename, because valueOf throws on an unknown name.
            writeString(currency.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ArrangementTransaction> {
        /**
         * Mirrors writeToParcel field by field. The non-null assertions throw if the parcel does
         * not line up with the written order.
         */
        override fun createFromParcel(parcel: Parcel): ArrangementTransaction {
            return parcel.run {
                ArrangementTransaction(
                    readLong(),
                    readString()!!,
                    GVUser.CREATOR.createFromParcel(parcel),
                    readLong(),
                    readString()!!,
                    GVUser.CREATOR.createFromParcel(parcel),
                    readDouble(),
                    Currency.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<ArrangementTransaction?> {
            return arrayOfNulls(size)
        }

    }
}
