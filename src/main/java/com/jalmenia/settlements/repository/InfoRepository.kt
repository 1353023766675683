package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.info.Info

interface InfoRepository {
    /**
     * Null means no info list was obtained.
     */
    suspend fun getInfoList(): Info.List?
}
