/*
 * Abstraction over the current time as a Long, so time sources can be swapped.
 */
package com.jalmenia.settlements.clock

interface Clock {
    fun now(): Long
}
