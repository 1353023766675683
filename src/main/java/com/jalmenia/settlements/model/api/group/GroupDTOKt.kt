/*
 * Gathers every non-null avatar and receipt path that a group refers to.
 */
@file:JvmName("GroupDTOKt")

package com.jalmenia.settlements.model.api.group

fun GroupDTO.getPathsFromGroup(): List<String> {
    val files = mutableListOf<String>()
    avatar?.let { files.add(it) }
    users?.forEach {
        it.avatar?.let { files.add(it) }
    }
    transactions?.forEach {
        it.receipt?.let { files.add(it) }
    }
    // Duplicate paths are kept, in group, user, then transaction order.
    return files
}
