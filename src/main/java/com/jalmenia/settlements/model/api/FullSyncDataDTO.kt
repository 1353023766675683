/*
 * Holds one sync payload that Gson fills from JSON, where each serialized key maps to a nullable
 * list of group records, personal records, deleted models or missing picture names, plus optional
 * user settings. Every field defaults to null, so a key absent from the JSON leaves its field
 * null, and isEmpty reports whether any list holds data.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.group.GTransactionDTO
import com.jalmenia.settlements.model.api.group.GVUserDTO
import com.jalmenia.settlements.model.api.group.GroupDTO
import com.jalmenia.settlements.model.api.personal.PTransactionDTO
import com.jalmenia.settlements.model.api.personal.PVCategoryDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO

data class FullSyncDataDTO(
    @SerializedName("groupList")
    val groups: List<GroupDTO>? = null,
    @SerializedName("gtransactions")
    val gTransactions: List<GTransactionDTO>? = null,
    @SerializedName("gvirtualUserList")
    val gvUsers: List<GVUserDTO>? = null,
    @SerializedName("ptransactionList")
    val pTransactions: List<PTransactionDTO>? = null,
    @SerializedName("pvirtualCategoryList")
    val pvCategories: List<PVCategoryDTO>? = null,
    @SerializedName("pvirtualUserList")
    val pvUsers: List<PVUserDTO>? = null,
    @SerializedName("removeObjects")
    val deletedModels: List<DeletedModels>? = null,
    @SerializedName("missingPictures")
    val missingPictures: List<String>? = null,
    @SerializedName("userSettings")
    val userSettings: UserSettings? = null
) {
    /**
     * Treats null and empty lists alike, so a payload whose lists are all null or [] returns true.
     * userSettings is not checked, so a payload carrying only settings still counts as empty.
     */
    fun isEmpty(): Boolean {
        return deletedModels.isNullOrEmpty() &&
                gTransactions.isNullOrEmpty() &&
                groups.isNullOrEmpty() &&
                gvUsers.isNullOrEmpty() &&
                missingPictures.isNullOrEmpty() &&
                pTransactions.isNullOrEmpty() &&
                pvCategories.isNullOrEmpty() &&
                pvUsers.isNullOrEmpty()
    }
}
