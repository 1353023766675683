/*
 * Connects the app's repository interface to the remote ApiService, and most methods forward their
 * arguments to the matching API call and return its result unchanged. The sign-in paths send email
 * and password as one Base64 string built by encodeData. Every delete method follows one pattern:
 * if the API call throws, a PendingDeletion row with the uuid and model type is written to the
 * local database before the exception is rethrown, and that table is the only local state these
 * methods touch. Attachments are streamed from a response body into a local file, or uploaded as a
 * multipart form part.
 */
package com.jalmenia.settlements.di.impl.repository.remote

import android.util.Base64
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.api.ChangePasswordBody
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.model.api.LoginResponse
import com.jalmenia.settlements.model.api.RemoteUser
import com.jalmenia.settlements.model.api.SyncUserDTO
import com.jalmenia.settlements.model.api.UserPairDTO
import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO
import com.jalmenia.settlements.model.api.group.GTransactionDTO
import com.jalmenia.settlements.model.api.group.GVUserDTO
import com.jalmenia.settlements.model.api.group.GroupDTO
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.model.api.personal.PTransactionDTO
import com.jalmenia.settlements.model.api.personal.PVCategoryDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO
import com.jalmenia.settlements.model.api.personal.SyncInfo
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * The database is used only by markPendingDeletion. Every other method talks to the api alone, so
 * a successful remote call leaves the local database unchanged.
 */
class ServiceRepositoryImpl(
    private val api: ApiService,
    private val database: AppDatabase,
) : ServiceRepository {

    /**
     * Stores a PendingDeletion record for the given uuid and model type. It is called only from
     * the failure branches of the delete methods, so a row is written only when a remote delete
     * threw.
     */
    private suspend fun markPendingDeletion(uuid: String, modelType: ModelType) {
        database.pendingDeletionDao().insert(PendingDeletion(uuid, modelType))
    }

    /**
     * Joins the two values with a single colon and Base64-encodes the bytes. NO_WRAP keeps the
     * result on one line with no trailing newline.
     */
    private fun encodeData(email: String, password: String): String {
        return Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP)
    }

    override suspend fun signUp(userPair: UserPairDTO): UserPairDTO {
        return api.createUser(userPair)
    }

    override suspend fun signIn(email: String, password: String): LoginResponse {
        // Only the encoded email:password string reaches api.login, and the password is never sent
        // on its own.
        val encoded = encodeData(email, password)
        return api.login(encoded)
    }

    override suspend fun signOut(email: String, password: String) {
    }

    override suspend fun changePassword(email: String, currentPassword: String, newPassword: String) {
        // The current and new passwords travel in the request body, while the email is passed to
        // the API as a separate argument.
        val body = ChangePasswordBody(currentPassword, newPassword)
        api.changePassword(email, body)
    }

    override suspend fun resetPassword(email: String) {
        api.resetPassword(email)
    }

    override suspend fun updateUser(user: RemoteUser) {
        api.updateUser(user)
    }

    override suspend fun updateFCMInstanceId(instanceId: String) {
        api.updateFCMInstanceId(instanceId)
    }

    override suspend fun createPVirtualCategory(category: PVCategoryDTO): PVCategoryDTO {
        return api.createPVirtualCategory(category)
    }

    override suspend fun updatePVirtualCategory(category: PVCategoryDTO) {
        api.updatePVirtualCategory(category)
    }

    override suspend fun deletePVCategory(uuid: String) {
        // If the remote delete fails for any reason, the category is recorded as a pending
        // PV_CATEGORY deletion. The same exception is then rethrown, so the caller still sees the
        // failure. A successful call writes nothing locally.
        runCatching { api.deletePVirtualCategory(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.PV_CATEGORY); throw it }
    }

    override suspend fun archivePVCategory(uuid: String) {
        api.archivePVCategory(uuid)
    }

    override suspend fun createPVirtualUser(user: PVUserDTO): PVUserDTO {
        return api.createPVirtualUser(user)
    }

    override suspend fun updatePVirtualUser(user: PVUserDTO): PVUserDTO {
        return api.updatePVirtualUser(user)
    }

    override suspend fun getSyncInfo(syncCode: String): SyncInfo {
        return api.getSyncInfo(syncCode)
    }

    override suspend fun syncPVUser(syncCode: String, isDebtorConfirmation: Boolean): SyncUserDTO {
        return api.syncPVUser(syncCode, isDebtorConfirmation)
    }

    override suspend fun unsyncPVUser(virtualUserId: String): Boolean {
        return api.unsyncPVUser(virtualUserId)
    }

    override suspend fun deletePVirtualUser(uuid: String) {
        // Same failure handling as deletePVCategory, recorded under PV_USER.
        runCatching { api.deletePVirtualUser(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.PV_USER); throw it }
    }

    override suspend fun archivePVUsers(uuidList: List<String>) {
        api.archivePVUsers(uuidList)
    }

    override suspend fun getPVUserByUuid(uuid: String): PVUserDTO {
        return api.getPVUserByUUid(uuid)
    }

    override suspend fun updateTransactionsConfirmation(virtualUserUuid: String, isDebtorConfirmation: Boolean): PVUserDTO {
        return api.updateTransactionsConfirmation(virtualUserUuid, isDebtorConfirmation)
    }

    override suspend fun createPTransaction(transaction: PTransactionDTO): PTransactionDTO {
        return api.createPTransaction(transaction)
    }

    override suspend fun updatePTransaction(transaction: PTransactionDTO): PTransactionDTO {
        return api.updatePTransaction(transaction)
    }

    override suspend fun getPTransactionByUUID(uuid: String): PTransactionDTO? {
        return api.getPTransactionByUUID(uuid)
    }

    override suspend fun approvePTransaction(uuid: String, isApproved: Boolean) {
        api.doActionApproval(uuid, isApproved)
    }

    override suspend fun viewPTransaction(id: String, isViewed: Boolean): PTransactionDTO {
        return api.viewPTransaction(id, isViewed)
    }

    override suspend fun deletePTransaction(transaction: PTransaction) {
        // A transaction with a null uuid returns at once. No API call is made and no pending
        // deletion is recorded for it.
        val remoteUuid = transaction.uuid ?: return
        // The pending row is keyed by the remote uuid, not by any local identifier of the
        // transaction.
        runCatching { api.deletePTransaction(remoteUuid) }
            .getOrElse { markPendingDeletion(remoteUuid, ModelType.P_TRANSACTION); throw it }
    }

    override suspend fun getGVirtualUserByUuid(uuid: String): GVUserDTO {
        return api.getGVirtualUserByUuid(uuid)
    }

    override suspend fun createGVirtualUser(user: GVUserDTO): GVUserDTO {
        return api.createGVirtualUser(user)
    }

    override suspend fun updateGVirtualUser(user: GVUserDTO) {
        api.updateGVirtualUser(user)
    }

    override suspend fun deleteGVirtualUser(uuid: String) {
        // Same failure handling as the other deletes, recorded under GV_USER.
        runCatching { api.deleteGVirtualUser(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.GV_USER); throw it }
    }

    override suspend fun getGroups(): List<GroupDTO> {
        return api.getGroups()
    }

    override suspend fun createGroup(group: GroupDTO): GroupDTO {
        return api.createGroup(group)
    }

    override suspend fun updateGroup(group: GroupDTO): GroupDTO {
        return api.updateGroup(group)
    }

    override suspend fun syncGroup(syncCode: String): GroupDTO {
        return api.syncGroup(syncCode)
    }

    override suspend fun getGroupByUUID(uuid: String): GroupDTO {
        return api.getGroupByUUID(uuid)
    }

    override suspend fun deleteGroup(uuid: String): Boolean {
        // Unlike the other deletes, this returns the Boolean from removeGroupSync. A false result
        // therefore comes from the API itself. A thrown error records a GROUP pending deletion and
        // is rethrown, so it never turns into false.
        return runCatching { api.removeGroupSync(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.GROUP); throw it }
    }

    override suspend fun createGTransaction(transaction: GTransactionDTO): GTransactionDTO {
        return api.createGTransaction(transaction)
    }

    override suspend fun getGTransactionByUUID(uuid: String): GTransactionDTO {
        return api.getGTransactionByUUID(uuid)
    }

    override suspend fun viewGTransaction(id: String, isViewed: Boolean): GTransactionDTO {
        return api.viewGTransaction(id, isViewed)
    }

    override suspend fun deleteGTransaction(uuid: String) {
        // Same failure handling as the other deletes, recorded under G_TRANSACTION.
        runCatching { api.deleteGTransaction(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.G_TRANSACTION); throw it }
    }

    override suspend fun getFullUser(): FullUserDTO? {
        return api.getFullUser()
    }

    override suspend fun createFullUser(fullUserDTO: FullUserDTO): FullUserDTO {
        return api.createFullUser(fullUserDTO)
    }

    override suspend fun loginWithMerge(email: String, password: String, fullSyncDataDTO: FullSyncDataDTO): LoginResponse {
        // Uses the same credential encoding as signIn and also sends the full local data set in
        // the same request.
        val encoded = encodeData(email, password)
        return api.loginWithMerge(encoded, fullSyncDataDTO)
    }

    override suspend fun userLoginWithMergeByJwt(fullSyncDataDTO: FullSyncDataDTO): LoginResponse {
        // No credentials are built here, and only the sync data is passed to the API.
        return api.userLoginWithMergeByJwt(fullSyncDataDTO)
    }

    @Throws(FileNotFoundException::class)
    override suspend fun downloadAttachment(path: String, filepathToStore: String) {
        // The use block closes the response body once copying ends, even if file creation or the
        // copy throws.
        api.downloadAttachment(path).use { source ->

            // Prepare the destination file
            val destinationFile = withContext(Dispatchers.IO) {
                // File creation runs on the IO dispatcher. createNewFile returns false when the
                // file already exists, and that result is ignored, so an existing file is reused.
                // If a parent directory is missing, createNewFile throws an IOException.
                File(filepathToStore).apply { createNewFile() }
            }

            // FileOutputStream opens in truncating mode, so any old contents of an existing file
            // are replaced. It is opened outside withContext, so it runs on the caller's
            // dispatcher. A path that cannot be opened raises FileNotFoundException.
            val fileOutputStream = FileOutputStream(destinationFile)

            // Using .use to ensure streams are closed even if copying fails
            fileOutputStream.use { output ->
                source.source().inputStream().use { it.copyTo(output) }
            }
        }
    }

    override suspend fun uploadAttachment(filepath: String) {
        val file = File(filepath)

        // Ensure the file actually exists on the device
        if (!file.exists()) {
            // The check runs before any request is built, so a missing file never reaches the
            // network.
            throw FileNotFoundException("Cannot upload non-existing file")
        }

        val requestFile = file.asRequestBody("image/*".toMediaType())

        // Multipart part sent under the "file" form field
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        api.uploadAttachment(body)
    }

    override suspend fun deleteAttachment(path: String) {
        api.deleteAttachment(path)
    }

    override suspend fun getAllPaths(): List<String> {
        return api.getAllPaths()
    }

    override suspend fun createExpense(expense: ExpenseDTO): ExpenseDTO {
        return api.createExpense(expense)
    }

    override suspend fun updateExpense(expense: ExpenseDTO): ExpenseDTO {
        return api.updateExpense(expense)
    }

    override suspend fun getExpenseByUUID(uuid: String): ExpenseDTO {
        return api.getExpenseByUUID(uuid)
    }

    override suspend fun deleteExpense(uuid: String) {
        // Same failure handling as the other deletes, recorded under EXPENSE.
        runCatching { api.deleteExpense(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.EXPENSE); throw it }
    }

    override suspend fun importExpensesData(date: String): ExpenseSyncDataDTO {
        // The date string is passed through as given, and its format is not checked here.
        return api.importExpensesData(date)
    }

    override suspend fun exportExpensesData(expenseSyncDataDTO: ExpenseSyncDataDTO): ExpenseSyncDataDTO {
        return api.exportExpensesData(expenseSyncDataDTO)
    }

    override suspend fun createExpenseTransaction(transaction: ExpenseTransactionDTO): ExpenseTransactionDTO {
        return api.createExpenseTransaction(transaction)
    }

    override suspend fun updateExpenseTransaction(transaction: ExpenseTransactionDTO): ExpenseTransactionDTO {
        return api.updateExpenseTransaction(transaction)
    }

    override suspend fun getExpenseTransactionByUUID(uuid: String): ExpenseTransactionDTO {
        return api.getExpenseTransactionByUUID(uuid)
    }

    override suspend fun deleteExpenseTransaction(uuid: String) {
        // Same failure handling as the other deletes, recorded under EXPENSE_TRANSACTION.
        runCatching { api.deleteExpenseTransaction(uuid) }
            .getOrElse { markPendingDeletion(uuid, ModelType.EXPENSE_TRANSACTION); throw it }
    }

    override suspend fun updatePremiumDate(localDateTime: String): RemoteUser {
        // The new premium date is sent as a plain string, and the server's updated RemoteUser is
        // returned.
        return api.updatePremiumDate(localDateTime)
    }

    override suspend fun sync(fullSyncDataDTO: FullSyncDataDTO): FullSyncDataDTO {
        // Sends the full local data set and returns whatever FullSyncDataDTO the server replies
        // with. This method does not write that reply to the database.
        return api.sync(fullSyncDataDTO)
    }

    override suspend fun getDynamicLinkParameters(): Map<String, String> {
        return api.getDynamicLinkParameters()
    }

    override suspend fun getUserSettings(): Map<String, Boolean> {
        return api.getUserSettings()
    }

    override suspend fun importUserData(lastImportDate: String): FullSyncDataDTO {
        // The last import date is forwarded unchanged, and the returned data is not stored here.
        return api.importUserData(lastImportDate)
    }
}
