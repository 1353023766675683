/*
 * Turns a stream of stored JSON strings into GoogleCredentials, parsing each upstream value with
 * the Gson held by PreferencesImpl; a null string is passed on as a null credential.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class GoogleCredentialsFlow(
	private val upstream: Flow<String?>,
	private val preferences: PreferencesImpl
) : Flow<GoogleCredentials?> {
	override suspend fun collect(collector: FlowCollector<GoogleCredentials?>) {
		upstream.collect { value ->
			 collector.emit(value?.let {
				 // Parsing runs on each emission, so a malformed string throws out of collect.
				 preferences.gson.fromJson(it, GoogleCredentials::class.java)
			 })
		}
	}
}
