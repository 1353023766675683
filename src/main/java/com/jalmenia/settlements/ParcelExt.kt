/*
 * Writes a Boolean as a single byte, 1 or 0. On reading, only 1 counts as true.
 */
package com.jalmenia.settlements

import android.os.Parcel

fun Parcel.writeBooleanCompat(b: Boolean) {
    writeByte(if (b) 1 else 0)
}

fun Parcel.readBooleanCompat(): Boolean {
    return readByte() == 1.toByte()
}
