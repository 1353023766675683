/*
 * Contract for a suspending reset; database and photo clearing default on.
 */
package com.jalmenia.settlements.util

interface ClearManager {

    suspend fun clear(needToClearDB: Boolean = true, needToClearPhotos: Boolean = true)
}
