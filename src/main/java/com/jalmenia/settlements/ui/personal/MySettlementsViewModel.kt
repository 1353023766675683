/*
 * Feeds the personal settlements screen: it turns use-case streams into LiveData, holds the
 * edit-mode state, and turns clicks and drops into one-shot events or use-case calls. Categories
 * flow into categoriesWithAmounts. The selected category picks a user stream through
 * actualUsersWithBalances, and usersWithBalances merges that stream with usersEditsCache while
 * edit mode is on. Edit mode starts in onEditModeEnabled, which clears the cache; shuffles and
 * drops then rewrite cache entries and fire refreshCurrentCategoryEvent, and onSaveEdits sends the
 * displayed categories and every cached list to SaveEditsUseCase before leaving edit mode.
 * Tutorial and hint display are chained mediators, and most changing actions first check sign-in
 * status and otherwise fire moveToSignInEvent.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase
import com.jalmenia.settlements.interactor.personal.GetCurrentPersonalSortOrderWithReversedUseCase
import com.jalmenia.settlements.interactor.personal.SaveEditsUseCase
import com.jalmenia.settlements.interactor.personal.SavePersonalSortOrderUseCase
import com.jalmenia.settlements.interactor.personal.archive.ArchivePVUsersUseCase
import com.jalmenia.settlements.interactor.personal.category.ArchiveCategoryUseCase
import com.jalmenia.settlements.interactor.personal.category.CheckCanAddNewCategoryUseCase
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesWithAmountsUseCase
import com.jalmenia.settlements.interactor.personal.menu.GetHasPersonalHistoryNewsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase
import com.jalmenia.settlements.interactor.personal.user.GetUsersWithBalancesFromCategoryUseCase
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase
import com.jalmenia.settlements.model.CategoryWithAmount
import com.jalmenia.settlements.model.LaunchDirections
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.model.SortOrderWithReversed
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.ui.personal.onAddCategoryClick as addCategoryIfAllowed
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Several dependencies are internal rather than private, so code elsewhere in the same module can
 * reach them, including the helpers this class passes itself to.
 */
class MySettlementsViewModel @Inject constructor(
    internal val getTutorialStateUseCase: GetTutorialStateUseCase,
    private val setTutorialStateUseCase: SetTutorialStateUseCase,
    private val getMyselfWithBalanceUseCase: GetMyselfWithBalanceUseCase,
    internal val archivePVUsersUseCase: ArchivePVUsersUseCase,
    private val preferences: Preferences,
    private val getCategoriesWithAmountsUseCase: GetCategoriesWithAmountsUseCase,
    private val getCurrentPersonalSortOrderWithReversedUseCase: GetCurrentPersonalSortOrderWithReversedUseCase,
    internal val savePersonalSortOrderUseCase: SavePersonalSortOrderUseCase,
    internal val getUsersWithBalancesFromCategoryUseCase: GetUsersWithBalancesFromCategoryUseCase,
    private val archiveCategoryUseCase: ArchiveCategoryUseCase,
    private val deletePVUsersUseCase: DeletePVUsersUseCase,
    internal val deletePTransactionUseCase: DeletePTransactionUseCase,
    private val getHasPersonalHistoryNewsUseCase: GetHasPersonalHistoryNewsUseCase,
    internal val checkCanAddNewCategoryUseCase: CheckCanAddNewCategoryUseCase,
    internal val saveEditsUseCase: SaveEditsUseCase,
    private val needToShowHintUseCase: NeedToShowHintUseCase,
    private val setNotToShowHintUseCase: SetNotToShowHintUseCase,
    private val getLaunchDirectionUseCase: GetLaunchDirectionUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val isNeedToShowInfoFabUseCase: IsNeedToShowInfoFabUseCase,
) : BaseViewModel() {

    /**
     * onMainItemClick and onTutorialResult read this value with !!, so they expect it to have
     * loaded by the time they run.
     */
    val myself =
        getMyselfWithBalanceUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Starts false, so the screen opens outside edit mode; in this class only onEditModeEnabled
     * and onEditModeDisabled change it.
     */
    internal val _isEditModeEnabled = MutableLiveData(false)

    val isEditModeEnabled: LiveData<Boolean> get() = _isEditModeEnabled

    private val _canShowTutorial = MutableLiveData<Boolean>()

    val canShowTutorial: LiveData<Boolean> = _canShowTutorial

    /**
     * Gates both showTutorialFlag and the navigation in onMainItemClick.
     */
    val launchDirection = getLaunchDirectionUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Pending user lists keyed by category id, for each category touched in edit mode. It is
     * cleared when edit mode begins and filled the first time a category's users are shown in edit
     * mode, and also by shuffles and drops. A plain map is not observable, so every writer must
     * fire refreshCurrentCategoryEvent afterwards.
     */
    internal val usersEditsCache: HashMap<Long, List<PVUserWithBalance>> = HashMap()

    /**
     * Carries no payload; firing it only makes usersWithBalances recompute from the current cache.
     */
    private val refreshCurrentCategoryEvent = SingleLiveEvent<Unit>()

    internal val actualCategoriesWithAmounts =
        getCategoriesWithAmountsUseCase.run().handleErrors().asSafeLiveData()

    internal val needToShowHint = needToShowHintUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Starts true so that the first hint can appear. _showHintIfNeeded consumes its local copy
     * after one showing, and dismissing a transaction notification sets it true again.
     */
    internal val requestHint = MutableLiveData(true)

    internal val previousCategories = MutableLiveData<List<CategoryWithAmount>>()

    /**
     * Follows actualCategoriesWithAmounts outside edit mode. In edit mode the source is detached,
     * so the list changes only through onCategoriesShuffled until edit mode ends.
     */
    private val _categoriesWithAmounts =
        MediatorLiveData<List<CategoryWithAmount>>().apply {
            // Only the edit-mode flag is registered here, so the observer runs on each edit-mode
            // change with the mediator and the view model in hand.
            addSource(isEditModeEnabled, CategoriesVisibilityObserver(this, this@MySettlementsViewModel))
        }

    val categoriesWithAmounts: LiveData<List<CategoryWithAmount>> = _categoriesWithAmounts

    /**
     * Adding needs at least one category to put the person in.
     */
    val addButtonEnabled = Transformations.map(categoriesWithAmounts) { it.isNotEmpty() }

    /**
     * The lazy mediator is first read during construction, when selectedCategoryWithAmountIndex is
     * combined below. The initializer therefore runs after the properties declared above it, and
     * before the ones declared after that combine.
     */
    private val _selectedCategoryWithAmount: MediatorLiveData<CategoryWithAmount?> by lazy(
        SelectedCategoryWithAmountInitializer(this)
    )

    val selectedCategoryWithAmount: LiveData<CategoryWithAmount?> get() = _selectedCategoryWithAmount

    /**
     * Gives -1 when nothing is selected or the selected category is absent. Matching is by
     * category, not by the whole item, so a changed amount still finds its row: with [A, B, C] and
     * B selected, the index is 1.
     */
    val selectedCategoryWithAmountIndex =
        combine(categoriesWithAmounts, selectedCategoryWithAmount) { categories, selected ->
            categories.orEmpty().indexOfFirst { it.category == selected?.category }
        }

    val hasHistoryNews =
        getHasPersonalHistoryNewsUseCase.run().handleErrors().asSafeLiveData()

    private val _showSortOrderMenuEvent = SingleLiveEvent<SortOrderWithReversed>()

    val showSortOrderMenuEvent: LiveData<SortOrderWithReversed> get() = _showSortOrderMenuEvent

    /**
     * Each new selection swaps to that category's user stream and drops the previous one; a null
     * selection yields a constant empty list.
     */
    internal val actualUsersWithBalances: LiveData<List<PVUserWithBalance>> =
        Transformations.switchMap(selectedCategoryWithAmount) {
            it?.let { categoryWithAmount ->
                getUsersWithBalancesFromCategoryUseCase.run(categoryWithAmount.category.id).handleErrors()
                    .asSafeLiveData()
            } ?: liveDataOf(emptyList())
        }

    /**
     * Recomputed on any of four sources, so edits, selection changes, fresh data and cache
     * refreshes all pass through the same rules.
     */
    val usersWithBalances: LiveData<List<PVUserWithBalance>> = MediatorLiveData<List<PVUserWithBalance>>()
        .apply {
            val updateUsersFunc = fun MutableLiveData<List<PVUserWithBalance>>.() {
                val isEditModeEnabled = isEditModeEnabled.value
                val selectedCategoryWithAmount = selectedCategoryWithAmount.value
                val actualUsers = actualUsersWithBalances.value

                // Edit-mode order: a cached list wins. Otherwise the loaded list is adopted into
                // the cache only if its first user belongs to the selected category. Just after
                // switching from category 1 to 2, actualUsers still holds category 1's users until
                // the new query emits, so they are not cached under 2.
                this.value = if (isEditModeEnabled == true && selectedCategoryWithAmount != null) {
                    when {
                        usersEditsCache[selectedCategoryWithAmount.category.id] != null ->
                            usersEditsCache[selectedCategoryWithAmount.category.id]!!
                        actualUsers?.isNotEmpty() == true && actualUsers.first().user.categoryId == selectedCategoryWithAmount.category.id ->
                            actualUsers.also {
                                usersEditsCache[selectedCategoryWithAmount.category.id] = it
                            }
                        else -> {
                            // an empty list is dispatched first when there are no loaded users yet
                            if (actualUsers.isNullOrEmpty()) this.value = emptyList()
                            // A non-empty list from another category is still shown, but it is not
                            // cached, so the next emission for the right category can be adopted.
                            actualUsers
                        }
                    }
                } else {
                    // Outside edit mode the loaded list is shown as is; the cache is ignored here,
                    // not cleared.
                    actualUsers
                }
            }

            addSource(isEditModeEnabled) { updateUsersFunc() }
            addSource(selectedCategoryWithAmount) { updateUsersFunc() }
            addSource(actualUsersWithBalances) { updateUsersFunc() }
            addSource(refreshCurrentCategoryEvent) { updateUsersFunc() }
        }

    /**
     * Follows the stored tutorial state with the added user's name and my own name. The value
     * stays unset until the state has loaded.
     */
    val showTutorialPendingFlag: LiveData<Triple<TutorialResult, String?, String?>> =
        MutableLiveData<Triple<TutorialResult, String?, String?>>()
            .also { liveData ->
                safeViewModelScope.launch {
                    TutorialStateCollection(liveData, this@MySettlementsViewModel).collectTutorialState()
                }
            }

    /**
     * Emits the loaded tutorial triple only when showing is allowed, the state has loaded and the
     * launch direction is MY_SETTLEMENTS. Each later change of any source re-emits it while all
     * three hold.
     */
    val showTutorialFlag =
        MediatorLiveData<Triple<TutorialResult, String?, String?>>().apply {
            // Local flags captured by the observers below. isPending turns true on the first
            // pending emission and is never reset.
            var canShow = false
            var isPending = false
            var cached: Triple<TutorialResult, String?, String?>? = null
            var direction: LaunchDirections? = null

            fun updateFlag() {
                // All three conditions must hold at once. With canShow true and the state loaded
                // but another direction, nothing is emitted until the direction changes to
                // MY_SETTLEMENTS.
                if (canShow && isPending && direction == LaunchDirections.MY_SETTLEMENTS) value = cached
            }
            addSource(canShowTutorial, Observer {
                canShow = it
                updateFlag()
            })
            addSource(showTutorialPendingFlag, Observer {
                cached = it
                isPending = true
                updateFlag()
            })
            addSource(launchDirection, Observer {
                direction = it
                updateFlag()
            })
        }

    private val _showHintIfNeeded = MediatorLiveData<Boolean>()
        .apply {
            var needToShowHint = false
            var requestHint = false
            // Emits true only when a hint is wanted (stored flag or finished tutorial) and a
            // request is pending. Because && short-circuits, the request is cleared only when the
            // left side is true. With needToShowHint true and requestHint true it emits true and
            // clears the request, so the next update emits false; if the left side is false, the
            // request is kept.
            val updateHintFunc = fun MutableLiveData<Boolean>.(tutorialFlag: Triple<TutorialResult, String?, String?>?) {
                this.value = (needToShowHint || tutorialFlag?.first == TutorialResult.FINISHED)
                        && requestHint
                        .also {
                            if (it) requestHint = false
                        }
            }

            run {
                // Each source reruns the same check, passing in the latest tutorial triple.
                addSource(this@MySettlementsViewModel.needToShowHint) {
                    needToShowHint = it
                    updateHintFunc(showTutorialFlag.value)
                }
                addSource(this@MySettlementsViewModel.requestHint) {
                    requestHint = it
                    updateHintFunc(showTutorialFlag.value)
                }
                addSource(showTutorialFlag) {
                    updateHintFunc(it)
                }
            }
        }

    val showHintIfNeeded: LiveData<Boolean> get() = _showHintIfNeeded

    private val _navigateToCreatePersonEvent = SingleLiveEvent<Long>()

    val navigateToCreatePersonEvent: LiveData<Long> get() = _navigateToCreatePersonEvent

    internal val _navigateToViewPersonEvent = SingleLiveEvent<Pair<Long, Boolean>>()

    val navigateToViewPersonEvent: LiveData<Pair<Long, Boolean>> get() = _navigateToViewPersonEvent

    private val _navigateToCreatePTransactionEvent = SingleLiveEvent<Triple<Long, Long, Double>>()

    val navigateToCreatePTransactionEvent: LiveData<Triple<Long, Long, Double>> get() = _navigateToCreatePTransactionEvent

    internal val _notifyUserArchiveEvent = SingleLiveEvent<Unit>()

    val notifyUserArchiveEvent: LiveData<Unit> get() = _notifyUserArchiveEvent

    private val _showEditModeTip = SingleLiveEvent<Unit>()

    val showEditModeTip: LiveData<Unit> get() = _showEditModeTip

    internal val _navigateToCreateCategoryEvent = SingleLiveEvent<Unit>()

    val navigateToCreateCategoryEvent: LiveData<Unit> get() = _navigateToCreateCategoryEvent

    private val _showCategoryMenuEvent = SingleLiveEvent<PVCategory>()

    val showCategoryMenuEvent: LiveData<PVCategory> get() = _showCategoryMenuEvent

    internal val _transactionCancelledEvent = SingleLiveEvent<Unit>()

    val transactionCancelledEvent: LiveData<Unit> get() = _transactionCancelledEvent

    internal val _moveToSignInEvent = SingleLiveEvent<Unit>()

    val moveToSignInEvent: LiveData<Unit> get() = _moveToSignInEvent

    private val _showInfoEvent = SingleLiveEvent<Boolean>()

    val showInfoEvent: LiveData<Boolean> get() = _showInfoEvent

    private val _showInfoFabEvent = SingleLiveEvent<Boolean>()

    val showInfoFabEvent: LiveData<Boolean> get() = _showInfoFabEvent

    private val isNeedToShowInfoFab = isNeedToShowInfoFabUseCase.run().handleErrors().asSafeLiveData()

    fun setCanShowTutorial(canShow: Boolean) {
        _canShowTutorial.value = canShow
    }

    fun onAddFriendOptionClicked() {
        // Falls back to NO_ID when no category is selected.
        _navigateToCreatePersonEvent.value = selectedCategoryWithAmount.value?.category?.id ?: NO_ID
    }

    fun onFriendClicked(item: PVUserWithBalance) {
        // The true flag marks a friend, as opposed to myself in onMainItemClick.
        _navigateToViewPersonEvent.value = item.user.id to true
    }

    /**
     * There is no else action, so a signed-out user gets no response here, unlike the other
     * guarded actions.
     */
    fun onEditOptionClicked() {
        safeViewModelScope.launch {
            isUserSignedInThenOrElse(
                ifSignedInAction = {
                    onEditModeEnabled()
                },
            )
        }
    }

    /**
     * The tip shows once, tracked by a stored preference. The cache is cleared before the flag
     * flips, because usersWithBalances recomputes on that flag and must start from loaded lists
     * rather than from edits of an earlier session.
     */
    fun onEditModeEnabled() {
        if (!preferences.editModeTipShown) {
            preferences.editModeTipShown = true
            _showEditModeTip.call()
        }
        usersEditsCache.clear()
        _isEditModeEnabled.value = true
    }

    fun onCategoriesShuffled(categories: List<CategoryWithAmount>) {
        // In edit mode this is the only writer of the category list, so the new order is what
        // onSaveEdits sends.
        _categoriesWithAmounts.value = categories
    }

    /**
     * Ignored when no category is selected. When a cache entry exists, intersect keeps the order
     * of users but only the entries still in the cache, and it also drops duplicates: users [B, A,
     * C] against cache [A, B] give [B, A], so a user moved out by a drop does not reappear.
     */
    fun onUsersShuffled(users: List<PVUserWithBalance>) {
        selectedCategoryWithAmount.value.let {
            it ?: return

            usersEditsCache[it.category.id] =
                if (usersEditsCache[it.category.id] != null)
                    users.intersect(usersEditsCache[it.category.id]!!).toList()
                else users

            refreshCurrentCategoryEvent.call()
        }
    }

    fun onDropPersonOntoOtherPerson(
        dropped: PVUserWithBalance,
        target: PVUserWithBalance,
    ) {
        // Exactly one side must be myself; drops between two friends, or of myself onto myself,
        // are ignored.
        if (dropped.user.isMyself && target.user.isMyself) return
        if (!dropped.user.isMyself && !target.user.isMyself) return

        // Opens transaction creation from the dropped person to the target, with the amount
        // starting at 0.0.
        _navigateToCreatePTransactionEvent.value =
            Triple(dropped.user.id, target.user.id, 0.0)
    }

    /**
     * Runs in a coroutine because the target category's users may have to be loaded first; it
     * returns silently when nothing is selected.
     */
    fun onDropUserOntoCategory(dropped: PVUserWithBalance, target: CategoryWithAmount) {
        safeViewModelScope.launch {
            val current = selectedCategoryWithAmount.value ?: return@launch
            val currentCategoryId = current.category?.id ?: return@launch

            // The origin is always the dropped user's own category: the current id when they
            // match, otherwise the user's categoryId. A null categoryId throws
            // IllegalArgumentException.
            val (originalCategoryId, targetCategoryId) =
                if (dropped.user.categoryId != null && dropped.user.categoryId == currentCategoryId)
                    currentCategoryId to target.category.id
                else {
                    (dropped.user.categoryId ?: throw IllegalArgumentException("no category specified for user")) to target.category.id
                }

            // The first drop out of a category seeds its entry from the loaded list minus the
            // dropped user, and that loaded list must be non-null here. Later drops subtract from
            // the cached entry. subtract returns a set, so duplicates disappear.
            if (usersEditsCache[originalCategoryId] == null)
                usersEditsCache[originalCategoryId] =
                    actualUsersWithBalances.value!!.subtract(listOf(dropped)).toList()
            else
                usersEditsCache[originalCategoryId] =
                    usersEditsCache[originalCategoryId]!!.subtract(listOf(dropped)).toList()

            // The appended copy has categoryId rewritten to the target, so later drops and the
            // edit-mode category check treat it as belonging there. An uncached target is seeded
            // from the first emission of its users: target 7 holding [X, Y] becomes [X, Y, dropped
            // with categoryId 7].
            if (usersEditsCache[targetCategoryId] != null)
                usersEditsCache[targetCategoryId] =
                    usersEditsCache[targetCategoryId]!! + listOf(dropped.copy(user = dropped.user.copy(categoryId = target.category.id)))
            else {
                val receiverActualUsers =
                    getUsersWithBalancesFromCategoryUseCase.run(target.category.id)
                        .handleErrors()
                        .first()
                usersEditsCache[targetCategoryId] = receiverActualUsers +
                        listOf(dropped.copy(user = dropped.user.copy(categoryId = target.category.id)))
            }
            // Both the origin and target entries are written before a single refresh is fired.
            refreshCurrentCategoryEvent.call()
        }
    }

    /**
     * The request holds the categories in their displayed order and every cached user, each copied
     * with categoryId set to its cache key; categories never touched send no users. The save runs
     * in its own coroutine, so edit mode ends as soon as the sign-in check returns, even for
     * signed-out users, who get moveToSignInEvent instead.
     */
    fun onSaveEdits() {
        safeViewModelScope.launch {
            isUserSignedInThenOrElse(
                ifSignedInAction = {
                    safeViewModelScope.launch {
                        saveEditsUseCase
                            .execute(
                                SaveEditsUseCase.Params(
                                    categories = categoriesWithAmounts.value
                                        ?.map { it.category } ?: emptyList(),
                                    users = this@MySettlementsViewModel.usersEditsCache
                                        .flatMap { (categoryId, users) ->
                                            users.map { it.user.copy(categoryId = categoryId) }
                                        },
                                ),
                            )
                            .onFailureDefault()
                    }
                },
                elseAction = {
                    _moveToSignInEvent.call()
                },
            )
            onEditModeDisabled()
        }
    }

    fun onDismissEdits() {}

    fun onEditModeDisabled() {
        _isEditModeEnabled.value = false
    }

    /**
     * Suspends for the first status emission, then runs one of the plain, non-suspending actions.
     * Callers therefore launch a nested coroutine for any suspending work inside an action.
     */
    internal suspend fun isUserSignedInThenOrElse(
        ifSignedInAction: () -> Unit,
        elseAction: (() -> Unit)? = null,
    ) {
        getUserStatusUseCase.run()
            .handleErrors()
            .first().let {
                if (it.isSignedIn) ifSignedInAction() else elseAction?.invoke()
            }
    }

    /**
     * When the launch direction matches, myself.value is read with !!, so it must already have
     * loaded.
     */
    fun onMainItemClick() {
        safeViewModelScope.launch {
            // Navigation to myself happens only when the launch direction is MY_SETTLEMENTS. The
            // flag is false here and true for friends.
            isUserSignedInThenOrElse(
                ifSignedInAction = {
                    if (launchDirection.value == LaunchDirections.MY_SETTLEMENTS) _navigateToViewPersonEvent.value =
                        myself.value!!.user.id to false
                },
                elseAction = {
                    _moveToSignInEvent.call()
                },
            )
        }
    }

    fun onCategoryClick(item: CategoryWithAmount) {
        // Setting the selection drives the switchMap in actualUsersWithBalances, which loads the
        // new category's users.
        _selectedCategoryWithAmount.value = item
    }

    fun onCategoryLongClick(item: CategoryWithAmount) {
        _showCategoryMenuEvent.value = item.category
    }

    fun onAddCategoryClick() {
        safeViewModelScope.launch {
            isUserSignedInThenOrElse(
                ifSignedInAction = {
                    safeViewModelScope.launch {
                        // Within the limit the category creation opens; over it premium is asked for.
                        addCategoryIfAllowed()
                    }
                },
                elseAction = {
                    _moveToSignInEvent.call()
                },
            )
        }
    }

    /**
     * Only the user part of each item is archived; balances are not sent.
     */
    fun onArchiveUsersWithBalances(items: List<PVUserWithBalance>) {
        safeViewModelScope.launch {
            isUserSignedInThenOrElse(
                ifSignedInAction = {
                    safeViewModelScope.launch {
                        archivePVUsersUseCase
                            .execute(
                                items.map { it.user },
                            ).onFailureDefault()
                    }
                },
                elseAction = {
                    _moveToSignInEvent.call()
                },
            )
        }
    }

    /**
     * Runs without a sign-in check and reports any failure through onFailureDefault.
     */
    fun onArchivationConfirmed(item: PVCategory) {
        safeViewModelScope.launch {
            archiveCategoryUseCase.execute(item.id).onFailureDefault()
        }
    }

    fun onDeleteFriends(users: List<PVUser>) {
        safeViewModelScope.launch {
            deletePVUsersUseCase.execute(users).onFailureDefault()
        }
    }

    /**
     * A cancelled transaction is deleted if the user is signed in, with no hint requested; a kept
     * one requests the hint again instead.
     */
    fun onTransactionCreatedNotificationDismiss(transactionId: Long, cancelled: Boolean) {
        if (cancelled) {
            safeViewModelScope.launch {
                isUserSignedInThenOrElse(
                    ifSignedInAction = {
                        safeViewModelScope.launch {
                            deletePTransactionUseCase.execute(transactionId).onFailureDefault()
                        }
                    },
                    elseAction = {
                        _moveToSignInEvent.call()
                    },
                )
            }
        } else {
            requestHint.value = true
        }
    }

    /**
     * Re-arms the hint, so _showHintIfNeeded may show it once more.
     */
    fun onTransactionCancelledNotificationDismiss() {
        requestHint.value = true
    }

    fun onDoNotShowHintClicked() {
        safeViewModelScope.launch {
            setNotToShowHintUseCase.execute(Unit)
        }
    }

    /**
     * Reads the stored order once and passes it to the menu, which can then mark the current
     * choice.
     */
    fun onSortOrderOptionClicked() {
        safeViewModelScope.launch {
            getCurrentPersonalSortOrderWithReversedUseCase.run()
                .handleErrors()
                .first().let { sortOrderWithReversed ->
                    _showSortOrderMenuEvent.value = sortOrderWithReversed
                }
        }
    }

    fun onSortByNameClicked() {
        safeViewModelScope.launch {
            savePersonalSortOrderUseCase.execute(SortOrder.BY_NAME).onFailureDefault()
        }
    }

    fun onSortByDateClicked() {
        safeViewModelScope.launch {
            savePersonalSortOrderUseCase.execute(SortOrder.BY_DATE).onFailureDefault()
        }
    }

    /**
     * The ordinal comes from the screen. An index out of range, missing users (!! or [0]) or any
     * other throw in the dispatch is reported through submitError. The matching action runs first,
     * then the state is stored; the drag steps are stored as FINISHED when there are more than
     * three categories. USER_DRAGGED_TO_MAIN with 4 categories stores FINISHED, while with 3 it
     * stores itself.
     */
    fun onTutorialResult(tutorialResultOrdinal: Int) {
        try {
            TutorialResult.values()[tutorialResultOrdinal].let {
                when (it) {
                    TutorialResult.ADD_USER -> onAddFriendOptionClicked()
                    TutorialResult.USER_DRAGGED_TO_MAIN -> onDropPersonOntoOtherPerson(usersWithBalances.value!![0], myself.value!!)
                    TutorialResult.MAIN_DRAGGED_TO_USER -> onDropPersonOntoOtherPerson(myself.value!!, usersWithBalances.value!![0])
                    TutorialResult.ADDED_CATEGORY -> onAddCategoryClick()
                    else -> {}
                }
                safeViewModelScope.launch {
                    setTutorialStateUseCase.execute(
                        (if ((it == TutorialResult.USER_DRAGGED_TO_MAIN
                                    || it == TutorialResult.MAIN_DRAGGED_TO_USER)
                            && categoriesWithAmounts.value?.let { it.size > 3 } == true
                        ) TutorialResult.FINISHED
                        else it).ordinal,
                    )
                }
            }
        } catch (t: Throwable) {
            submitError(t)
        }
    }

    /**
     * Advances to USER_ADDED only while the tutorial currently shown is at the ADD_USER step;
     * otherwise nothing is stored.
     */
    fun onUserCreated() {
        showTutorialFlag.value?.let {
            if (it.first == TutorialResult.ADD_USER) {
                safeViewModelScope.launch {
                    setTutorialStateUseCase.execute(TutorialResult.USER_ADDED.ordinal)
                }
            }
        }
    }

    /**
     * Showing the info panel hides the floating button.
     */
    fun onInfoItemClick() {
        _showInfoEvent.value = true
        _showInfoFabEvent.value = false
    }

    fun onHideInfo() {
        _showInfoEvent.value = false
        // Restores the button from the stored flag, which is null if that flag has not loaded yet.
        _showInfoFabEvent.value = isNeedToShowInfoFab.value
    }

    /**
     * Exposes the same LiveData as the private property of the same name; Kotlin allows a function
     * and a property to share a name.
     */
    fun isNeedToShowInfoFab(): LiveData<Boolean> = isNeedToShowInfoFab
}
