/*
 * Resets the signed-in state by unsubscribing each non-null topic id of stored groups and personal
 * users from cloud messaging. It then optionally wipes the database, nulls both saved credentials,
 * zeroes the last import date, and optionally deletes photo files. Unsubscribing runs first, while
 * the groups and users can still be read.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import java.io.File
import kotlinx.coroutines.flow.first

class ClearManagerImpl(
    private val preferences: Preferences,
    private val groupRepository: GroupRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val pvUserRepository: PVUserRepository,
    private val globalRepository: GlobalRepository,
    private val internalFileProvider: InternalFileProvider
) : ClearManager {

    override suspend fun clear(needToClearDB: Boolean, needToClearPhotos: Boolean) {
        // first() takes a single snapshot of the flow, so later emissions are ignored.
        groupRepository.getGroups().first()
            .mapNotNull { it.gcmTopicId }
            .forEach {
                cloudMessagingRepository.unsubscribeFromGroup(it)
            }
        pvUserRepository.getUsers().first()
            .mapNotNull { it.gcmTopicId }
            .forEach {
                cloudMessagingRepository.unsubscribeFromPersonalUser(it)
            }
        if (needToClearDB) {
            globalRepository.clear()
        }
        preferences.saveCredentials(null)
        preferences.saveGoogleCredentials(null)
        preferences.setLastExpenseDataImportDate(0)
        if (needToClearPhotos) {
            val photosDir = File(internalFileProvider.getPhotosDir())
            if (photosDir.exists()) {
                // Only direct entries are deleted, and the directory itself is kept.
                for (file in photosDir.listFiles()) {
                    file.delete()
                }
            }
        }
    }
}
