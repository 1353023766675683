/*
 * Holds one user of a group and makes it Parcelable so it can travel through an Android Parcel.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any added, removed or reordered field must change both sides together.
 * Nullable Int, Long and Boolean fields get a leading 1/0 presence flag, while nullable strings
 * rely on Parcel's own null handling for strings.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class GVUser(
        val id: Long = 0L,
        val isMe: Boolean,
        val created: Date,
        val updated: Date,
        val uuid: String?,
        val avatar: String? = null,
        val bankAccount: String? = null,
        val creditCardNumber: String? = null,
        val name: String,
        val ratio: Double,
        val position: Int? = null,
        val groupId: Long,
        val pvUserId: Long? = null,
        val pvUserUuid: String? = null,
        val occupied: Boolean?,
        val isActive: Boolean,
        val isSynced: Boolean = false) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Booleans are written as ints 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt((if (isMe) 1 else 0))
        parcel.writeSerializable(created)
        parcel.writeSerializable(updated)
        parcel.writeString(uuid)
        parcel.writeString(avatar)
        parcel.writeString(bankAccount)
        parcel.writeString(creditCardNumber)
        parcel.writeString(name)
        parcel.writeDouble(ratio)
        // The presence flag tells the reader whether a value follows: position 3 writes 1 then 3,
        // while null writes only 0.
        if (null != position) {
            parcel.writeInt(1)
            parcel.writeInt(position)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(groupId)
        if (null != pvUserId) {
            parcel.writeInt(1)
            parcel.writeLong(pvUserId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pvUserUuid)
        // A present occupied takes two ints (flag 1, then 1 or 0), and null takes one int (0),
        // giving three distinct states.
        if (null != occupied) {
            parcel.writeInt(1)
            parcel.writeInt((if (occupied) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt((if (isActive) 1 else 0))
        parcel.writeInt((if (isSynced) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GVUser> = object : Parcelable.Creator<GVUser> {
            // Each read consumes the next value, so one read out of order shifts every later
            // field; a null name fails at the !! and a null date fails the cast to Date.
            override fun createFromParcel(`in`: Parcel): GVUser {
                return GVUser(
                        id = `in`.readLong(),
                        isMe = `in`.readInt() != 0,
                        created = `in`.readSerializable() as Date,
                        updated = `in`.readSerializable() as Date,
                        uuid = `in`.readString(),
                        avatar = `in`.readString(),
                        bankAccount = `in`.readString(),
                        creditCardNumber = `in`.readString(),
                        name = `in`.readString()!!,
                        ratio = `in`.readDouble(),
                        position = if (`in`.readInt() != 0) `in`.readInt() else null,
                        groupId = `in`.readLong(),
                        pvUserId = if (`in`.readInt() != 0) `in`.readLong() else null,
                        pvUserUuid = `in`.readString(),
                        occupied = if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                        isActive = `in`.readInt() != 0,
                        isSynced = `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GVUser?> {
                return arrayOfNulls(size)
            }
        }

        const val DEFAULT_RATIO = 1.0
    }
}
