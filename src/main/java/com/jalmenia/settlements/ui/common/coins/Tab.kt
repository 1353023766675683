/*
 * Immutable tab record with an optional amount, currency and untyped payload.
 */
package com.jalmenia.settlements.ui.common.coins

import com.jalmenia.settlements.model.Currency

data class Tab(
    val id: Long,
    val text: String,
    val value: Double?,
    val currency: Currency?,
    val data: Any?,
)
