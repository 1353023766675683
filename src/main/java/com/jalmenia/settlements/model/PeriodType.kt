/*
 * Units a Period can count, each with a fixed numeric id.
 */
package com.jalmenia.settlements.model

enum class PeriodType(val id: Long) {
    HOUR(0),
    DAY(1),
    WEEK(2),
    MONTH(3),
    YEAR(4), ;
}
