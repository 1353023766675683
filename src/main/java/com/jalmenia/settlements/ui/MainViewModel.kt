/*
 * Backs the main screen: it turns use-case flows into LiveData and turns user actions into
 * one-shot SingleLiveEvents that the UI observes for navigation, dialogs and ads. Several fields
 * start coroutines in safeViewModelScope while they are initialised, so those loads begin when the
 * view model is created. A dynamic link is resolved by onDynamicLinkCaught into pendingLink. Two
 * MediatorLiveData combine that link with launchDirection and emit its sync code, and the UI then
 * clears the link through onNavigatedToJoinGroup or onNavigatedToSyncUser. Sign-in gated actions
 * read the cached userStatus value, so while it is null they take the signed-out branch.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.DID_NOT_REFUSE_TO_UPDATE
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.app.IsNeedToAskForReviewUseCase
import com.jalmenia.settlements.interactor.app.NeedToCheckForUpdateUseCase
import com.jalmenia.settlements.interactor.app.NeedToProposeGiftUseCase
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase
import com.jalmenia.settlements.interactor.app.SetRefuseTimeUseCase
import com.jalmenia.settlements.interactor.features.GetTrialLeftTimeUseCase
import com.jalmenia.settlements.interactor.info.GetInfoListUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.interactor.pref.GetCurrentUserEmailUseCase
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase
import com.jalmenia.settlements.interactor.service.GetLinkUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.model.LaunchDirections
import com.jalmenia.settlements.model.Link
import com.jalmenia.settlements.model.UserStatus
import com.jalmenia.settlements.model.info.Info
import com.jalmenia.settlements.ui.base.BaseViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getLinkUseCase: GetLinkUseCase,
    private val getLaunchDirectionUseCase: GetLaunchDirectionUseCase,
    private val isNeedToAskForReviewUseCase: IsNeedToAskForReviewUseCase,
    private val getInfoListUseCase: GetInfoListUseCase,
    private val getPMyselfUseCase: GetPMyselfUseCase,
    private val needToProposeGiftUseCase: NeedToProposeGiftUseCase,
    private val needToCheckForUpdateUseCase: NeedToCheckForUpdateUseCase,
    private val setRefuseTimeUseCase: SetRefuseTimeUseCase,
    private val setNeedToShowGiftThisTimeUseCase: SetNeedToShowGiftThisTimeUseCase,
    private val getCurrentUserEmailUseCase: GetCurrentUserEmailUseCase,
    private val getTrialLeftTimeUseCase: GetTrialLeftTimeUseCase
) : BaseViewModel() {

    /**
     * Set once to a fixed string; nothing in this class changes it afterwards.
     */
    private val _versionName = MutableLiveData("1.3.20")
    val versionName: LiveData<String> = _versionName

    /**
     * Filled once at construction. Only a successful, non-null result is written, so after a
     * failure the LiveData holds no value. setRefuseTime and setNotRefused later force it to
     * false.
     */
    private val _needToCheckForUpdate = MutableLiveData<Boolean>().also {
        safeViewModelScope.launch {
            needToCheckForUpdateUseCase.execute(Unit)
                .onFailureDefault()
                .onSuccessNonNull { result: Boolean -> it.value = result }
        }
    }
    val needToCheckForUpdate: LiveData<Boolean> = _needToCheckForUpdate

    /**
     * Collected for the view model's whole life. Skipping equal values also keeps the two
     * mediators below from re-running on repeated directions.
     */
    val launchDirection: LiveData<LaunchDirections> = MutableLiveData<LaunchDirections>().apply {
        safeViewModelScope.launch {
            getLaunchDirectionUseCase.run()
                .handleErrors()
                .collect {
                    // Only push a new value when the direction actually changed
                    if (value != it) {
                        value = it
                    }
                }
        }
    }

    /**
     * Starts true and turns false once a dynamic link resolves. Only onNavigatedToJoinGroup turns
     * it back to true; onNavigatedToSyncUser leaves it false.
     */
    private val _canShowTutorial = MutableLiveData(true)
    val canShowTutorial: LiveData<Boolean> = _canShowTutorial

    /**
     * Holds the resolved link until the matching navigation callback resets it to null. Both
     * mediators below read it.
     */
    private val _pendingLink = MutableLiveData<Link?>()
    val pendingLink: LiveData<Link?> = _pendingLink

    /**
     * isUserSignedInThenOrElse reads this LiveData's current value instead of collecting the flow,
     * so its result depends on whatever value the LiveData already holds.
     */
    val userStatus: LiveData<UserStatus> =
        getUserStatusUseCase
            .run()
            .handleErrors()
            .asSafeLiveData()

    val userEmail: LiveData<String> =
        getCurrentUserEmailUseCase
            .run()
            .handleErrors()
            .asSafeLiveData()

    val trialLeftTime: LiveData<Long> =
        getTrialLeftTimeUseCase.run()
            .handleErrors()
            .asSafeLiveData()

    private val _moveToSignInEvent = SingleLiveEvent<Unit>()
    val moveToSignInEvent: LiveData<Unit>
        get() = _moveToSignInEvent

    /**
     * Both sources run the same check, so a change to either input recomputes the result. Example:
     * a JoinGroup link with direction MY_SETTLEMENTS emits its syncCode. A SyncPVUser link, or any
     * other direction, leaves the previous value unchanged. Only a null link resets the value to
     * null, which is what the UI sees after onNavigatedToJoinGroup.
     */
    private val _navigateToJoinGroupEvent = MediatorLiveData<String?>().apply {
        addSource(launchDirection) {
            val lDirection = launchDirection.value
            val lPendingLink = pendingLink.value
            if (lPendingLink is Link.JoinGroup && lDirection == LaunchDirections.MY_SETTLEMENTS) {
                value = lPendingLink.syncCode
            } else if (lPendingLink == null) {
                value = null
            }
        }

        addSource(pendingLink) {
            val lDirection = launchDirection.value
            val lPendingLink = pendingLink.value
            if (lPendingLink is Link.JoinGroup && lDirection == LaunchDirections.MY_SETTLEMENTS) {
                value = lPendingLink.syncCode
            } else if (lPendingLink == null) {
                value = null
            }
        }
    }
    val navigateToJoinGroupEvent: LiveData<String?> = _navigateToJoinGroupEvent

    /**
     * Every true emission fires the dialog event and then stores false through
     * setNeedToShowGiftThisTimeUseCase. False emissions are ignored.
     */
    val navigateToGiftDialog = SingleLiveEvent<Unit>().also {
        safeViewModelScope.launch {
            needToProposeGiftUseCase.run()
                .handleErrors()
                .collect { result: Boolean ->
                    if (result) {
                        it.value = Unit
                        setNeedToShowGiftThisTimeUseCase.execute(false)
                    }
                }
        }
    }

    /**
     * Mirrors the join-group mediator but matches Link.SyncPVUser. Because both read the same
     * pendingLink, a given non-null link can emit a code from at most one of them.
     */
    private val _navigateToSyncPVUserEvent = MediatorLiveData<String?>().apply {
        addSource(launchDirection) {
            val lDirection = launchDirection.value
            val lPendingLink = pendingLink.value
            if (lPendingLink is Link.SyncPVUser && lDirection == LaunchDirections.MY_SETTLEMENTS) {
                value = lPendingLink.syncCode
            } else if (lPendingLink == null) {
                value = null
            }
        }

        addSource(pendingLink) {
            val lDirection = launchDirection.value
            val lPendingLink = pendingLink.value
            if (lPendingLink is Link.SyncPVUser && lDirection == LaunchDirections.MY_SETTLEMENTS) {
                value = lPendingLink.syncCode
            } else if (lPendingLink == null) {
                value = null
            }
        }
    }
    val navigateToSyncPVUserEvent: LiveData<String?> = _navigateToSyncPVUserEvent

    private val _navigateToBuyPremiumEvent = SingleLiveEvent<Unit>()
    val navigateToBuyPremiumEvent: LiveData<Unit>
        get() = _navigateToBuyPremiumEvent

    /**
     * Carries a user id and a flag; onHeaderTitleClicked always sends false as the flag.
     */
    private val _navigateToMyself = SingleLiveEvent<Pair<Long, Boolean>>()
    val navigateToMyself: LiveData<Pair<Long, Boolean>> = _navigateToMyself

    private val _navigateToInfoListEvent = SingleLiveEvent<Info.List>()
    val navigateToInfoListEvent: SingleLiveEvent<Info.List>
        get() = _navigateToInfoListEvent

    private val _rateUsEvent = SingleLiveEvent<Unit>()
    val rateUsEvent: LiveData<Unit>
        get() = _rateUsEvent

    private val _showInterstitialAdEvent = SingleLiveEvent<Unit>()
    val showInterstitialAdEvent: LiveData<Unit> = _showInterstitialAdEvent

    private val _showRewardedAdEvent = SingleLiveEvent<Unit>()
    val showRewardedAdEvent: LiveData<Unit> = _showRewardedAdEvent

    private val _showSignInDialog = SingleLiveEvent<Unit>()
    val showSignInDialog: LiveData<Unit> = _showSignInDialog

    private val _navigateToSendEmailEvent = SingleLiveEvent<Int>()
    val navigateToSendEmailEvent: LiveData<Int> = _navigateToSendEmailEvent

    val askForReviewEvent: LiveData<Boolean> =
        isNeedToAskForReviewUseCase.run()
            .handleErrors()
            .asSafeLiveData()

    private val _moveToSignUp = SingleLiveEvent<Unit>()
    val moveToSignUp: LiveData<Unit> = _moveToSignUp

    fun onLaunchHandled() {}

    /**
     * If the user is signed in, this takes the first emission of getPMyselfUseCase and navigates
     * with its id. Otherwise it fires the sign-in event. The id lookup runs in a coroutine, so
     * navigation happens after this method returns.
     */
    fun onHeaderTitleClicked() {
        isUserSignedInThenOrElse({
            safeViewModelScope.launch {
                val userId = getPMyselfUseCase.run(Unit)
                    .handleErrors()
                    .first()
                    .id

                _navigateToMyself.value = userId to false
            }
        }, {
            _moveToSignInEvent.call()
        })
    }

    fun onHeaderAvatarClicked() {
        // Shares the title's behaviour, so both header targets lead to the same place.
        onHeaderTitleClicked()
    }

    /**
     * On success the link becomes pending and the tutorial is suppressed. A failed or null result
     * leaves both fields as they were.
     */
    fun onDynamicLinkCaught(link: String) {
        safeViewModelScope.launch {
            getLinkUseCase.execute(link)
                .onFailureDefault()
                .onSuccessNonNull {
                    _pendingLink.value = it
                    _canShowTutorial.value = false
                }
        }
    }

    fun onLearnAboutPremiumFeaturesClicked() {
        _navigateToBuyPremiumEvent.call()
    }

    fun onInfoItemClicked() {
        safeViewModelScope.launch {
            // The event fires only when the list loads and is non-null; a failure shows nothing.
            getInfoListUseCase.execute()
                .onFailureDefault()
                .onSuccessNonNull {
                    _navigateToInfoListEvent.value = it
                }
        }
    }

    fun onRateUsClicked() {
        _rateUsEvent.call()
    }

    fun onShowInterstitalAdRequested() {
        _showInterstitialAdEvent.call()
    }

    fun onShowRewardedAdRequested() {
        _showRewardedAdEvent.call()
    }

    /**
     * A signed-in user gets no reaction. Otherwise a sign-in dialog is shown, whose confirmation
     * leads to onSignInOkClicked.
     */
    fun onSyncImageClicked() {
        isUserSignedInThenOrElse({
            /*do nothing*/
        }, {
            _showSignInDialog.call()
        })
    }

    /**
     * Re-checks the status before moving to sign-in, so the event fires only for a user who is
     * still signed out.
     */
    fun onSignInOkClicked() {
        isUserSignedInThenOrElse({
            /*do nothing*/
        }, {
            _moveToSignInEvent.call()
        })
    }

    /**
     * elseAction is optional; when it is omitted, a signed-out or unknown status does nothing.
     */
    private fun isUserSignedInThenOrElse(
        ifSignedInAction: () -> Unit,
        elseAction: (() -> Unit)? = null
    ) {
        val lUserStatus = userStatus.value
        if (lUserStatus != null && lUserStatus.isSignedIn) {
            ifSignedInAction.invoke()
        } else {
            elseAction?.invoke()
        }
    }

    fun onContactUsClicked() {
        // Sends the string resource id rather than the address, leaving the UI to resolve it.
        _navigateToSendEmailEvent.value = R.string.contact_email
    }

    /**
     * Stores the current epoch milliseconds. The LiveData is set to false right away, without
     * waiting for the write that runs in the coroutine.
     */
    fun setRefuseTime() {
        safeViewModelScope.launch {
            setRefuseTimeUseCase.execute(Date().time)
        }
        _needToCheckForUpdate.value = false
    }

    /**
     * Stores the DID_NOT_REFUSE_TO_UPDATE marker instead of a time, and hides the update check at
     * once in the same way as setRefuseTime.
     */
    fun setNotRefused() {
        safeViewModelScope.launch {
            setRefuseTimeUseCase.execute(DID_NOT_REFUSE_TO_UPDATE)
        }
        _needToCheckForUpdate.value = false
    }

    inline fun <reified T : Any> MediatorLiveData<String?>.setValue() {
        val lDirection = launchDirection.value
        val lPendingLink = pendingLink.value
        if (lPendingLink is T && lDirection == LaunchDirections.MY_SETTLEMENTS) {
            value = lPendingLink.syncCode
        } else if (lPendingLink == null) {
            value = null
        }
    }

    /**
     * Clearing the link makes both mediators emit null. It also re-enables the tutorial.
     */
    fun onNavigatedToJoinGroup() {
        _pendingLink.value = null
        _canShowTutorial.value = true
    }

    /**
     * Clears the link only; canShowTutorial stays false.
     */
    fun onNavigatedToSyncUser() {
        _pendingLink.value = null
    }

    /**
     * Takes the first status from the use case instead of the cached userStatus value, so it works
     * even when userStatus has no value yet. The sign-up event fires only for a user who is not
     * signed in.
     */
    fun onSignUpIntent() {
        safeViewModelScope.launch {
            val userStatus = getUserStatusUseCase.run()
                .handleErrors()
                .first()
            if (!userStatus.isSignedIn) {
                _moveToSignUp.call()
            }
        }
    }
}
