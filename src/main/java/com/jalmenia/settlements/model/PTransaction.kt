/*
 * Carries one transaction between a sender id and a receiver id, with its amount, rate, currency,
 * optional period and expense type, and its approval and local flags. It is flattened into an
 * Android Parcel so it can be passed between components. writeToParcel and
 * Creator.createFromParcel must list the fields in exactly the same order and with the same
 * encodings.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PTransaction(
    val id: Long = 0L,
    val uuid: String? = null,
    val date: Date,
    val receipt: String?,
    val amount: Double,
    val rate: Double,
    val description: String?,
    val senderId: Long,
    val receiverId: Long,
    val currency: Currency,
    val period: Period?,
    val approvalStatus: ApprovalStatus,
    val createdByMe: Boolean,
    val isViewed: Boolean,
    val isSynced: Boolean = false,
    val expenseType: ExpenseType? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(uuid)
        // The date is written as a Serializable; the reader casts it straight back to a non-null
        // Date.
        writeSerializable(date)
        writeString(receipt)
        writeDouble(amount)
        writeDouble(rate)
        writeString(description)
        writeLong(senderId)
        writeLong(receiverId)
        // Enums travel as their constant names, and valueOf on the reading side throws if the name
        // matches no constant.
        writeString(currency.name)
        // writeValue tags the value's type, so a null period round-trips; the reader passes
        // Period's class loader to rebuild it.
        writeValue(period)
        writeString(approvalStatus.name)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (createdByMe) 1 else 0)
        writeInt(if (isViewed) 1 else 0)
        writeInt(if (isSynced) 1 else 0)
        // A nullable enum needs a presence flag: 1 is followed by the name, and 0 stands alone.
        // The reader checks the flag before reading a string, so later reads stay aligned.
        if (expenseType != null) {
            writeInt(1)
            writeString(expenseType.name)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PTransaction> {
        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): PTransaction {
            return PTransaction(
                id = parcel.readLong(),
                uuid = parcel.readString(),
                date = parcel.readSerializable() as Date,
                receipt = parcel.readString(),
                amount = parcel.readDouble(),
                rate = parcel.readDouble(),
                description = parcel.readString(),
                senderId = parcel.readLong(),
                receiverId = parcel.readLong(),
                currency = Currency.valueOf(parcel.readString()!!),
                period = parcel.readValue(Period::class.java.classLoader) as Period?,
                approvalStatus = ApprovalStatus.valueOf(parcel.readString()!!),
                createdByMe = parcel.readInt() != 0,
                isViewed = parcel.readInt() != 0,
                isSynced = parcel.readInt() != 0,
                expenseType = if (parcel.readInt() != 0) {
                    ExpenseType.valueOf(parcel.readString()!!)
                } else null
            )
        }

        override fun newArray(size: Int): Array<PTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
