/*
 * Models notification events as a closed set of cases: a payload-free None, creations, updates and
 * deletions of PTransaction, GTransaction and GVUser, group changes, and a trial-days sync for a
 * user. Each event case is a data class, so equality, hashing and copy come from its constructor
 * fields. The three abstract bases group the creation, update and deletion cases of one kind, so
 * callers can read shared properties without matching each case.
 */
package com.jalmenia.settlements.model.gcm

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUser

sealed class UINotification {
    /**
     * None is a singleton object, so there is only one instance, compared by identity, and it
     * carries no data.
     */
    object None : UINotification()
    /**
     * This base is abstract rather than sealed, so an exhaustive when over UINotification must
     * match PTransactionAction itself; matching only its three data classes is not enough.
     */
    abstract class PTransactionAction : UINotification() {
        abstract val initiator: PVUser
        abstract val transaction: PTransaction
        abstract val askConfirmation: Boolean
    }
    data class PTransactionCreation(override val initiator: PVUser, override val transaction: PTransaction,
                                    override val askConfirmation: Boolean = false) : PTransactionAction()
    data class PTransactionUpdate(override val initiator: PVUser, override val transaction: PTransaction,
                                  override val askConfirmation: Boolean = false) : PTransactionAction()
    data class PTransactionDeletion(override val initiator: PVUser, override val transaction: PTransaction,
                                    override val askConfirmation: Boolean = false) : PTransactionAction()
    data class TrialDaysReceivedByUserSync(val syncedUser: PVUser) : UINotification()
    abstract class GTransactionAction : UINotification() {
        abstract val transaction: GTransaction
        abstract val group: Group
    }
    data class GTransactionCreation(override val transaction: GTransaction, override val group: Group) : GTransactionAction()
    data class GTransactionUpdate(override val transaction: GTransaction, override val group: Group) : GTransactionAction()
    data class GTransactionDeletion(override val transaction: GTransaction, override val group: Group) : GTransactionAction()
    /**
     * Group-level events carry only the initiator's name as a String, while PTransactionAction
     * holds a full PVUser.
     */
    data class GroupUpdate(val initiatorName: String, val group: Group) : UINotification()
    data class AddedToGroup(val initiatorName: String, val group: Group) : UINotification()
    abstract class GVUserAction : UINotification() {
        abstract val gvUser: GVUser
        abstract val group: Group
    }
    data class GVUserCreation(override val gvUser: GVUser, override val group: Group) : GVUserAction()
    data class GVUserUpdate(override val gvUser: GVUser, override val group: Group) : GVUserAction()
    data class GVUserDeletion(override val gvUser: GVUser, override val group: Group) : GVUserAction()
}
