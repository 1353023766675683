/*
 * Builds group and PVUser link strings from a sync id plus parameters, and matches a link string
 * back into a Link.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.Link

interface DynamicLinkRepository {
    suspend fun getGroupLink(syncId: String, parameters: Map<String, String>): String
    suspend fun getPVUserLink(syncId: String, parameters: Map<String, String>): String
    suspend fun match(link: String, params: Map<String, String>): Link
}
