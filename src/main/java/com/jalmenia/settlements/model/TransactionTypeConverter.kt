/*
 * Room converter that stores GTransaction.TransactionType by its position in values(), so
 * reordering those constants changes what stored numbers mean, and an out-of-range index throws.
 */
package com.jalmenia.settlements.model

import androidx.room.TypeConverter

class TransactionTypeConverter {
    @TypeConverter
    fun fromGTransactionType(type: GTransaction.TransactionType) = GTransaction.TransactionType.values().indexOf(type)

    @TypeConverter
    fun toGTransactionType(index: Int) = GTransaction.TransactionType.values()[index]
}
