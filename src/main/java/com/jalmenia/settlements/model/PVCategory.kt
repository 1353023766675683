/*
 * Holds a category with its ordering position and its default, archive and sync flags, plus fixed
 * ids for three built-in categories.
 */
package com.jalmenia.settlements.model

data class PVCategory(
        val id: Long = 0,
        val uuid: String? = null,
        val isDefault: Boolean,
        val name: String,
        val position: Int,
        val isArchived: Boolean,
        val isSynced: Boolean = false,

) {
    /**
     * Gives only the name, so text conversion shows the category label.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        const val DEFAULT_CATEGORY_ID = 1
        const val FRIENDS_CATEGORY_ID = 2
        const val WORK_CATEGORY_ID = 3
    }
}
