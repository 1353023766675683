/*
 * Carries an expense id, amount and currency through an Android Parcel: writeToParcel writes a
 * long, a double, then the currency's enum name, and CREATOR reads them back in that same order.
 */
package com.jalmenia.settlements.model

import android.os.Parcel
import android.os.Parcelable

data class ExpenseTransactionParams(val expenseId: Long, val amount: Double, val currency: Currency) :
    Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(expenseId)
    parcel.writeDouble(amount)
    parcel.writeString(currency.name)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ExpenseTransactionParams> {
      override fun createFromParcel(parcel: Parcel): ExpenseTransactionParams {
        // Reads must follow the write order exactly, and valueOf throws if the stored name matches
        // no Currency constant.
        return ExpenseTransactionParams(
            expenseId = parcel.readLong(),
            amount = parcel.readDouble(),
            currency = Currency.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<ExpenseTransactionParams?> {
        return arrayOfNulls(size)
      }
    }
  }
}
