/*
 * Tries to upload each picture that the sync response lists as missing, one at a time. A failure
 * on one picture is only logged, so the rest are still attempted.
 */
package com.jalmenia.settlements.di.impl.repository.local

import android.util.Log

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.uploadAttachmentSafely
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.repository.ServiceRepository

internal suspend fun uploadMissingPictures(
    syncedData: FullSyncDataDTO,
    internalFileProvider: InternalFileProvider,
    serviceRepository: ServiceRepository
) {
    syncedData.missingPictures?.forEach {
        // An error with no message is dropped without any log line.
        runCatching {
            uploadAttachmentSafely(internalFileProvider, serviceRepository, it)
        }.onFailure { error ->
            error.message?.let { Log.e("PHOTO NOT FOUND", it) }
        }
    }
}
