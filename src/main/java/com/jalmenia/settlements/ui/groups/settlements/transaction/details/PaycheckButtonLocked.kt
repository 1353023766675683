/*
 * Locked unless paid is exactly true; null counts as unpaid.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

object PaycheckButtonLocked : (Boolean?) -> Boolean {
    override fun invoke(
        paid: Boolean?
    ): Boolean {
        return paid != true
    }
}
