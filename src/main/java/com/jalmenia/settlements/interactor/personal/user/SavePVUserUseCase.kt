/*
 * Creates or updates a personal virtual user, always saves it locally and, when credentials exist,
 * pushes it to the server. executeActual routes an id of -1 to createUser and every other id to
 * updateUser. Both paths enforce a five-user category limit without premium and copy a changed
 * image. Both stamp the entity with clock.now() and run the server calls inside a try whose
 * failure keeps isSynced false. On a currency change, updateUser may return EditCurrRatios early;
 * otherwise it rewrites transaction rates and saves them with the user and linked group users.
 */
package com.jalmenia.settlements.interactor.personal.user

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.interactor.personal.updatePersonalTransactions
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.api.personal.toDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.UserRepository
import com.jalmenia.settlements.toDate
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class SavePVUserUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val pvUserRepository: PVUserRepository,
    private val gvUserRepository: GVUserRepository,
    private val pvCategoryRepository: PVCategoryRepository,
    private val userRepository: UserRepository,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val preferences: Preferences,
    private val imageCopier: ImageCopier,
    private val clock: Clock,
) : ResultUseCase<SavePVUserUseCase.Params, SavePVUserUseCase.Outcome>() {

    override suspend fun executeActual(params: Params): Outcome {
        // Only -1 marks a new user; any other id, including 0, is looked up as an existing user.
        return if (params.id == -1L) createUser(params)
        else updateUser(params)
    }

    private suspend fun createUser(params: Params): Outcome {
        // The premium limit, the friend position and the server category all key on the category,
        // so a null category fails here before anything is copied or written.
        val category = params.category ?: throw NullPointerException("To create a user, category must not be null")

        // Without premium, a category may hold fewer than 5 users
        preferences.requirePremiumOr { pvUserRepository.getUserCountInCategory(category.id) < 5 }

        // The copied path, not the original image, becomes the avatar; without an image change a
        // new user has no avatar.
        val imagePath: String? =
            if (params.imageChanged) {
                imageCopier.copy(params.image)
            } else {
                null
            }

        // Friends go after the last friend in the category: a last position of 3 gives 4, and no
        // friends gives -1 + 1 = 0. Non-friends get no position.
        val position: Int? =
            when {
                !params.isFriend -> null
                else -> (pvUserRepository.getLastFriendPositionInCategory(category.id) ?: -1) + 1
            }
        val date = clock.now().toDate()

        var user =
            PVUser(
                isMyself = false,
                created = date,
                updated = date,
                uuid = null,
                avatar = imagePath,
                bankAccount = params.accountNumber,
                creditCardNumber = params.cardNumber,
                currency = params.currency,
                isArchived = false,
                name = params.name,
                position = position,
                categoryId = category.id,
                realBoundPVUserId = null,
                isSynced = false,
            )

        // Server failures are ignored; the user is then saved locally as not synced
        user = try {
            // Missing credentials throw here, and the catch below then keeps the unsynced user.
            preferences.checkCredentialsExist()

            // A category without a uuid is created on the server first, and its uuid is saved back
            // locally with isSynced true so the user DTO can reference it. A later failure in this
            // block still leaves the category synced.
            val categoryUuid = category.uuid ?: category
                .toDTO()
                .let { serviceRepository.createPVirtualCategory(it) }
                .uuid!!
                .also { uuid -> pvCategoryRepository.updateCategory(category.copy(uuid = uuid, isSynced = true)) }

            if (params.imageChanged && imagePath != null) {
                // Upload errors are swallowed so they never abort the user creation that follows.
                runCatching { serviceRepository.uploadAttachment(imagePath) }
            }

            val createdDTO = serviceRepository.createPVirtualUser(user.toDTO(categoryUuid))
            user.copy(
                uuid = createdDTO.uuid,
                syncCode = createdDTO.syncCode,
                gcmTopicId = createdDTO.gcmTopicId,
                isSynced = true,
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine is not turned into a local save.
            // Every other error falls through to the unsynced user.
            if (e is CancellationException) throw e
            user
        }

        // Saved whether or not the server step succeeded.
        pvUserRepository.saveUser(user)
        // Only a server-created user carries a topic id, and subscription errors are ignored.
        user.gcmTopicId?.let { gcmTopicId -> runCatching { cloudMessagingRepository.subscribeToPersonalUser(gcmTopicId) } }
        return Outcome.Saved
    }

    private suspend fun updateUser(params: Params): Outcome {
        val oldUser = pvUserRepository.getPVirtualUser(params.id)
        // The myself user always keeps its category, as does any update without a category.
        val categoryId = if (oldUser.isMyself || params.category == null) oldUser.categoryId else params.category.id
        // The limit is checked only when moving into a different category, so re-saving a user in
        // its current category never trips it.
        if (categoryId != null && categoryId != oldUser.categoryId) {
            preferences.requirePremiumOr { pvUserRepository.getUserCountInCategory(categoryId) < 5 }
        }

        val updatedTransactions = mutableListOf<PTransaction>()
        // Rates are recomputed only on a currency change, and never for the myself user.
        if (oldUser.currency != params.currency) {
            val myself = pvUserRepository.getMyself().first()
            if (myself != oldUser) {
                // Only transactions in which this user is the sender or the receiver.
                val transactions = withContext(Dispatchers.Default) {
                    pTransactionRepository.getTransactions().first()
                        .filter { it.receiverId == oldUser.id || it.senderId == oldUser.id }
                }

                var ratios = params.currencyRatios
                val affectedCurrencies = transactions.map { it.currency }.distinct()
                // Ratios are needed when some transaction currency has no ratio whose curr1
                // matches it. For example, a user moving to EUR with USD and EUR transactions and
                // no ratios is missing both, so this yields true. If every transaction is already
                // in EUR, a 1:1 EUR ratio is substituted and no input is needed.
                val shouldDefineCurrencyRatios = withContext(Dispatchers.Default) {
                    if (affectedCurrencies.isEmpty()) {
                        false
                    } else {
                        val definedCurrencies = params.currencyRatios?.map { it.curr1 } ?: emptyList()
                        if ((affectedCurrencies - definedCurrencies).isNotEmpty()) {
                            // Only the target currency itself is affected: a 1:1 ratio suffices
                            if (affectedCurrencies.size == 1 && affectedCurrencies[0] == params.currency) {
                                ratios = listOf(CurrencyRatio(params.currency, params.currency, 1.0))
                                false
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    }
                }

                if (shouldDefineCurrencyRatios) {
                    // Returns before any image copy, server call or save, so the caller can
                    // collect ratios and call again with currencyRatios set.
                    return Outcome.EditCurrRatios(oldUser.id, params.currency)
                }

                // Each transaction's rate becomes the ratio for its own currency. The check above
                // ensures a match exists for every affected currency.
                transactions.forEach { transaction ->
                    val ratio = ratios?.firstOrNull { it.curr1 == transaction.currency }
                    updatedTransactions.add(transaction.copy(rate = ratio!!.ratio))
                }
            }
        }

        // Without an image change the existing avatar path is kept.
        val imagePath = if (params.imageChanged) {
            imageCopier.copy(params.image)
        } else oldUser.avatar

        val date = clock.now().toDate()

        var updatedUser = oldUser.copy(
            updated = date,
            avatar = imagePath,
            bankAccount = params.accountNumber,
            creditCardNumber = params.cardNumber,
            currency = params.currency,
            name = params.name,
            categoryId = categoryId,
            isApprovalsRequired = params.isApproveRequired,
            isSynced = false,
        )

        // Server failures are ignored; the user is then saved locally as not synced
        updatedUser = try {
            preferences.checkCredentialsExist()

            // A changed image with a path is uploaded, while a change that leaves no path deletes
            // the old attachment. Errors in either case are ignored.
            runCatching {
                if (params.imageChanged) {
                    if (imagePath != null) {
                        serviceRepository.uploadAttachment(imagePath)
                    } else if (oldUser.avatar != null) {
                        serviceRepository.deleteAttachment(oldUser.avatar)
                    }
                }
            }

            // A category uuid is sent only for friends.
            val updatedDTO = serviceRepository.updatePVirtualUser(updatedUser.toDTO(
                    categoryUUID = if (params.isFriend) params.category?.uuid else null,
                    itsMe = updatedUser.isMyself,
                )
            )

            // A missing uuid throws into the catch, so the user is saved unsynced.
            val newUuid = requireNotNull(updatedDTO.uuid) { "updatedDTO.uuid == null" }

            serviceRepository.updateTransactionsConfirmation(newUuid, params.isApproveRequired)

            updatedUser.copy(isSynced = true)
        } catch (e: Throwable) {
            updatedUser
        }

        // Previous avatars of linked group users, kept so their files can be deleted after the new
        // avatar replaces them.
        val oldImages = mutableListOf<String?>()
        // Group users whose original user is this one mirror its avatar, bank account, card number
        // and name with the same update date.
        val origUsers = gvUserRepository.getUsersByOriginalUserId(updatedUser.id)
            ?.map { origUser ->
                oldImages.add(origUser.avatar)
                origUser.copy(
                    updated = date,
                    avatar = updatedUser.avatar,
                    bankAccount = updatedUser.bankAccount,
                    creditCardNumber = updatedUser.creditCardNumber,
                    name = updatedUser.name,
                )
            }

        // The user, the rewritten transactions and the mirrored group users go to the repository
        // in one call.
        userRepository.save(updatedUser, updatedTransactions, origUsers ?: listOf())

        // Receives the rewritten transactions, which stay empty when the currency is unchanged or
        // the user is myself.
        updatePersonalTransactions(
            preferences,
            serviceRepository,
            globalRepository,
            pvCategoryRepository,
            pvUserRepository,
            pTransactionRepository,
            updatedTransactions,
        )

        if (params.imageChanged) {
            // Old image files are deleted only after saving, and only when the image changed.
            oldUser.avatar?.let { File(it).delete() }

            oldImages.forEach {
                if (it != null) {
                    File(it).delete()
                }
            }
        }

        return Outcome.Saved
    }

    /**
     * An id of -1 selects creation, which then requires category. In currencyRatios each curr1 is
     * a transaction currency with its rate, and isFriend controls both the position and the
     * category uuid sent.
     */
    data class Params(
        val id: Long,
        val name: String,
        val currency: Currency,
        val accountNumber: String?,
        val cardNumber: String?,
        val isFriend: Boolean,
        val imageChanged: Boolean,
        val image: ImagePath?,
        val category: PVCategory?,
        val currencyRatios: List<CurrencyRatio>?,
        val isApproveRequired: Boolean,
    )

    sealed class Outcome {

        object Saved : Outcome()

        /**
         * Tells the caller to supply ratios for converting this user's transactions into
         * targetCurrency; nothing has been saved yet.
         */
        data class EditCurrRatios(
            val userId: Long,
            val targetCurrency: Currency,
        ) : Outcome()
    }
}
