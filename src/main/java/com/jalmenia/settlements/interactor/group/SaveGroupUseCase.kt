/*
 * Creates a new group for the current user and returns its id. The group count is checked first,
 * then the group and its one member record are built from the stored own user, whose avatar is
 * copied to a local path. The avatar upload is tried next, then the group is stored, synced
 * through syncAndUpdateGroups and subscribed to its push topic. Failures in the upload or the
 * subscription are swallowed, while other errors reach the caller.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Creates a new group with the current user as its only member.
 */
class SaveGroupUseCase @Inject constructor(
    private val clock: Clock,
    private val groupRepository: GroupRepository,
    private val pvUserRepository: PVUserRepository,
    private val gvUserRepository: GVUserRepository,
    private val globalRepository: GlobalRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val imageCopier: ImageCopier,
    private val cloudMessagingRepository: CloudMessagingRepository
) : ResultUseCase<SaveGroupUseCase.Params, Long>() {

    override suspend fun executeActual(params: Params): Long {
        // Without premium, only fewer than 5 groups are allowed.
        preferences.requirePremiumOr { groupRepository.getGroupCount() < 5 }

        // The same instant is passed twice to both Group and GVUser.
        val now = clock.now().toDate()
        // Get the data from the params.
        val group = Group(0L, now, now, null, params.currency, null, "", params.name, 0, false)
        // Only the current value of the own-user flow is taken, and if it is null the call fails
        // before anything is stored.
        val pvUser = pvUserRepository.getMyself().first()
            ?: throw IllegalArgumentException("no myself found")
        // This is null when the user has no avatar, and then no upload is tried.
        val localAttachmentPath =
            pvUser.avatar?.let { imageCopier.copy(ImagePath(it)) }
        val gvUser = GVUser(
            0L, true, now, now, null, localAttachmentPath, null, null, pvUser.name, 1.0,
            null, -1L, pvUser.id, pvUser.uuid, true, true, false
        )

        // Upload the attachment.
        runCatching {
            // Missing credentials throw here, and runCatching swallows that, so the group is still
            // created offline.
            preferences.checkCredentialsExist()
            localAttachmentPath?.run {
                serviceRepository.uploadAttachment(this)
            }
        }

        // The group was built with id 0, so the id that createGroup returns is copied into the
        // group before syncing.
        val newGroupId = groupRepository.createGroup(
            group = group,
            users = listOf(gvUser)
        )

        // Sync.
        syncAndUpdateGroups(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = gvUserRepository,
            globalRepository = globalRepository,
            groups = listOf(group.copy(id = newGroupId))
        )

        // Subscribe to the group's topic.
        groupRepository.getGroup(newGroupId).first().gcmTopicId?.let { gcmTopicId ->
            runCatching {
                // The topic id is read from the stored group after the sync, and if it is null no
                // subscription is made.
                cloudMessagingRepository.subscribeToGroup(gcmTopicId)
            }
        }

        return newGroupId
    }

    /**
     * Currency falls back to USD when the caller omits it.
     */
    data class Params(
        val name: String,
        val currency: Currency = Currency.USD,
        val currencyRatios: List<CurrencyRatio>
    )
}
