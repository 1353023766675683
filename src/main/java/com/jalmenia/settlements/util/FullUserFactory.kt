package com.jalmenia.settlements.util

import com.jalmenia.settlements.model.api.personal.FullUserDTO

interface FullUserFactory {

    /**
     * The result is nullable, so callers must handle a missing user.
     */
    suspend fun create(
        email: String,
        password: String,
        name: String? = null
    ): FullUserDTO?
}
