/*
 * Exception with no message or cause, so only its type identifies the condition.
 */
package com.jalmenia.settlements.exceptions

class CategoryExistsException : Exception()
