package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

class HandleNotificationMessageUseCase @Inject constructor(
        private val cloudMessagingRepository: CloudMessagingRepository,
        private val serviceRepository: ServiceRepository,
        private val pvUserRepository: PVUserRepository,
        private val pTransactionRepository: PTransactionRepository,
        private val groupRepository: GroupRepository,
        private val gvUserRepository: GVUserRepository,
        private val gTransactionRepository: GTransactionRepository,
        private val featuresRepository: FeaturesRepository,
        private val preferences: Preferences,
        private val notificationController: NotificationController,
        private val internalFileProvider: InternalFileProvider,
        private val errorBundleFactory: ErrorBundleFactory,
        private val clock: Clock
) : ResultUseCase<NotificationMessage, Unit>(errorBundleFactory) {

}
