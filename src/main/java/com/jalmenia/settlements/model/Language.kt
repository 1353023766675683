/*
 * Supported languages with an id, codes and name resource; locale is rebuilt from the language
 * code alone on each access.
 */
package com.jalmenia.settlements.model

import com.jalmenia.settlements.R
import java.util.Locale

enum class Language(val id: Long, val code: String, val country: String, val nameId: Int) {
    EN(0, "en", "US", R.string.english),
    RU(1, "ru", "RU", R.string.russian);

    val locale get() = Locale(code)
}
