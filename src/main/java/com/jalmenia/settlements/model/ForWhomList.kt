/*
 * ArrayList of ForWhom that implements Parcelable. writeToParcel writes only the int 1 and no
 * items. createFromParcel reads one int and returns null for 0, otherwise a new empty list, so a
 * round trip yields an empty list.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ForWhomList : ArrayList<ForWhom>(), Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ForWhomList> {
      override fun createFromParcel(parcel: Parcel): ForWhomList? {
        return when (parcel.readInt() == 0) {
          true -> null
          false -> ForWhomList()
        }
      }

      override fun newArray(size: Int): Array<ForWhomList?> {
        return arrayOfNulls(size)
      }
    }
  }
}
