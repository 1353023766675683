/*
 * Declares a suspending builder that turns optional credentials and a name into a FullUserDTO.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.model.api.personal.FullUserDTO

interface FullUserFactory {

    suspend fun create(
        email: String?,
        password: String?,
        name: String? = null
    ): FullUserDTO
}
