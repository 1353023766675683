/*
 * Plain data holder tying a user id to a group id with name, balance, currency and optional
 * payment details.
 */
package com.jalmenia.settlements.model

data class Member(
    val pvUserId: Long,
    val groupId: Long,
    val name: String,
    val avatar: String?,
    val balance: Double,
    val currency: Currency,
    val isBound: Boolean,
    val bankAccount: String?,
    val creditCardNumber: String?,
    val pvUserUuid: String?
)
