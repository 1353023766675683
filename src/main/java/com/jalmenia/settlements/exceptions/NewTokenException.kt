/*
 * Exception that carries only a message and has no cause attached.
 */
package com.jalmenia.settlements.exceptions

class NewTokenException(message: String) : Exception(message)
