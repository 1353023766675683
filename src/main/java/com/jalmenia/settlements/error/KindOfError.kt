/*
 * Closed set of error categories made of fixed singleton objects, an abstract Custom that code
 * elsewhere may subclass, and Server, which carries a message.
 */
package com.jalmenia.settlements.error

sealed class KindOfError {

    object Unknown : KindOfError()

    object Connection : KindOfError()

    object ServerInternal : KindOfError()

    object NotAuthorized : KindOfError()

    object NotFound : KindOfError()

    object PremiumRequired : KindOfError()

    object NoGoogleAccount : KindOfError()

    object LoginError : KindOfError()

    object SignUpError : KindOfError()

    object CreateCategoryError : KindOfError()

    abstract class Custom : KindOfError()

    /**
     * As a data class, two Server values with equal msg compare equal.
     */
    data class Server(val msg: String) : KindOfError()
}
