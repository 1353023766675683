/*
 * Exposes groups and their members, transactions and transfers by forwarding most calls to the
 * Room DAOs of one AppDatabase. Writes that touch more than one table run inside
 * database.withTransaction, so a failure in any step rolls back the steps before it. The bundle
 * imports look up an existing group by UUID to choose between insert and update. They then write
 * users, transactions and transfers in that order, because each layer needs the database ids
 * produced by the layer before it.
 */
package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.bundle.GroupBundle
import com.jalmenia.settlements.repository.GroupRepository

/**
 * Holds no state beyond the database, so every call works on whatever the DAOs return at that
 * moment.
 */
internal class GroupRepositoryImpl(
    private val database: AppDatabase,
) : GroupRepository {

    override suspend fun getGroupUUID(groupId: Long) = database.groupDao().getGroupUUID(groupId)
    override suspend fun getGroupCount(): Int = database.groupDao().getGroupCount()
    override fun getGroups() = database.groupDao().getGroups()
    override fun getActiveGroups() = database.groupDao().getActiveGroups()
    override fun getGroup(groupId: Long) = database.groupDao().getGroup(groupId)
    override suspend fun getGroupByUUID(uuid: String) = database.groupDao().getGroupByUUID(uuid)
    override fun getGroupBySyncCode(syncCode: String) = database.groupDao().getGroupBySyncCode(syncCode)
    override suspend fun updateGroup(group: Group) = database.groupDao().updateGroup(group)
    override suspend fun updateGroups(groups: List<Group>) = database.groupDao().updateGroups(groups)

    override suspend fun updateGroupWithTransfers(
        group: Group,
        transfers: List<GTransfer>
    ) = database.withTransaction {
        // The group update and the transfer update share one transaction, so callers never see the
        // new group alongside old transfers.
        database.groupDao().updateGroup(group)
        database.gTransferDao().updateTransfers(transfers)
    }

    override suspend fun deleteGroups(groups: List<Group>) = database.groupDao().deleteGroups(groups)
    override suspend fun deleteGroup(groupId: Long) = database.groupDao().deleteGroup(groupId)
    override suspend fun getLastPositionInGroup(groupId: Long): Int? = database.groupDao().getLastPositionInGroup(groupId)

    override suspend fun createGroup(group: Group, users: List<GVUser>) = database.withTransaction {
        val generatedId = database.groupDao().saveGroup(group)
        // The ids stored on the incoming users are replaced by the id that saveGroup just
        // generated, so the members point at the new row.
        users
            .map { user -> user.copy(groupId = generatedId) }
            .let { database.gvUserDao().insertOrUpdate(it) }
        generatedId
    }

    override suspend fun saveGroup(group: Group) = database.groupDao().saveGroup(group)

    override suspend fun removePersonFromGroup(groupId: Long, userId: Long) {
        database.groupDao().deletePersonFromGroup(groupId, userId)
    }

    override fun getArchivedGroups() = database.groupDao().getArchivedGroups()
    override fun getTransactionWithTransfers(groupId: Long) = database.groupDao().getTransactionWithTransfers(groupId)
    override fun getGroupsByPUserId(pUserId: Long) = database.groupDao().getGroupsByPUserId(pUserId)
    override fun getGroupsByRealBoundPVUserId(realBoundPVUserId: String)
            = database.groupDao().getGroupsByRealBoundPVUserId(realBoundPVUserId)
    override fun getGroupsByGUserId(gUserId: Long) = database.groupDao().getGroupsByGUserId(gUserId)

    // Stores the group (or updates the one with the same UUID), then relinks its users,
    // transactions and transfers to the ids assigned by the database.
    override suspend fun saveGroupBundle(bundle: GroupBundle) = database.withTransaction {
        val gDao = database.groupDao()
        val uDao = database.gvUserDao()
        val tDao = database.gTransactionDao()
        val trDao = database.gTransferDao()
        with(bundle) {
            // A group without a UUID throws NullPointerException here, which aborts the whole
            // transaction; a UUID that is found leads to an update instead of a second insert.
            val groupId = gDao.getGroupByUUID(group.uuid!!)
                .let {
                    if (it == null) gDao.saveGroup(group)
                    else {
                        // The stored id replaces the bundle's id, so the update targets the
                        // existing row even when the bundle carries a different or zero id.
                        gDao.updateGroup(group.copy(id = it.id))
                        it.id
                    }
                }
            val groupUsers = users.map { user -> user.copy(groupId = groupId) }
            val userIds = uDao.insertOrUpdate(groupUsers)
            // The returned ids are paired by index, so insertOrUpdate must return them in input
            // order. For example, users A and B returning [7, 8] become A(id=7) and B(id=8). This
            // local `users` shadows the bundle's list, so later lookups see the database ids.
            val users = groupUsers.mapIndexed { index, user -> user.copy(id = userIds[index]) }
            // The creator must be one of this bundle's users, or IllegalArgumentException rolls
            // everything back. An unmatched updater just leaves updatedById null.
            val groupTransactions = transactions.map { tb ->
                tb.transaction.copy(
                    groupId = groupId,
                    createdById = users.find { u -> u.uuid == tb.creatorUuid }?.id
                        ?: throw IllegalArgumentException("there is no user with uuid = ${tb.creatorUuid}"),
                    updatedById = users.find { u -> u.uuid == tb.updaterUuid }?.id
                )
            }
            val transactionIds = tDao.insertOrUpdate(groupTransactions)
            // This shadows the bundle's `transactions` with copies that carry database ids, and
            // again relies on the returned ids following input order.
            val transactions = groupTransactions.mapIndexed { index, t -> t.copy(id = transactionIds[index]) }
            // Each transfer must match a bundle user and a bundle transaction by UUID. Otherwise
            // `!!` throws and the transaction is rolled back.
            val transfers = transfers.map { tr ->
                val user = users.find { it.uuid == tr.userUUID }!!
                tr.transfer.copy(
                    transactionId = transactions.find { it.uuid == tr.transactionUUID }!!.id,
                    userId = user.id
                )
            }
            trDao.insertOrUpdate(transfers)
            // The returned value is the local id of the group, whether it was newly inserted or
            // updated.
            groupId
        }
    }

    /**
     * Runs the same import as saveGroupBundle for each bundle, all inside one transaction. A
     * single bad bundle undoes the bundles saved before it, and no group ids are returned.
     */
    override suspend fun saveGroupBundles(bundles: List<GroupBundle>) = database.withTransaction {
        val gDao = database.groupDao()
        val uDao = database.gvUserDao()
        val tDao = database.gTransactionDao()
        val trDao = database.gTransferDao()
        bundles.forEach {
            with(it) {
                val groupId = gDao.getGroupByUUID(group.uuid!!)
                    .let { g ->
                        if (g == null) gDao.saveGroup(group)
                        else {
                            gDao.updateGroup(group.copy(id = g.id))
                            g.id
                        }
                    }
                // Users, transactions and transfers are matched only within the current bundle, so
                // UUIDs from another bundle in the list never resolve here.
                val groupUsers = users.map { user -> user.copy(groupId = groupId) }
                val userIds = uDao.insertOrUpdate(groupUsers)
                val users = groupUsers.mapIndexed { index, user -> user.copy(id = userIds[index]) }
                val groupTransactions = transactions.map { tb ->
                    tb.transaction.copy(
                        groupId = groupId,
                        createdById = users.find { u -> u.uuid == tb.creatorUuid }?.id
                            ?: throw IllegalArgumentException("there is no user with uuid = ${tb.creatorUuid}"),
                        updatedById = users.find { u -> u.uuid == tb.updaterUuid }?.id
                    )
                }
                val transactionIds = tDao.insertOrUpdate(groupTransactions)
                val transactions = groupTransactions.mapIndexed { index, t -> t.copy(id = transactionIds[index]) }
                val transfers = transfers.map { tr ->
                    val user = users.find { u -> u.uuid == tr.userUUID }!!
                    tr.transfer.copy(
                        transactionId = transactions.find { t -> t.uuid == tr.transactionUUID }!!.id,
                        userId = user.id
                    )
                }
                trDao.insertOrUpdate(transfers)
            }
        }
    }
}
