/*
 * Negates a nullable flag, treating null as false, so null yields true.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

internal object PaycheckButtonLockMapper : (Boolean?) -> @JvmSuppressWildcards Boolean {

    override fun invoke(input: Boolean?): Boolean = input != true
}
