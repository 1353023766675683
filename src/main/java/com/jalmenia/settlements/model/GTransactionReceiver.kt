/*
 * Marks a transaction's receiver as either one specific user or several users.
 */
package com.jalmenia.settlements.model

sealed class GTransactionReceiver {

    data class Target(val user: GVUser) : GTransactionReceiver()

    object Multiple : GTransactionReceiver()
}
