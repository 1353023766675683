/*
 * Holds one group transaction record and lets it travel through an Android Parcel. writeToParcel
 * writes every field in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together. Nullable numbers and the optional expense type are each
 * preceded by an int flag (1 present, 0 absent). Enums are stored by their name string.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable
import com.jalmenia.settlements.R
import java.util.Date

data class GTransaction(
    val id: Long = 0,
    val created: Date,
    val updated: Date,
    val date: Date,
    val uuid: String?,
    val accessCode: String?,
    val receipt: String?,
    val description: String,
    val category: String?,
    val period: Period?,
    val groupId: Long?,
    val type: TransactionType,
    val isViewed: Boolean,
    val createdById: Long,
    val updatedById: Long? = null,
    val isSynced: Boolean = false,
    val pTransactionId: Long? = null,
    val pTransactionUuid: String? = null,
    val expenseType: ExpenseType? = null
) : Parcelable {

    /**
     * Each constant carries a string resource id used as its display label.
     */
    enum class TransactionType(val descriptionId: Int) {
        PAY(R.string.gt_payment),
        SETTLE(R.string.gt_debt_settlement),
        MOVE_TO_PERSONAL(R.string.gt_transfer_to_personal_settlement)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeSerializable(created)
        dest.writeSerializable(updated)
        dest.writeSerializable(date)
        dest.writeString(uuid)
        dest.writeString(accessCode)
        dest.writeString(receipt)
        dest.writeString(description)
        dest.writeString(category)
        // writeValue stores a type tag with the value, so readValue with Period's class loader
        // restores either the Period or null.
        dest.writeValue(period)
        // Presence flag: groupId 5 writes 1 then 5, while null writes only 0, so the reader checks
        // the int before reading a long.
        if (groupId != null) {
            dest.writeInt(1)
            dest.writeLong(groupId)
        } else
            dest.writeInt(0)
        // Stored by name, so reading depends on that constant still existing; valueOf throws
        // IllegalArgumentException for an unknown name.
        dest.writeString(type.name)
        dest.writeInt(if (isViewed) 1 else 0)
        dest.writeLong(createdById)
        if (updatedById != null) {
            dest.writeInt(1)
            dest.writeLong(updatedById)
        } else
            dest.writeInt(0)
        dest.writeInt(if (isSynced) 1 else 0)
        if (pTransactionId != null) {
            dest.writeInt(1)
            dest.writeLong(pTransactionId)
        } else
            dest.writeInt(0)
        dest.writeString(pTransactionUuid)
        // The expense type uses the same flag pattern, followed by its enum name only when
        // present.
        if (expenseType != null) {
            dest.writeInt(1)
            dest.writeString(expenseType.name)
        }
        else
            dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GTransaction> {
        override fun createFromParcel(parcel: Parcel): GTransaction {
            // Arguments are read positionally in exactly the write order, and any mismatch shifts
            // every later field.
            return GTransaction(
                    parcel.readLong(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readValue(Period::class.java.classLoader) as Period?,
                    if (parcel.readInt() != 0)
                        parcel.readLong()
                    else
                        null,
                    TransactionType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    if (parcel.readInt() != 0)
                        parcel.readLong()
                    else
                        null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0)
                        parcel.readLong()
                    else
                        null,
                    parcel.readString(),
                    if (parcel.readInt() != 0)
                        ExpenseType.valueOf(parcel.readString()!!)
                    else
                        null
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<out GTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
