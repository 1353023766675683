package com.jalmenia.settlements.di.impl.repository.local

import android.content.Context
import androidx.room.withTransaction
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.RealUser
import com.jalmenia.settlements.model.api.SyncUserDTO
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.repository.UserRepository
import java.util.Date

/**
 * Stores users together with the data that comes with them: a signed-in user's whole account, a
 * person linked through a sync code, or a person edited along with its transactions. Server paths
 * of avatars and receipts are stored as the local paths the files are downloaded to.
 */
class UserRepositoryImpl(
    private val context: Context,
    private val database: AppDatabase,
    private val apiService: ApiService,
    private val internalFileProvider: InternalFileProvider
) : UserRepository {

    override suspend fun save(realUser: RealUser, pvUser: PVUser) {
        database.withTransaction {
            database.realUserDao().insertUser(realUser)
            database.pvUserDao().saveUser(pvUser)
        }
    }

    /**
     * The person, its transactions and the group members mirroring it are written together.
     */
    override suspend fun save(pvUser: PVUser, pTransactions: List<PTransaction>, gvUsers: List<GVUser>) {
        database.withTransaction {
            database.pvUserDao().updateUser(pvUser)
            database.pTransactionDao().updateTransactions(pTransactions)
            database.gvUserDao().updateUsers(gvUsers)
        }
    }

    /**
     * Stores the person received when linking with another user, with its transactions, in the
     * given category (the default one when null), and the groups shared with that user.
     * onSuccess runs once everything is stored.
     */
    override suspend fun save(
        bundle: SyncUserDTO,
        category: PVCategory?,
        requestTransactionConfirmation: Boolean,
        onSuccess: (suspend () -> Unit)?
    ) {
        val now = Date()
        database.withTransaction {
            bundle.pvUser?.let { pvUser ->
                val categoryUuid = category?.let { database.pvCategoryDao().getCategory(it.id)?.uuid }
                val person = pvUser.copy(
                    categoryUUID = categoryUuid ?: pvUser.categoryUUID,
                    trsConfirmed = requestTransactionConfirmation,
                    itsMe = false
                )
                val (_, users, transactions) = flattenPersonalDTOs(emptyList(), listOf(person), emptyList())
                database.savePersonalDTOs(emptyList(), users, transactions, now, ::localPath)
                // A category without uuid (not synced yet) is set by id.
                if (categoryUuid == null && category != null) {
                    person.uuid?.let { database.pvUserDao().getUserByUUID(it) }?.let {
                        database.pvUserDao().updateUser(it.copy(categoryId = category.id))
                    }
                }
            }
            database.saveGroupDTOs(bundle.groups.orEmpty(), database.pvUserDao().getMyself(), internalFileProvider)
        }
        onSuccess?.invoke()
    }

    /**
     * Stores the signed-in user's account as the server has it: Myself, the categories with
     * their people and transactions, and the groups. Records already stored are updated.
     */
    override suspend fun save(bundle: FullUserDTO) {
        val now = Date()
        database.withTransaction {
            val (categories, users, transactions) = flattenPersonalDTOs(
                bundle.categories.orEmpty(),
                listOfNotNull(bundle.pvMe?.copy(itsMe = true)),
                emptyList()
            )
            database.savePersonalDTOs(categories, users, transactions, now, ::localPath)
            database.saveGroupDTOs(bundle.groups, database.pvUserDao().getMyself(), internalFileProvider)
        }
    }

    /**
     * The files themselves are downloaded by the caller after saving.
     */
    private suspend fun localPath(serverPath: String?, currentPath: String?): String? =
        internalFileProvider.getAttachmentPath(serverPath) ?: currentPath
}
