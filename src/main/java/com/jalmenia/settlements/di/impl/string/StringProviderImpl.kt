/*
 * Implements StringProvider by resolving string resource ids through the Context it holds, so
 * callers need no Context themselves.
 */
package com.jalmenia.settlements.di.impl.string

import android.content.Context

import androidx.annotation.StringRes

import com.jalmenia.settlements.string.StringProvider

internal class StringProviderImpl(
    private val context: Context
) : StringProvider {
    override fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }
}
