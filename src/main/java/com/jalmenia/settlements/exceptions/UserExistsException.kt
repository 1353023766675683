/*
 * Exception with no message or cause, so callers tell it apart by type alone.
 */
package com.jalmenia.settlements.exceptions

class UserExistsException : Exception()
