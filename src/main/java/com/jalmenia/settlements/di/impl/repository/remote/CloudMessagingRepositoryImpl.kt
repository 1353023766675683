/*
 * Turns Firebase Task callbacks into suspend functions for reading the instance ID token and for
 * topic subscription. Each wrapper suspends until its Task reports an outcome: success resumes the
 * caller, failure cancels with the exception as cause, and cancellation cancels without one. The
 * six public subscribe and unsubscribe overrides all delegate to two private topic helpers.
 */
package com.jalmenia.settlements.di.impl.repository.remote

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.jalmenia.settlements.repository.CloudMessagingRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CloudMessagingRepositoryImpl : CloudMessagingRepository {

    /**
     * Resumes with the token of the instance ID result, so callers get the token string rather
     * than the whole result object.
     */
    override suspend fun getInstanceId() = suspendCancellableCoroutine<String> { continuation ->

        FirebaseInstanceId.getInstance().instanceId
            .addOnCanceledListener { continuation.cancel() }
            .addOnFailureListener(continuation::cancel)
            .addOnSuccessListener { continuation.resume(it.token) }
    }

    /**
     * Resumes with Unit only after the subscription Task succeeds.
     */
    private suspend fun subscribeToTopic(topicId: String) = suspendCancellableCoroutine<Unit> { continuation ->

        FirebaseMessaging.getInstance().subscribeToTopic(topicId)
            .addOnCanceledListener { continuation.cancel() }
            .addOnFailureListener(continuation::cancel)
            .addOnSuccessListener { continuation.resume(Unit) }
    }

    private suspend fun unsubscribeFromTopic(topicId: String) = suspendCancellableCoroutine<Unit> { continuation ->

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId)
            .addOnCanceledListener { continuation.cancel() }
            .addOnFailureListener(continuation::cancel)
            .addOnSuccessListener { continuation.resume(Unit) }
    }

    /**
     * These pairs differ only in the topic string the caller passes.
     */
    override suspend fun subscribeToGroup(topicId: String) = subscribeToTopic(topicId)
    override suspend fun unsubscribeFromGroup(topicId: String) = unsubscribeFromTopic(topicId)

    override suspend fun subscribeToPersonalUser(topicId: String) = subscribeToTopic(topicId)
    override suspend fun unsubscribeFromPersonalUser(topicId: String) = unsubscribeFromTopic(topicId)

    override suspend fun subscribeToPurchase(topicId: String) = subscribeToTopic(topicId)
    override suspend fun unsubscribeFromPurchase(topicId: String) = unsubscribeFromTopic(topicId)

}
