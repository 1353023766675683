/*
 * Contract for processing a full user record, optionally reporting sign-in or sign-up stage
 * progress to a listener.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.personal.FullUserDTO

interface FullUserDataHandler {

    suspend fun handleFullUserData(
        newFullUserDTO: FullUserDTO,
        progressListener: ((SignInUpProgressStage) -> Unit)? = null
    )
}
