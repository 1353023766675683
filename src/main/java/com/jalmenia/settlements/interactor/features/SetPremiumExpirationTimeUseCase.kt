/*
 * Writes the given expiration time to preferences with the same true flag the purchase handler
 * uses, but does not mark premium as purchased.
 */
package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class SetPremiumExpirationTimeUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultUseCase<Long, Unit>() {

    override suspend fun executeActual(params: Long) {
        preferences.setPremiumExpiredTime(params, true)
    }
}
