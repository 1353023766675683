/*
 * Declares suspend calls that read an instance id and that subscribe or unsubscribe a topic id in
 * three separate pairs: purchase, group and personal user.
 */
package com.jalmenia.settlements.repository

interface CloudMessagingRepository {
    suspend fun getInstanceId(): String
    suspend fun subscribeToPurchase(topicId: String)
    suspend fun unsubscribeFromPurchase(topicId: String)
    suspend fun subscribeToGroup(topicId: String)
    suspend fun unsubscribeFromGroup(topicId: String)
    suspend fun subscribeToPersonalUser(topicId: String)
    suspend fun unsubscribeFromPersonalUser(topicId: String)
}
