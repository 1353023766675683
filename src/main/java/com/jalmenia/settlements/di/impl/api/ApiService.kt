/*
 * Declares the server's HTTP endpoints for Retrofit, which builds the implementation. Each suspend
 * function sends one request and returns once the response body has been converted into the
 * declared type; a non-2xx status ends the call with an HttpException instead. The endpoints cover
 * expense and full-user data exchange, login and account creation, and create/read/update/delete
 * of expenses, groups and personal records. They also cover sync codes, subscription lookup and
 * attachments. Paths starting with a slash resolve from the host root, and the others resolve
 * relative to the base URL. Authenticator sends user creation and plain login without an
 * Authorization header and tries to add one to every other call.
 */
package com.jalmenia.settlements.di.impl.api

import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.api.ChangePasswordBody
import com.jalmenia.settlements.model.api.CurrencyRates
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
import com.jalmenia.settlements.model.features.PurchaseInfo

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Uploads local expense data to the server's import endpoint and returns the DTO the server
     * sends back.
     */
    @PUT("/expense/import")
    suspend fun exportExpensesData(@Body expenseSyncDataDTO: ExpenseSyncDataDTO): ExpenseSyncDataDTO

    /**
     * Fetches expense data from the server's export endpoint, sending the given string unchanged
     * as the lastExportDate query value.
     */
    @GET("/expense/export")
    suspend fun importExpensesData(@Query("lastExportDate") date: String): ExpenseSyncDataDTO

    /**
     * Sends the full local data set with PUT and receives the server's merged copy in the same DTO
     * type.
     */
    @PUT("/user/info")
    suspend fun sync(@Body fullSyncData: FullSyncDataDTO): FullSyncDataDTO

    @GET("/user/data/export")
    suspend fun importUserData(@Query("lastExportDate") date: String): FullSyncDataDTO

    @GET("/currency/list")
    suspend fun getCurrencyRates(@Query("date") date: String): CurrencyRates

    /**
     * The three-segment path user/login/{encodedData} is exactly what
     * Authenticator.isSignInRequest matches, so this GET goes out without an Authorization header.
     */
    @GET("user/login/{encodedData}")
    suspend fun login(@Path("encodedData") encodedData: String): LoginResponse

    /**
     * A POST to the single segment user is treated as account creation by Authenticator and is
     * sent unauthenticated.
     */
    @POST("user")
    suspend fun createUser(@Body body: UserPairDTO?): UserPairDTO

    /**
     * Unit return: success is signalled only by the absence of an exception.
     */
    @DELETE("/expense/transaction/{transactionId}")
    suspend fun deleteExpenseTransaction(@Path("transactionId") uuid: String)

    @POST("/expense/transaction")
    suspend fun createExpenseTransaction(@Body body: ExpenseTransactionDTO): ExpenseTransactionDTO

    @GET("/expense/transaction/{transactionId}")
    suspend fun getExpenseTransactionByUUID(@Path("transactionId") uuid: String): ExpenseTransactionDTO

    @PUT("/expense/transaction")
    suspend fun updateExpenseTransaction(@Body body: ExpenseTransactionDTO): ExpenseTransactionDTO

    @POST("/expense")
    suspend fun createExpense(@Body body: ExpenseDTO): ExpenseDTO

    @DELETE("/expense/{expenseId}")
    suspend fun deleteExpense(@Path("expenseId") uuid: String)

    @PUT("/expense")
    suspend fun updateExpense(@Body body: ExpenseDTO): ExpenseDTO

    @GET("/expense/{expenseId}")
    suspend fun getExpenseByUUID(@Path("expenseId") uuid: String): ExpenseDTO

    /**
     * The return type is nullable, so callers must handle a null user.
     */
    @GET("/user/full")
    suspend fun getFullUser(): FullUserDTO?

    @POST("/group")
    suspend fun createGroup(@Body body: GroupDTO?): GroupDTO

    @POST("group/transaction")
    suspend fun createGTransaction(@Body body: GTransactionDTO?): GTransactionDTO

    @POST("/group/virtualUser")
    suspend fun createGVirtualUser(@Body body: GVUserDTO?): GVUserDTO

    @DELETE("group/transaction/{uuid}")
    suspend fun deleteGTransaction(@Path("uuid") uuid: String)

    @DELETE("/group/virtualUser/{uuid}")
    suspend fun deleteGVirtualUser(@Path("uuid") uuid: String)

    @GET("/group/transaction/{transactionId}")
    suspend fun getGTransactionByUUID(@Path("transactionId") uuid: String): GTransactionDTO

    @GET("/group/virtualUser/{uuid}")
    suspend fun getGVirtualUserByUuid(@Path("uuid") uuid: String): GVUserDTO

    @GET("/group/list")
    suspend fun getGroups(): List<GroupDTO>

    @GET("/group/{groupId}")
    suspend fun getGroupByUUID(@Path("groupId") uuid: String): GroupDTO

    /**
     * The server reports the outcome of removing group sync as a Boolean rather than a DTO.
     */
    @DELETE("/group/{groupId}/removeSync")
    suspend fun removeGroupSync(@Path("groupId") uuid: String): Boolean

    /**
     * Callers that omit isViewed send isViewed=true, so marking a transaction as not viewed
     * requires passing false explicitly.
     */
    @PUT("/group/transaction/{transactionId}/view")
    suspend fun viewGTransaction(
        @Path("transactionId") id: String,
        @Query("isViewed") isViewed: Boolean = true,
    ): GTransactionDTO

    @PUT("/group")
    suspend fun updateGroup(@Body body: GroupDTO?): GroupDTO

    @PUT("/group/virtualUser")
    suspend fun updateGVirtualUser(@Body body: GVUserDTO?)

    @PUT("/user/fbNotificationId")
    suspend fun updateFCMInstanceId(@Query("fbNotificationId") instanceId: String)

    @POST("/personal/virtualUser")
    suspend fun createPVirtualUser(@Body body: PVUserDTO): PVUserDTO

    @DELETE("/personal/transaction/{uuid}")
    suspend fun deletePTransaction(@Path("uuid") uuid: String)

    @POST("/personal/category")
    suspend fun createPVirtualCategory(@Body body: PVCategoryDTO): PVCategoryDTO

    @PUT("/personal/category/{uuid}/archive")
    suspend fun archivePVCategory(@Path("uuid") uuid: String)

    @DELETE("/personal/category/{uuid}")
    suspend fun deletePVirtualCategory(@Path("uuid") uuid: String)

    @DELETE("/personal/virtualUser/{uuid}")
    suspend fun deletePVirtualUser(@Path("uuid") uuid: String)

    @PUT("/personal/virtualUser")
    suspend fun updatePVirtualUser(@Body body: PVUserDTO?): PVUserDTO

    @PUT("/personal/category")
    suspend fun updatePVirtualCategory(@Body body: PVCategoryDTO?)

    /**
     * Retrofit repeats the query name for each list element, for example pVUserIds=a&pVUserIds=b;
     * null elements are skipped, and a null list sends no parameter at all.
     */
    @PUT("/personal/virtualUser/unarchived")
    suspend fun archivePVUsers(@Query("pVUserIds") uuidList: List<String?>?)

    /**
     * POST /user/full is the second form of account creation that Authenticator leaves without
     * credentials.
     */
    @POST("/user/full")
    suspend fun createFullUser(@Body fullUserDTO: FullUserDTO?): FullUserDTO

    @GET("/personal/transaction/{transactionId}")
    suspend fun getPTransactionByUUID(@Path("transactionId") uuid: String): PTransactionDTO?

    @GET("/personal/virtualUser/{virtualUserId}")
    suspend fun getPVUserByUUid(@Path("virtualUserId") uuid: String): PVUserDTO

    @POST("/personal/transaction")
    suspend fun createPTransaction(@Body body: PTransactionDTO): PTransactionDTO

    @PUT("/personal/transaction/{transactionId}/view")
    suspend fun viewPTransaction(
        @Path("transactionId") id: String,
        @Query("isViewed") isViewed: Boolean = true,
    ): PTransactionDTO

    @PUT("/personal/transaction")
    suspend fun updatePTransaction(@Body body: PTransactionDTO?): PTransactionDTO

    /**
     * Looks up what a synchronization code refers to before syncPVUser is called with the same
     * code.
     */
    @GET("/personal/virtualUser/sync/info")
    suspend fun getSyncInfo(@Query("synchronizationCode") syncCode: String): SyncInfo

    @PUT("/personal/virtualUser/{virtualUserId}/trsConfirmation")
    suspend fun updateTransactionsConfirmation(
        @Path("virtualUserId") virtualUserUuid: String,
        @Query("isTrsConfirmed") isTrsConfirmed: Boolean
    ): PVUserDTO

    /**
     * isTransactionsConfirm is sent as a query flag alongside the code; the server returns the
     * resulting SyncUserDTO.
     */
    @POST("/personal/virtualUser/syncPrivateUser")
    suspend fun syncPVUser(
        @Query("synchronizationCode") syncCode: String,
        @Query("isTransactionsConfirm") isTransactionsConfirm: Boolean,
    ): SyncUserDTO

    @DELETE("/personal/virtualUser/{virtualUserId}/removeSync")
    suspend fun unsyncPVUser(@Path("virtualUserId") virtualUserId: String): Boolean

    @PUT("/personal/transaction/{transactionId}/actionApproval")
    suspend fun doActionApproval(
        @Path("transactionId") uuid: String,
        @Query("isApproved") isApproved: Boolean,
    )

    /**
     * The purchase token is placed in the path, so it must not contain characters that would split
     * the path segment.
     */
    @GET("/subscription/purchase/{token}")
    suspend fun getPurchaseByToken(@Path("token") token: String): PurchaseInfo

    @GET("/link/parameters")
    suspend fun getDynamicLinkParameters(): Map<String, String>

    @PUT("/user/premiumDate")
    suspend fun updatePremiumDate(@Query("localDateTime") localDateTime: String): RemoteUser

    @PUT("/user")
    suspend fun updateUser(@Body body: RemoteUser?)

    @GET("/user/settings")
    suspend fun getUserSettings(): Map<String, Boolean>

    @POST("/group/sync/{syncCode}")
    suspend fun syncGroup(@Path("syncCode") syncCode: String): GroupDTO

    /**
     * A null loginEmail makes Retrofit throw IllegalArgumentException before any request is sent,
     * because path parameters must not be null.
     */
    @POST("/user/{loginEmail}/changePassword")
    suspend fun changePassword(
        @Path("loginEmail") loginEmail: String?,
        @Body body: ChangePasswordBody?,
    )

    @POST("/user/{loginEmail}/resetPassword")
    suspend fun resetPassword(@Path("loginEmail") email: String?)

    /**
     * This is a POST, so Authenticator does not treat it as sign-in and adds whatever stored
     * credentials it finds.
     */
    @POST("/oauth/user/login/merge")
    suspend fun userLoginWithMergeByJwt(@Body fullSyncDataDTO: FullSyncDataDTO): LoginResponse

    /**
     * With four path segments and the POST method, this does not match isSignInRequest, so stored
     * credentials are attached when present.
     */
    @POST("/user/login/merge/{encodedData}")
    suspend fun loginWithMerge(
        @Path("encodedData") encodedData: String,
        @Body fullSyncDataDTO: FullSyncDataDTO): LoginResponse

    /**
     * The file is sent as a multipart part; Retrofit omits a null part.
     */
    @Multipart
    @POST("/attachment")
    suspend fun uploadAttachment(@Part filePart: MultipartBody.Part?)

    @DELETE("/attachment")
    suspend fun deleteAttachment(@Query("path") path: String?)

    /**
     * The body is streamed rather than buffered, and the caller must close the ResponseBody to
     * release the connection.
     */
    @GET("/attachment")
    suspend fun downloadAttachment(@Query("path") path: String?): ResponseBody

    @GET("/attachment/list")
    suspend fun getAllPaths(): List<String>
}
