/*
 * Declares a lookup that turns an integer id into a string.
 */
package com.jalmenia.settlements.string

interface StringProvider {

    fun getString(id: Int): String
}
