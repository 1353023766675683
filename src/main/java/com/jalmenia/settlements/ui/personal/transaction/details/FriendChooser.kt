/*
 * Picks the party that isn't myself: the sender if present and not myself, else the receiver under
 * the same test.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.model.PVUser

internal object FriendChooser : Function2<PVUser?, PVUser?, PVUser?> {
    override fun invoke(sender: PVUser?, receiver: PVUser?): PVUser? {
        if (sender == null || sender.isMyself) {
            // Both missing or both myself gives null.
            if (receiver == null || receiver.isMyself) return null
            return receiver
        }
        return sender
    }
}
