/*
 * Pairs a notification's integer id with its string tag.
 */
package com.jalmenia.settlements.di.impl.notifications

class NotificationIdWithTag(val id: Int, val tag: String)
