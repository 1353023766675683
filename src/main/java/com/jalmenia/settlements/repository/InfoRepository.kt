/*
 * Declares one suspend read that returns the nested Info.List type.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.info.Info

interface InfoRepository {
    suspend fun getInfoList(): Info.List
}
