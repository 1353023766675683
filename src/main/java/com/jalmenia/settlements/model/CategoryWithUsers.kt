/*
 * Groups a category with the list of users attached to it.
 */
package com.jalmenia.settlements.model

data class CategoryWithUsers(
    val category: PVCategory,
    val users: List<PVUser>
)
