/*
 * Adds members to a group by turning each one into a new active virtual user, saving it, and then
 * passing the saved users to a shared sync helper. Nothing happens for an empty collection. The
 * premium check runs before anything is saved, so a rejected request writes no users. Each saved
 * user is copied with the id the repository returned, and the sync step receives those copies
 * rather than the unsaved objects.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Member
import com.jalmenia.settlements.now
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

class AddMemberToGroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val serviceRepository: ServiceRepository,
    errorBundleFactory: ErrorBundleFactory,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository
) : ResultUseCase<Collection<Member>, Unit>(errorBundleFactory) {
    override suspend fun executeActual(params: Collection<Member>) {
        // This return comes before the premium check, so an empty request never counts users or
        // touches any repository.
        if (params.isEmpty()) {
            return
        }

        // Without premium a group may hold at most five users
        preferences.requirePremiumOr {
            // Only the first member's group is counted. For example, a group with 3 users plus 2
            // new members gives 5 and passes, while 3 new members give 6.
            val groupId = params.first().groupId
            gvUserRepository.getUserCountInGroup(groupId) + params.size <= 5
        }

        val users = mutableListOf<GVUser>()
        for (member in params) {
            // Every new user starts with ratio 1.0, is active, is not the current user and has no
            // uuid; `occupied` takes its value from the member's `isBound` flag.
            val gvUser = GVUser(
                groupId = member.groupId,
                pvUserId = member.pvUserId,
                created = now(),
                updated = now(),
                name = member.name,
                avatar = member.avatar,
                bankAccount = member.bankAccount,
                creditCardNumber = member.creditCardNumber,
                ratio = 1.0,
                pvUserUuid = member.pvUserUuid,
                occupied = member.isBound,
                isActive = true,
                isMe = false,
                uuid = null
            )

            val newUserId = gvUserRepository.saveGVirtualUser(gvUser)
            // The saved object had no id, so the copy carries the repository's returned id into
            // the list that goes to sync.
            users.add(gvUser.copy(id = newUserId))
        }

        syncAndUpdateGroupUsers(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = gvUserRepository,
            globalRepository = globalRepository,
            users = users
        )
    }
}
