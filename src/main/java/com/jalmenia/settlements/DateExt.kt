/*
 * Date helpers for the current time and for epoch milliseconds.
 */
package com.jalmenia.settlements

import java.util.Date

fun now(): Date = Date()

fun Long.toDate(): Date = Date(this)
