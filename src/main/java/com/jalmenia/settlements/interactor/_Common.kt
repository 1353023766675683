package com.jalmenia.settlements.interactor

import com.jalmenia.settlements.error.ErrorBundle
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.error.errorBundle
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.file.composeFilepath
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import java.io.File

import kotlinx.coroutines.flow.first

/**
 * Validates that credentials are provided (either full credentials or Google).
 * Throws an exception if no credentials are available.
 */
internal suspend fun Preferences.checkCredentialsExist() {
    // Full stored credentials are enough. Otherwise a Google credential must be present, or a
    // NullPointerException is thrown.
    val credentials = this.credentials.first()
    if (credentials == null || !credentials.areFull) {
        val googleCredentials = this.googleCredentials.first()
            ?: throw NullPointerException("No credentials provided")
    }
}

/**
 * Validates that the current user has premium access.
 * Throws an exception if the user is not premium and the condition does not allow proceeding.
 *
 * @param condition Suspend condition checked when the user is not premium; `true` allows proceeding
 */
internal suspend fun Preferences.requirePremiumOr(condition: suspend () -> Boolean) {
    // Officially premium
    if (isPremium()) {
        // The condition is only evaluated for non-premium users, so premium users skip whatever
        // work it does.
        return
    }
    // Condition does not allow proceeding without premium
    if (!condition()) {
        errorBundle(
            ErrorBundle(
                err = IllegalStateException("Premium required"),
                message = "",
                kind = KindOfError.PremiumRequired
            )
        )
    }
}

/**
 * Retrieves a currency ratio with fallback chain: local → assets → remote.
 *
 * @param curr1 The first currency in the exchange rate
 * @param curr2 The second currency in the exchange rate
 * @param localCurrencyRatioRepository Local storage repository for cached ratios
 * @param assetsCurrencyRatioRepository Assets repository for built-in ratios
 * @param remoteCurrencyRatioRepository Remote repository for fresh ratios
 * @return The currency exchange ratio
 * @throws NullPointerException if the ratio cannot be retrieved from any source
 */
internal suspend fun getCurrencyRatio(
    curr1: Currency,
    curr2: Currency,
    localCurrencyRatioRepository: CurrencyRatioRepository? = null,
    assetsCurrencyRatioRepository: CurrencyRatioRepository? = null,
    remoteCurrencyRatioRepository: CurrencyRatioRepository? = null,
): CurrencyRatio {
    // Null repositories are skipped. A hit in local or assets is returned without being saved
    // again.
    localCurrencyRatioRepository?.getRatio(curr1, curr2)?.let { return@getCurrencyRatio it }
    assetsCurrencyRatioRepository?.getRatio(curr1, curr2)?.let { return@getCurrencyRatio it }

    val ratio = remoteCurrencyRatioRepository?.getRatio(curr1, curr2)
        ?: throw NullPointerException("Failed to get currency ratio: curr1=$curr1, curr2=$curr2")
    // Only a remotely fetched ratio is cached locally, so the next call is served from local
    // storage.
    localCurrencyRatioRepository?.saveRatio(ratio)
    return ratio
}

/**
 * Extracts the filename from a full file path/URL.
 */
fun getNameFromPath(path: String): String {
    // For "dir/sub/a.pdf" this gives "a.pdf". With no '/', lastIndexOf is -1, so the whole string
    // is returned.
    return path.substring(path.lastIndexOf('/') + 1)
}

/**
 * Safely downloads an attachment from the server.
 * If the new attachment filename is the same as the current one, returns the current file path.
 * If the current attachment exists, it will be deleted before downloading the new one.
 * Exceptions are caught and not thrown.
 *
 * @param internalFileProvider Provider for internal file paths
 * @param serviceRepository Repository for service operations (download, etc.)
 * @param newAttachment The filename to download from the server
 * @param currentAttachmentFile The file path of the currently stored attachment (optional)
 * @return The file path of the downloaded attachment, the existing file path if unchanged, or null if download failed
 */
internal suspend fun downloadAttachmentSafely(
    internalFileProvider: InternalFileProvider,
    serviceRepository: ServiceRepository,
    newAttachment: String?,
    currentAttachmentFile: String? = null,
): String? {
    val newName = newAttachment?.let { getNameFromPath(it) }
    val oldName = currentAttachmentFile?.let { getNameFromPath(it) }
    // Attachment was not changed.
    if (newName == oldName) {
        return currentAttachmentFile
    }
    // Delete existing attachment file if present
    if (!currentAttachmentFile.isNullOrBlank()) {
        // The old file is deleted before the download, so a failed download leaves no attachment
        // and null is returned.
        try {
            File(currentAttachmentFile).delete()
        } catch (_: Throwable) {
        }
    }

    // A null or blank new attachment means removal: the old file is already gone.
    if (newAttachment.isNullOrBlank()) {
        return null
    }
    if (newName == null) {
        return null
    }
    return try {
        // A null path returns null from the whole function, not just from the try block.
        val newAttFile =
            internalFileProvider.getAttachmentPath(newAttachment)
                ?: return null
        // The server is asked for the bare name, and the result is written to the local path. Any
        // failure yields null.
        serviceRepository.downloadAttachment(newName, newAttFile)
        newAttFile
    } catch (_: Throwable) {
        null
    }
}

/**
 * Safely deletes an attachment file if it exists.
 * Exceptions are caught and ignored.
 *
 * @param currentAttachmentFile The file path of the attachment to delete (optional)
 */
internal suspend fun deleteAttachmentSafely(currentAttachmentFile: String?) {
    if (!currentAttachmentFile.isNullOrBlank()) {
        try {
            File(currentAttachmentFile).delete()
        } catch (_: Throwable) {
        }
    }
}

/**
 * Uploads an attachment to the server.
 * Cuts the attachment path from its last '/' and uploads the composed file path via the service repository.
 *
 * @param internalFileProvider Provider for internal file paths
 * @param serviceRepository Repository for service operations (upload, etc.)
 * @param attachment The attachment file path to upload
 */
internal suspend fun uploadAttachmentSafely(
    internalFileProvider: InternalFileProvider,
    serviceRepository: ServiceRepository,
    attachment: String,
) {
    // Unlike getNameFromPath, the cut keeps the leading '/': "dir/a.png" becomes "/a.png".
    val index = attachment.lastIndexOf('/')
    serviceRepository.uploadAttachment(
        internalFileProvider.composeFilepath(
            if (index >= 0) attachment.substring(index) else attachment
        )
    )
}
