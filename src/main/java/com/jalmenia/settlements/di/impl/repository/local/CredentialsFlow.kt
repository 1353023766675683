/*
 * Wraps a flow of stored JSON strings. Each time it is collected, it decodes every emitted string
 * into Credentials using the Gson instance from PreferencesImpl and passes the result on in the
 * same order.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.api.auth.Credentials
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class CredentialsFlow(
    private val upstream: Flow<String?>,
    private val impl: PreferencesImpl,
) : Flow<Credentials?> {
    override suspend fun collect(collector: FlowCollector<Credentials?>) {
        upstream.collect { credentialsJson ->
            val credentials = credentialsJson?.let {
                impl.gson.fromJson(it, Credentials::class.java)
            }
            collector.emit(credentials)
        }
    }
}
