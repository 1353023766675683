package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Applies GV user changes from a NotificationMessage to local storage and returns the
 * UINotification that describes them.
 */
class HandleNotificationMessageUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val internalFileProvider: InternalFileProvider,
    private val clock: Clock
) : ResultUseCase<NotificationMessage, Unit>() {

    private suspend fun handleGVUserCreationOrUpdate(uuid: String, realPvUuid: String?): UINotification {
        val userDto = serviceRepository.getGVirtualUserByUuid(uuid)
        // A GV user cannot be stored without its group id, so a missing group UUID or an unknown
        // group fails the whole update before anything is written.
        val groupUUID = userDto.groupUUID ?: throw IllegalArgumentException("userDto.groupUUID == null")
        val group: Group = groupRepository.getGroupByUUID(groupUUID)
            ?: throw IllegalArgumentException("no group found for uuid = ${userDto.groupUUID}")
        val avatarImage = downloadAttachmentSafely(internalFileProvider, serviceRepository, userDto.avatar)
        val associatedPvUser: PVUser? = userDto.pvUserUUID?.let { pvUserRepository.getUserByUUID(it) }
        val existingGvUser: GVUser? = gvUserRepository.getUserByUuid(uuid)
        val myself: PVUser? = pvUserRepository.getMyself().first()
        // The virtual user is mine when it is linked to my PV user, directly or through the real PV user id
        val myGVirtual = myself?.uuid != null
                && (myself.uuid == userDto.pvUserUUID || myself.uuid == realPvUuid)
        // Missing server timestamps fall back to the current clock time.
        val createdTimestamp = userDto.createdTimestamp ?: clock.now().toDate()
        val updatedTimestamp = userDto.updatedTimestamp ?: clock.now().toDate()
        val newUser = GVUser(
            isMine = myGVirtual,
            createdTimestamp = createdTimestamp,
            updatedTimestamp = updatedTimestamp,
            uuid = uuid,
            avatar = avatarImage,
            bankAccount = userDto.bankAccount,
            creditCard = userDto.creditCardNumber,
            name = userDto.name,
            ratio = userDto.ratio,
            position = userDto.position,
            groupId = group.id,
            pvUserId = associatedPvUser?.id,
            pvUserUUID = userDto.pvUserUUID,
            occupied = userDto.occupied,
            isActive = !userDto.archived,
            hasUiNotification = true
        )
        // An existing local record keeps its id, and every other field is replaced with the server
        // values. An unknown uuid is inserted as a new user.
        return if (existingGvUser != null) {
            val updated = newUser.copy(id = existingGvUser.id)
            gvUserRepository.updateUser(updated)
            UINotification.GVUserUpdate(updated, group)
        } else {
            gvUserRepository.saveGVirtualUser(newUser)
            UINotification.GVUserCreation(newUser, group)
        }
    }

    private suspend fun handleGVUserDeletion(uuid: String): UINotification {
        // An unknown uuid is treated as already deleted, so nothing is touched.
        val userToDelete = gvUserRepository.getUserByUuid(uuid) ?: return UINotification.None
        // The group is read so the deletion notification can name it.
        val group = groupRepository.getGroup(userToDelete.groupId).first()
        gvUserRepository.deleteGVUsers(listOf(userToDelete))
        return UINotification.GVUserDeletion(userToDelete, group)
    }

}
