/*
 * Defines the two expenses tabs. toTab resolves the name resource through the given Context and
 * builds a Tab from the enum id, passing null for its last three arguments.
 */
package com.jalmenia.settlements.model

import android.content.Context
import androidx.annotation.StringRes

import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.common.coins.Tab

enum class ExpensesTabs(val id: Long, @StringRes val nameRes: Int) {
  EXPENSES(0, R.string.expenses),
  STATISTICS(1, R.string.statistics);

  fun toTab(context: Context): Tab {
    return Tab(
        id,
        context.getString(nameRes),
        null,
        null,
        null
    )
  }
}
