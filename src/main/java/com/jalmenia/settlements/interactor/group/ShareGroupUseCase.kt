/*
 * Shares a locally stored group, given its id, and returns a link to it. A group that already has
 * a sync code and a topic id is only subscribed to again. Any other group is uploaded to the
 * service together with its users, transactions and transfers. The ids the service returns are
 * stored on the local group, which is then subscribed to its topic. Both paths build the link from
 * the sync code.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.api.group.groupDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.DynamicLinkRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.TransfersRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ShareGroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val transactionRepository: GTransactionRepository,
    private val transfersRepository: TransfersRepository,
    private val userRepository: GVUserRepository,
    private val serviceRepository: ServiceRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val dynamicLinkRepository: DynamicLinkRepository,
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, String>(errorBundleFactory) {

    /**
     * The params value is the group id that every repository lookup uses, and the returned string
     * is the link.
     */
    override suspend fun executeActual(params: Long): String {
        val groupData = groupRepository.getGroup(params)
        val group = groupData.first()
        // The service is asked for link parameters only when preferences hold none.
        val dynamicLinkParams = preferences.getDynamicLinkParams()
            ?: serviceRepository.getDynamicLinkParameters()
        // Group already shared: only subscribe and return its link
        if (!group.syncCode.isNullOrBlank() && !group.gcmTopicId.isNullOrBlank()) {
            cloudMessagingRepository.subscribeToGroup(group.gcmTopicId!!)
            return dynamicLinkRepository.getGroupLink(group.syncCode!!, dynamicLinkParams)
        }
        // Each first() takes a single snapshot of that flow, so later changes are not included in
        // the upload.
        val transactionData = transactionRepository.getTransactions(params).first()
        val transferData = transfersRepository.getTransfersForGroup(params).first()
        val users = userRepository.getUsersFromGroup(params).first()
        val result = groupDTO(group, users, transactionData, transferData).let {
            serviceRepository.createGroup(it)
        }
        // The copy keeps every local field and replaces only the three ids assigned by the
        // service.
        val newGroup = group.copy(
            uuid = result.uuid,
            syncCode = result.synchronizationCode,
            gcmTopicId = result.gcmTopicId
        )
        // The group is saved before subscribing, so a later call with the same id takes the early
        // return above.
        groupRepository.updateGroup(newGroup)
        cloudMessagingRepository.subscribeToGroup(newGroup.gcmTopicId!!)
        return dynamicLinkRepository.getGroupLink(newGroup.syncCode!!, dynamicLinkParams)
    }
}
