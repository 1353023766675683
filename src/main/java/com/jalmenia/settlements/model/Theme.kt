package com.jalmenia.settlements.model

/**
 * Ids start at 1, so each id is one more than its ordinal.
 */
enum class Theme(val id: Long) {
    CLASSIC(1),
    GREEN(2),
    BLUE(3),
    PURPLE(4), ;

    companion object {
        /**
         * An id that matches no theme gives CLASSIC.
         */
        fun fromId(id: Long): Theme = values().firstOrNull { it.id == id } ?: CLASSIC
    }
}
