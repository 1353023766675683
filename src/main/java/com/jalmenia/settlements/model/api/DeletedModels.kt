/*
 * Gson-mapped payload pairing one ModelType with a list of UUID strings for that type.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.ModelType

data class DeletedModels(
    @SerializedName("objectType")
    val objectType: ModelType,
    @SerializedName("uuidList")
    val uuidList: List<String>
)
