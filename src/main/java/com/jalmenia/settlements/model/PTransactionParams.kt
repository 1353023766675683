/*
 * Bundles the sender, receiver, amount and currency of a transaction and passes them through a
 * Parcel in a fixed four-field order. createFromParcel reads that order back unchanged.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable

data class PTransactionParams(
    val senderId: Long,
    val receiverId: Long,
    val amount: Double,
    val currency: Currency
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(senderId)
        parcel.writeLong(receiverId)
        parcel.writeDouble(amount)
        // The currency is sent by name; on read, a null or unknown name makes the !! or valueOf
        // throw.
        parcel.writeString(currency.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PTransactionParams> {
        override fun createFromParcel(parcel: Parcel): PTransactionParams {
            return PTransactionParams(
                senderId = parcel.readLong(),
                receiverId = parcel.readLong(),
                amount = parcel.readDouble(),
                currency = Currency.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PTransactionParams?> {
            return arrayOfNulls(size)
        }
    }
}
