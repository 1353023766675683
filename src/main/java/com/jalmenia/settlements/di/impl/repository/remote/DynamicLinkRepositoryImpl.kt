/*
 * Turns sync ids into Firebase short dynamic links and maps incoming link strings back to Link
 * values. Both directions share the caller's params map: its groupSegment and userSegment entries
 * name the final path segment that tells group links from user links, and the sync id travels as
 * the sync_id query parameter. getGroupLink and getPVUserLink pick a LinkType and delegate to
 * buildDynamicLink, which suspends until the short-link task completes.
 */
package com.jalmenia.settlements.di.impl.repository.remote

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jalmenia.settlements.model.Link
import com.jalmenia.settlements.repository.DynamicLinkRepository
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DynamicLinkRepositoryImpl : DynamicLinkRepository {

    /**
     * The last path segment decides the result, so a link ending in the groupSegment value with
     * sync_id=42 yields JoinGroup("42"). The group key is tested first, so it wins if both keys
     * hold the same value.
     */
    override suspend fun match(link: String, params: Map<String, String>): Link =
        withContext(Dispatchers.Default) {
            val uri = Uri.parse(link)
            val pathSegments = uri.pathSegments
            val syncId = uri.getQueryParameter("sync_id")
            // Without sync_id the path is never inspected and the result is Unknown.
            if (syncId != null) {
                // getOrNull returns null instead of throwing when the path is empty and the index
                // is -1.
                when (pathSegments.getOrNull(pathSegments.size - 1)) {
                    params["groupSegment"] -> Link.JoinGroup(syncId)
                    params["userSegment"] -> Link.SyncPVUser(syncId)
                    else -> Link.Unknown
                }
            } else {
                Link.Unknown
            }
        }

    override suspend fun getGroupLink(syncId: String, parameters: Map<String, String>): String =
        buildDynamicLink(syncId, parameters, LinkType.GROUP)

    override suspend fun getPVUserLink(syncId: String, parameters: Map<String, String>): String =
        buildDynamicLink(syncId, parameters, LinkType.USER)

    /**
     * Wraps Firebase's callback task in a suspending call that returns the short link as a string
     * or throws the task's exception. Each setting is applied only when its key exists in params.
     */
    private suspend fun buildDynamicLink(
        syncId: String,
        params: Map<String, String>,
        linkType: LinkType
    ) = suspendCoroutine<String> { continuation ->
        val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .apply { params["prodDomainUriPrefix"]?.let { setDomainUriPrefix(it) } }

        // Relative segments for the deep link, fallbacks and image are appended to prodLink; the
        // fallback and image URLs are skipped when it is absent.
        val prodLink = params["prodLink"]
        // Deep link carrying the sync id as a query parameter
        fun buildLink(finalSegment: String) =
            Uri.parse("$prodLink$finalSegment?sync_id=$syncId")

        // If the segment key for this link type is missing, no deep link is set.
        when (linkType) {
            LinkType.USER -> params["userSegment"]
            LinkType.GROUP -> params["groupSegment"]
        }?.let { segment -> dynamicLinkBuilder.setLink(buildLink(segment)) }

        val androidParameters = DynamicLink.AndroidParameters.Builder().apply {
            if (prodLink != null) {
                params["androidFallbackSegment"]?.let { segment ->
                    setFallbackUrl(Uri.parse("$prodLink$segment"))
                }
            }
            // The value must parse as an Int, or toInt throws NumberFormatException.
            params["androidMinimumVersion"]?.let { version -> setMinimumVersion(version.toInt()) }
        }
        dynamicLinkBuilder.setAndroidParameters(androidParameters.build())

        val socialMetaTagParameters = DynamicLink.SocialMetaTagParameters.Builder().apply {
            params["title"]?.let { setTitle(it) }
            params["description"]?.let { setDescription(it) }
            if (prodLink != null) {
                params["imageSegment"]?.let { segment ->
                    setImageUrl(Uri.parse("$prodLink$segment"))
                }
            }
        }
        dynamicLinkBuilder.setSocialMetaTagParameters(socialMetaTagParameters.build())

        // The iOS builder needs a bundle id, so without iosBundleId every other iOS key is
        // ignored.
        params["iosBundleId"]?.let { bundleId ->
            val iosParameters = DynamicLink.IosParameters.Builder(bundleId).apply {
                params["appStoreId"]?.let { setAppStoreId(it) }
                params["customScheme"]?.let { setCustomScheme(it) }
                params["ipadBundleId"]?.let { setIpadBundleId(it) }
                if (prodLink != null) {
                    params["ipadFallbackSegment"]?.let { segment ->
                        setIpadFallbackUrl(Uri.parse("$prodLink$segment"))
                    }
                }
                params["iosMinimumVersion"]?.let { setMinimumVersion(it) }
            }
            dynamicLinkBuilder.setIosParameters(iosParameters.build())
        }

        // toBoolean gives true only for "true" in any case; other values disable forced redirect,
        // and a missing key leaves navigation info unset.
        params["forcedRedirectEnabled"]?.toBoolean()?.let { forcedRedirectEnabled ->
            dynamicLinkBuilder.setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(forcedRedirectEnabled)
                    .build()
            )
        }

        // Like the Android and social tag parameters, these are attached even when none of their
        // keys exist.
        val googleAnalyticsParameters = DynamicLink.GoogleAnalyticsParameters.Builder().apply {
            params["source"]?.let { setSource(it) }
            params["medium"]?.let { setMedium(it) }
            params["campaign"]?.let { setCampaign(it) }
            params["term"]?.let { setTerm(it) }
            params["content"]?.let { setContent(it) }
        }
        dynamicLinkBuilder.setGoogleAnalyticsParameters(googleAnalyticsParameters.build())

        // Failed tasks are resumed by the failure listener
        dynamicLinkBuilder.buildShortDynamicLink()
            .addOnCompleteListener {
                // Failed tasks are skipped here so the continuation, which can resume only once,
                // is not resumed twice.
                if (it.isSuccessful) continuation.resumeWith(Result.success("${it.result.shortLink}"))
            }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }
}
