/*
 * Updates a stored group's name, currency, avatar and update time, then passes it to
 * syncAndUpdateGroups. It reads the group once, copies a new image if one was chosen, and, when
 * credentials exist and the image changed, replaces the remote attachment and removes the old
 * local file.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import java.io.File
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class UpdateGroupUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val preferences: Preferences,
    private val gvUserRepository: GVUserRepository,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<UpdateGroupUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // first() takes only the group flow's current value rather than collecting later changes.
        val group = groupRepository.getGroup(params.id).first()

        val currentDate = Date()
        // The copy runs before the group is rebuilt so the new avatar path is known; with
        // imageChanged false the avatar keeps group.avatar.
        val copiedImagePath = if (params.imageChanged) {
            imageCopier.copy(params.image)
        } else null

        val updatedGroup = group.copy(
            updated = currentDate,
            currency = params.currency,
            avatar = if (params.imageChanged) copiedImagePath else group.avatar,
            name = params.name
        )
        // Credentials count as saved when checkCredentialsExist returns without throwing.
        val areCredentialsSaved = runCatching { preferences.checkCredentialsExist() }
            .isSuccess
        // Attachment handling is best-effort; each step's failure is ignored
        if (areCredentialsSaved && params.imageChanged) {
            // Read from the unmodified group, so this is the previous avatar path, or null if
            // there was none.
            val oldImage = group.avatar
            oldImage?.let { runCatching { serviceRepository.deleteAttachment(it) } }
            copiedImagePath
                ?.let { runCatching { serviceRepository.uploadAttachment(it) } }
            // The old local file is deleted last, after the upload has been tried.
            oldImage?.let { runCatching { File(oldImage).delete() } }
        }
        syncAndUpdateGroups(
            preferences,
            serviceRepository,
            groupRepository,
            gvUserRepository,
            globalRepository,
            listOf(updatedGroup)
        )
    }

    /**
     * image is read only when imageChanged is true; name and currency always overwrite the group's
     * values.
     */
    data class Params(
        val name: String,
        val id: Long = -1L,
        val currency: Currency = Currency.USD,
        val imageChanged: Boolean,
        val image: ImagePath?,
        val currencyRatios: List<CurrencyRatio>,
    )
}
