/*
 * Room converter that stores ExpenseType by constant name, upper-casing the name on read and
 * passing nulls through.
 */
package com.jalmenia.settlements.model

import androidx.room.TypeConverter

class ExpenseTypeConverter {
  @TypeConverter
  fun fromExpenseType(type: ExpenseType?): String? {
    return type?.name
  }

  @TypeConverter
  fun toExpenseType(name: String?): ExpenseType? {
    return name?.let { ExpenseType.valueOf(name.uppercase()) }
  }
}
