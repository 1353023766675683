/*
 * Maps ApprovalStatus to its enum constant name for storage in a text column, and parses that name
 * back on read.
 */
package com.jalmenia.settlements.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.jalmenia.settlements.model.ApprovalStatus
import java.util.Locale

@ProvidedTypeConverter
class ApprovalStatusConverter {
    @TypeConverter
    fun fromApprovalStatus(data: ApprovalStatus): String {
        return data.name
    }

    @TypeConverter
    fun toApprovalStatus(s: String): ApprovalStatus {
        // The input is upper-cased first, so a stored lower-case name still resolves. A string
        // that matches no constant makes valueOf throw IllegalArgumentException.
        return ApprovalStatus.valueOf(s.uppercase(Locale.getDefault()))
    }
}
