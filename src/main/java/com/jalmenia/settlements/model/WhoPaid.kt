/*
 * Parcelable payment entry: a user, amount, currency and rate (default 1.0).
 */
package com.jalmenia.settlements.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WhoPaid(
    val user: GVUser,
    val amount: Double,
    val currency: Currency,
    val rate: Double = 1.0
) : Parcelable
