/*
 * One coin shown in the coin grid: display fields, its value and currency, flags for the main,
 * removable, active and bound states, and an untyped data payload that callers cast to the type
 * they expect.
 */
package com.jalmenia.settlements.ui.common.coins

import com.jalmenia.settlements.model.Currency

data class Coin(
    val id: Long,
    val isMain: Boolean,
    val name: String,
    val imageDrawableId: Int? = null,
    val imageSrc: String?,
    val placeholderDrawableId: Int?,
    val value: Double,
    val currency: Currency?,
    val isRemovable: Boolean,
    val isActive: Boolean,
    val isBound: Boolean? = null,
    val data: Any
) {
    @Deprecated("Check type before accessing data", ReplaceWith("val data: T? = Coin.data as? T"))
    @Suppress("UNCHECKED_CAST")
    fun <T> castData(): T = data as T
}
