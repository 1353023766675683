/*
 * Creates a new group user or updates an existing one, choosing the path by whether Params.id is
 * -1, and returns that user's id. New users first pass a premium-or-user-count check, then get a
 * copied avatar that is uploaded on a best-effort basis. When isMe is set, they are also linked to
 * the current PV user before being saved. Updates read the stored user, apply the edited fields
 * and, if the image changed, replace the old avatar. Both paths end by handing a one-element list
 * to syncAndUpdateGroupUsers with the same repositories.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SaveGVUserUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val pvUserRepository: PVUserRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    private val clock: Clock,
    errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<SaveGVUserUseCase.Params, Long>(errorBundleFactory) {

    override suspend fun executeActual(params: Params): Long {
        // -1 is the default id in Params, so a caller that leaves id out gets the create path.
        if (params.id == -1L) {
            // The limit check runs before any image is copied or any row is saved.
            checkUserCountInGroup(groupId = params.groupId)

            val now = clock.now().toDate()
            // The upload sits in runCatching, so an upload failure does not stop the save, and the
            // avatar still points at the local copy.
            val image = imageCopier.copy(image = params.image)?.also {
                runCatching { serviceRepository.uploadAttachment(it) }
            }
            // first() takes the current value of the flow; if it is null, pvUserId and pvUserUuid
            // stay null even when isMe is true.
            val pvUser = pvUserRepository.getMyself().first()
            val user = GVUser(
                isMe = params.isMe,
                created = now,
                updated = now,
                uuid = null,
                avatar = image,
                bankAccount = params.bankAccount,
                creditCardNumber = params.cardNumber,
                name = params.name,
                ratio = params.ratio,
                groupId = params.groupId,
                pvUserId = if (params.isMe) pvUser?.id else null,
                pvUserUuid = if (params.isMe) pvUser?.uuid else null,
                occupied = params.isMe,
                isActive = params.isActive,
            )
            val gvUserId = gvUserRepository.saveGVirtualUser(gvUser = user)
            // The repository assigns the id, so the synced copy carries it while `user` keeps its
            // default id.
            val usersToSave = listOf(user.copy(id = gvUserId))
            syncAndUpdateGroupUsers(
                preferences = preferences,
                serviceRepository = serviceRepository,
                groupRepository = groupRepository,
                userRepository = gvUserRepository,
                globalRepository = globalRepository,
                users = usersToSave,
            )
            return gvUserId
        } else {
            // The existing row supplies the id, groupId and created date, which the copy below
            // keeps unchanged.
            val gvUser = gvUserRepository.getUser(userId = params.id).first()
            // An unchanged image leaves this null, but the avatar choice below then keeps the
            // stored avatar.
            val image = if (params.imageWasChanged) imageCopier.copy(image = params.image) else null
            // When occupied, the user is relinked to the current PV user. Otherwise the existing
            // link is kept, and occupied follows whether a uuid is present.
            val pvUserUuid = if (!params.occupied) {
                gvUser.pvUserUuid
            } else {
                pvUserRepository.getMyself().first()?.uuid
            }
            val user = gvUser.copy(
                name = params.name,
                ratio = params.ratio,
                avatar = if (params.imageWasChanged) image else gvUser.avatar,
                bankAccount = params.bankAccount,
                creditCardNumber = params.cardNumber,
                pvUserUuid = pvUserUuid,
                occupied = pvUserUuid != null,
                updated = clock.now().toDate(),
                isActive = params.isActive,
                isMe = params.isMe,
            )
            if (params.imageWasChanged) {
                // The old avatar is removed both remotely and as a local file before any upload.
                // If the new image is null, the user ends up with no avatar and nothing is
                // uploaded.
                if (gvUser.avatar != null) {
                    serviceRepository.deleteAttachment(gvUser.avatar)
                    File(gvUser.avatar).delete()
                }
                image?.let {
                    runCatching { serviceRepository.uploadAttachment(it) }
                }
            }
            syncAndUpdateGroupUsers(
                preferences = preferences,
                serviceRepository = serviceRepository,
                groupRepository = groupRepository,
                userRepository = gvUserRepository,
                globalRepository = globalRepository,
                users = listOf(user),
            )
            // The update path returns the id it was given, not a newly assigned one.
            return params.id
        }
    }

    // Without premium, a new user may only be added while the group has fewer than 5 users.
    private suspend fun checkUserCountInGroup(groupId: Long) {
        preferences.requirePremiumOr {
            // For example, a group with 4 users passes and one with 5 does not.
            gvUserRepository.getUserCountInGroup(groupId = groupId) < 5
        }
    }

    /**
     * id -1 means create. imageWasChanged and occupied are read only on the update path, and isMe
     * links the PV user only on create.
     */
    data class Params(
        val id: Long = -1,
        val name: String,
        val cardNumber: String?,
        val bankAccount: String?,
        val ratio: Double,
        val imageWasChanged: Boolean,
        val image: ImagePath?,
        val groupId: Long,
        val isActive: Boolean = true,
        val isMe: Boolean,
        val occupied: Boolean = false,
    )
}
