/*
 * Maps a friend to that friend's currency, passing null through when there is no friend yet.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PVUser

internal object FriendCurrencyMapper : Function<PVUser?, Currency?> {
    override fun apply(friend: PVUser?): Currency? = friend?.currency
}
