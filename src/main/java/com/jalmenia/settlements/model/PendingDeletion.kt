/*
 * Records the uuid and model type of an item awaiting deletion.
 */
package com.jalmenia.settlements.model

data class PendingDeletion(
    val uuid: String,
    val modelType: ModelType
)
