/*
 * Supplies a new lenient Gson on each call, tolerating nonstandard JSON.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonFactory: () -> Gson {
	override fun invoke(): Gson {
		return GsonBuilder().setLenient().create()
	}
}
