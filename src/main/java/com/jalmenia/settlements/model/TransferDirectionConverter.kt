/*
 * Room converter that stores TransferDirection by its id rather than its ordinal, so reordering
 * the constants keeps stored values valid.
 */
package com.jalmenia.settlements.model

import androidx.room.TypeConverter

class TransferDirectionConverter {
    @TypeConverter
    fun fromGTransferDirection(direction: TransferDirection) = direction.id

    @TypeConverter
    fun toGTransferDirection(id: Int) = TransferDirection.values().find { it.id == id }
                                            ?: TransferDirection.RECEIVER
}
