/*
 * Lists the expense time ranges, each with an id from 0 to 4 and a name string resource.
 */
package com.jalmenia.settlements.model

import androidx.annotation.StringRes
import com.jalmenia.settlements.R

enum class ExpensesPeriod(val id: Long, @StringRes val nameRes: Int) {
  DAY(0, R.string.day),
  WEEK(1, R.string.week),
  MONTH(2, R.string.month),
  YEAR(3, R.string.year),
  ALL(4, R.string.all)
}
