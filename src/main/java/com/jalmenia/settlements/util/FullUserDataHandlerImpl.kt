/*
 * Stores a newly received full-user DTO, copies its media to local storage and subscribes to its
 * push messaging topics. handleFullUserData saves the DTO first and reports DOWNLOAD_PHOTOS to the
 * optional listener. It then gathers avatar, receipt and group attachment paths into one list and
 * downloads them one at a time. Last, it subscribes to the topic of each category user and each
 * group. Every step runs in order inside the caller's coroutine.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.group.getPathsFromGroup
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.UserRepository

data class FullUserDataHandlerImpl(
    private val featuresRepository: FeaturesRepository,
    private val userRepository: UserRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val serviceRepository: ServiceRepository,
    private val internalFileProvider: InternalFileProvider
) : FullUserDataHandler {

    override suspend fun handleFullUserData(
        newFullUserDTO: FullUserDTO,
        progressListener: ((SignInUpProgressStage) -> Unit)?
    ) {
        val dto = newFullUserDTO
        // The DTO is saved before any download or subscription starts, so an exception thrown by a
        // later step leaves the saved user data in place.
        userRepository.save(newFullUserDTO)

        progressListener?.invoke(SignInUpProgressStage.DOWNLOAD_PHOTOS)

        // Collect avatar, receipt and group attachment paths, then download each one
        mutableListOf<String>().apply {
            // A null anywhere in this chain simply contributes no path. The list is not
            // deduplicated, so a path found twice is downloaded twice.
            dto.pvMe?.avatar?.let { add(it) }
            dto.categories?.forEach { category ->
                category.users?.forEach { user ->
                    user.avatar?.let { add(it) }
                    user.transactions?.forEach { transaction ->
                        transaction.receipt?.let { add(it) }
                    }
                }
            }
            // The code reads groups without a null check, unlike categories, and getPathsFromGroup
            // supplies each group's attachment paths.
            dto.groups.forEach { addAll(it.getPathsFromGroup()) }
        }.forEach { url ->
            downloadAttachmentSafely(internalFileProvider, serviceRepository, url)
        }

        dto.categories?.forEach { category ->
            category.users?.forEach { user ->
                user.gcmTopicId?.let { cloudMessagingRepository.subscribeToPersonalUser(it) }
            }
        }

        // A group gets a subscription only when it carries a topic id. No existing subscription is
        // removed here.
        dto.groups.forEach {
            it.gcmTopicId?.let { gcmTopicId -> cloudMessagingRepository.subscribeToGroup(gcmTopicId) }
        }
    }
}
