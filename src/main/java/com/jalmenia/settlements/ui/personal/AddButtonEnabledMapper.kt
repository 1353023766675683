/*
 * Maps a category list to true when it holds at least one entry, and to false when it is empty.
 */
package com.jalmenia.settlements.ui.personal

import androidx.arch.core.util.Function
import com.jalmenia.settlements.model.CategoryWithAmount

object AddButtonEnabledMapper : Function<List<CategoryWithAmount>, Boolean> {
    override fun apply(input: List<CategoryWithAmount>): Boolean {
        return input.isNotEmpty()
    }
}
