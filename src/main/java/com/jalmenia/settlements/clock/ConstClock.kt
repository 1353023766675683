/*
 * Clock whose now() always returns the timestamp given at construction.
 */
package com.jalmenia.settlements.clock

class ConstClock(private val timestamp: Long) : Clock {
    override fun now(): Long {
        return timestamp
    }
}
