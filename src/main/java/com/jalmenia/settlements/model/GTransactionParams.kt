/*
 * Holds the inputs for a group transaction between a sender and a receiver, and writes them into
 * an Android Parcel. createFromParcel reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable

data class GTransactionParams(
    val groupId: Long,
    val senderId: Long,
    val receiverId: Long,
    val whoPaidList: WhoPaidList?,
    val amount: Double?,
    val currency: Currency,
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeLong(senderId)
        parcel.writeLong(receiverId)
        // Each nullable field is preceded by an int flag, 0 for null and 1 for present, so the
        // reader knows whether a value follows.
        if (whoPaidList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            whoPaidList.writeToParcel(parcel, 0)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // Currency is written as its enum constant name and restored with valueOf, so both sides
        // must share the same constants.
        parcel.writeString(currency.name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GTransactionParams> {
        override fun createFromParcel(parcel: Parcel): GTransactionParams {
            return GTransactionParams(
                groupId = parcel.readLong(),
                senderId = parcel.readLong(),
                receiverId = parcel.readLong(),
                whoPaidList = if (parcel.readInt() == 0) null else WhoPaidList.create(parcel),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                currency = Currency.valueOf(parcel.readString()!!),
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GTransactionParams?> {
            return arrayOfNulls(size)
        }
    }
}
