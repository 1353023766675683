/*
 * Declares the remote operations the app performs: sign-up, sign-in and password handling,
 * attachment transfer, full and expense data sync, and create, read, update and delete calls for
 * expenses, virtual users, categories, groups and transactions. Requests and replies are DTOs, and
 * identifiers travel as String UUIDs, paths or codes. Every member is suspend, so each call needs
 * a coroutine. Apart from the annotation on downloadAttachment, the signatures say nothing about
 * errors.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.PTransaction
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
import java.io.FileNotFoundException

interface ServiceRepository {

    suspend fun changePassword(login: String, oldPassword: String, newPassword: String)

    suspend fun deleteAttachment(path: String)

    @Throws(FileNotFoundException::class)
    suspend fun downloadAttachment(path: String, filepathToStore: String)

    /**
     * Sends an ExpenseSyncDataDTO and gets one back. importExpensesData fetches the same type by a
     * last-sync date given as a String.
     */
    suspend fun exportExpensesData(expenseData: ExpenseSyncDataDTO): ExpenseSyncDataDTO

    suspend fun getAllPaths(): List<String>

    suspend fun getDynamicLinkParameters(): Map<String, String>

    /**
     * Lookups for expenses, expense transactions, the full user, GTransactions and PTransactions
     * return nullable DTOs. The GV user, group and PV user lookups return non-null ones, so a
     * missing record cannot come back as null from those.
     */
    suspend fun getExpenseByUUID(uuid: String): ExpenseDTO?

    suspend fun getExpenseTransactionByUUID(uuid: String): ExpenseTransactionDTO?

    suspend fun getFullUser(): FullUserDTO?

    suspend fun getGTransactionByUUID(uuid: String): GTransactionDTO?

    suspend fun getGVirtualUserByUuid(uuid: String): GVUserDTO

    suspend fun getGroupByUUID(uuid: String): GroupDTO

    suspend fun getGroups(): List<GroupDTO>

    suspend fun getPTransactionByUUID(uuid: String): PTransactionDTO?

    suspend fun getPVUserByUuid(uuid: String): PVUserDTO

    suspend fun getSyncInfo(code: String): SyncInfo

    suspend fun getUserSettings(): Map<String, Boolean>

    suspend fun importExpensesData(lastSyncDate: String): ExpenseSyncDataDTO

    suspend fun importUserData(lastSyncDate: String): FullSyncDataDTO

    /**
     * loginWithMerge and userLoginWithMergeByJwt both send a FullSyncDataDTO with the login. The
     * JWT variant takes no login or password.
     */
    suspend fun loginWithMerge(login: String, password: String, fullSyncData: FullSyncDataDTO): LoginResponse

    suspend fun resetPassword(email: String)

    suspend fun signIn(login: String, password: String): LoginResponse

    suspend fun signOut(login: String, password: String)

    suspend fun signUp(credentials: UserPairDTO): UserPairDTO

    suspend fun sync(fullSyncDataDTO: FullSyncDataDTO): FullSyncDataDTO

    suspend fun syncGroup(inviteCode: String): GroupDTO

    suspend fun syncPVUser(syncCode: String, isDebtorConfirmation: Boolean): SyncUserDTO

    suspend fun uploadAttachment(filepath: String)

    suspend fun userLoginWithMergeByJwt(fullSyncData: FullSyncDataDTO): LoginResponse

    /**
     * Create and update for expenses and expense transactions return nullable DTOs, as
     * createGTransaction does, so callers must allow for a null reply. The other create and update
     * calls return non-null DTOs or Unit.
     */
    suspend fun createExpense(expense: ExpenseDTO): ExpenseDTO?

    suspend fun updateExpense(expense: ExpenseDTO): ExpenseDTO?

    suspend fun createExpenseTransaction(expenseTransaction: ExpenseTransactionDTO): ExpenseTransactionDTO?

    suspend fun updateExpenseTransaction(expenseTransaction: ExpenseTransactionDTO): ExpenseTransactionDTO?

    suspend fun deleteExpense(uuid: String)

    suspend fun deleteExpenseTransaction(uuid: String)

    suspend fun createFullUser(fullUser: FullUserDTO): FullUserDTO

    suspend fun updateUser(remoteUser: RemoteUser)

    suspend fun updatePremiumDate(localDateTime: String): RemoteUser

    suspend fun deletePVirtualUser(uuid: String)

    suspend fun deleteGVirtualUser(uuid: String)

    suspend fun archivePVUsers(uuids: List<String>)

    suspend fun createPVirtualUser(pvUser: PVUserDTO): PVUserDTO

    suspend fun updatePVirtualUser(pvUser: PVUserDTO): PVUserDTO

    suspend fun updateTransactionsConfirmation(uuid: String, isDebtorConfirmation: Boolean): PVUserDTO

    /**
     * This returns a Boolean outcome, as deleteGroup does. The other delete and archive calls
     * return Unit.
     */
    suspend fun unsyncPVUser(uuid: String): Boolean

    suspend fun updatePVirtualCategory(category: PVCategoryDTO)

    suspend fun createPVirtualCategory(category: PVCategoryDTO): PVCategoryDTO

    suspend fun archivePVCategory(uuid: String)

    suspend fun deletePVCategory(uuid: String)

    suspend fun createGVirtualUser(gvUser: GVUserDTO): GVUserDTO
    suspend fun updateGVirtualUser(gvUser: GVUserDTO)

    suspend fun createGroup(group: GroupDTO): GroupDTO

    /**
     * deleteGroup reports its outcome as a Boolean.
     */
    suspend fun updateGroup(group: GroupDTO): GroupDTO

    suspend fun deleteGroup(uuid: String): Boolean

    suspend fun createGTransaction(gTransaction: GTransactionDTO): GTransactionDTO?

    suspend fun viewGTransaction(transactionUuid: String, isConfirm: Boolean = true): GTransactionDTO

    suspend fun createPTransaction(pTransaction: PTransactionDTO): PTransactionDTO

    suspend fun updatePTransaction(pTransaction: PTransactionDTO): PTransactionDTO
    /**
     * isConfirm defaults to true here and in viewGTransaction, so a call that omits it passes
     * true.
     */
    suspend fun viewPTransaction(transactionUuid: String, isConfirm: Boolean = true): PTransactionDTO

    suspend fun approvePTransaction(transactionUuid: String, isApproved: Boolean)
    /**
     * Unlike deleteGTransaction and deleteExpenseTransaction, which take a UUID String, this takes
     * the local PTransaction model.
     */
    suspend fun deletePTransaction(pTransaction: PTransaction)

    suspend fun deleteGTransaction(uuid: String)

    suspend fun updateFCMInstanceId(instanceId: String)

}
