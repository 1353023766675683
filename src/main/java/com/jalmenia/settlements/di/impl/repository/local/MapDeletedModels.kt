/*
 * Builds the DeletedModels entry for one model type. Only pending deletions of that type give
 * their UUIDs, in input order, and all others are skipped.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.api.DeletedModels

internal fun mapDeletedModels(targetModelType: ModelType, pendingDeletions: List<PendingDeletion>): DeletedModels =
    DeletedModels(
        targetModelType,
        uuidList = pendingDeletions.mapNotNull { deletion -> deletion.uuid.takeIf { deletion.modelType == targetModelType } }
    )
