package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class HandleNotificationMessageUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val preferences: Preferences,
    private val internalFileProvider: InternalFileProvider
) : ResultUseCase<NotificationMessage, Unit>() {

    private suspend fun handlePVUserSynchronization(uuid: String, newPremiumExpiredTime: Date?): UINotification {
        // The user is refreshed and marked bound even when no premium date arrives.
        val pvUser = updatePVUser(uuid = uuid, isBound = true)

        if (newPremiumExpiredTime == null) return UINotification.None

        val currentPremiumTime = preferences.premiumExpiredTime.first()
        // Compared against the stored time before updateFreePremiumDate overwrites it, so the
        // notification fires only when the date moves later, the setting is on and premium wasn't
        // purchased.
        val shouldRestorePaidDays = if (newPremiumExpiredTime.time > currentPremiumTime &&
            serviceRepository.getUserSettings()["F_FIVE_DAYS"] == true) {
                !preferences.isPremiumPurchased.first()
            } else false

        // Runs whether or not the notification is shown.
        updateFreePremiumDate(newPremiumExpiredTime)

        return if (shouldRestorePaidDays) UINotification.TrialDaysReceivedByUserSync(pvUser)
        else UINotification.None
    }

    private suspend fun handlePVUserUnynchronization(uuid: String): UINotification {
        updatePVUser(uuid = uuid, isBound = false, isApprovalRequired = false)
        return UINotification.None
    }

    private suspend fun handlePVUserApprovalChanged(uuid: String): UINotification {
        updatePVUser(uuid = uuid, isBound = true)
        return UINotification.None
    }

    private suspend fun updatePVUser(uuid: String, isBound: Boolean, isApprovalRequired: Boolean? = null): PVUser {
        // Fails before any remote call if the user isn't stored locally.
        val pvUser =  pvUserRepository.getUserByUUID(uuid)
            ?: throw IllegalArgumentException("PVUser not found: uuid=$uuid")

        val remotePVUser = serviceRepository.getPVUserByUuid(uuid)

        val downloadedAvatar = downloadAttachmentSafely(
            internalFileProvider,
            serviceRepository,
            remotePVUser.avatar,
            pvUser.avatar
        )

        val actualPVUser = pvUser.copy(
            avatar = downloadedAvatar,
            creditCardNumber = remotePVUser.creditCardNumber,
            bankAccount = remotePVUser.bankAccount,
            realBoundPVUserId = remotePVUser.realBoundPVUserId,
            isBound = isBound,
            isApprovalRequired = isApprovalRequired ?: remotePVUser.trsConfirmed ?: false,
        )

        pvUserRepository.updateUser(actualPVUser)
        return actualPVUser
    }

    private suspend fun updateFreePremiumDate(newDate: Date?) {
        newDate ?: return
        // A purchased premium is never overwritten by a trial date.
        if (!preferences.isPremiumPurchased.first()) preferences.setPremiumExpiredTime(newDate.time, isTrial = true)
    }
}
