/*
 * Clock backed by the system wall clock, in epoch milliseconds.
 */
package com.jalmenia.settlements.clock

object DefaultClock : Clock {
    override fun now(): Long {
        return System.currentTimeMillis()
    }
}
