/*
 * Exception for billing failures that needs a message and may take a cause.
 */
package com.jalmenia.settlements.exceptions

class BillingException(message: String, cause: Throwable? = null) : Exception(message, cause)
