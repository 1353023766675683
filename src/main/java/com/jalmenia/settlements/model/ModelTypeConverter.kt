/*
 * Room converter storing a ModelType as its typeId and reading it back, turning any unmatched id
 * into UNKNOWN.
 */
package com.jalmenia.settlements.model

import androidx.room.TypeConverter

class ModelTypeConverter {
    @TypeConverter
    fun fromModelType(modelType: ModelType): Long =
        modelType.typeId

    @TypeConverter
    fun toModelType(typeId: Long): ModelType =
        ModelType.values().find { it.typeId == typeId } ?: ModelType.UNKNOWN
}
