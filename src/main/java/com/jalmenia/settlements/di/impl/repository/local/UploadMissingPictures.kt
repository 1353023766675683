package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.interactor.uploadAttachmentSafely
import com.jalmenia.settlements.model.ExpenseSyncDataDTO

// Uploads any pictures the sync response lists as missing; does nothing when the list is absent.
internal suspend fun GlobalRepositoryImpl.uploadMissingPictures(
    syncedExpenseDataDTO: ExpenseSyncDataDTO
) {
    val missingPictures = syncedExpenseDataDTO.missingPictures ?: return

    // Pictures are handled one by one in list order; an empty list uploads nothing.
    missingPictures.forEach { picture ->
        uploadAttachmentSafely(internalFileProvider, serviceRepository, picture)
    }
}
