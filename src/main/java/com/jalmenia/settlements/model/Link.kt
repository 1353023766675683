/*
 * Sealed link kinds carrying a sync code; Unknown is one shared object.
 */
package com.jalmenia.settlements.model

sealed class Link(val syncCode: String) {
    object Unknown : Link("")
    class JoinGroup(syncCode: String) : Link(syncCode)
    class SyncPVUser(syncCode: String) : Link(syncCode)
}
