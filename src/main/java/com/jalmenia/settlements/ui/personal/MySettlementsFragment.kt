/*
 * Shows the user's personal settlements: a main coin for the user, coins for other people with
 * their balances, and a row of category tabs, all drawn by the CoinsFragment base class. LiveData
 * from MySettlementsViewModel is mapped into Coin and Tab objects. Clicks, drops, shuffles and
 * edit-mode changes from the base class are turned back into view model calls, with the domain
 * object read from each item's data field. Activity-scoped shared view models deliver events from
 * other screens. The fragment also runs a chain of info tooltips, where each step starts when the
 * previous one is hidden, and it launches TutorialActivity with measured view positions. The
 * tutorial's outcome comes back through onActivityResult.
 */
package com.jalmenia.settlements.ui.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.createPopupWindow
import com.jalmenia.settlements.disableIconTint
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.getScreenSize
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.CategoryWithAmount
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.model.SortOrderWithReversed
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.ui.CanShowTutorialSharedViewModel
import com.jalmenia.settlements.ui.base.getBalanceText
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showEditModeTip
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.ui.common.coins.CoinsFragment
import com.jalmenia.settlements.ui.common.coins.Tab
import com.jalmenia.settlements.ui.personal.tutorial.Anim
import com.jalmenia.settlements.ui.personal.tutorial.PersistableViewConfigs
import com.jalmenia.settlements.ui.personal.tutorial.TutorialActivity
import com.jalmenia.settlements.ui.personal.tutorial.ViewConfig
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.drag_drop.DragRecyclerView
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

/**
 * Coin.data holds a PVUserWithBalance and Tab.data holds a CategoryWithAmount. Every callback
 * below casts the data back to find out what the user touched.
 */
class MySettlementsFragment : CoinsFragment() {

    /**
     * Every UI event is forwarded to this view model, and its LiveData streams drive everything
     * shown on screen.
     */
    internal val viewModel by viewModel<MySettlementsViewModel>()
    /**
     * Resolved from the current view on first access, so it must not be used before the view
     * exists. After that, the cached controller is reused.
     */
    internal val navController by lazy { Navigation.findNavController(requireView()) }

    /**
     * Each tooltip field holds the tour step currently on screen. Its doOnHidden callback clears
     * the field before starting the next step.
     */
    private var settlementsTooltip: Tooltip? = null
    private var avatarTooltip: Tooltip? = null
    private var addTooltip: Tooltip? = null
    private var dragTooltip: Tooltip? = null
    private var tabsTooltip: Tooltip? = null
    private var historyTooltip: Tooltip? = null

    override val AVATAR_SIZE = 90

    private companion object {
        /**
         * Request code passed to startActivityForResult for TutorialActivity and matched again in
         * onActivityResult.
         */
        const val RC_SHOW_TUTORIAL = 1555
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the screen title through the base class.
        setTitle(getString(R.string.my_settlements))
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are dropped when the view is destroyed
     * and registered again when it is recreated. Base-class observers are wired first, then this
     * screen's own observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the observers that the base class handles for any view model.
        observeBaseViewModel(this, viewModel)
        observeViewModel(viewLifecycleOwner)

        (activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .also { activity ->
                ViewModelProviders.of(activity).get(ArchiveCategorySharedViewModel::class.java).also { vm ->
                    vm.confirmCategoryArchivationEvent.observeSafe(viewLifecycleOwner) { category ->
                        showArchiveCategoryConfirmation(category)
                    }
                }
            }

        (activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .also { activity ->
                ViewModelProviders.of(activity).get(UserCreationSharedViewModel::class.java).also { vm ->
                    vm.userCreatedEvent.observeSafe(viewLifecycleOwner) {
                        // ViewModelProviders.of(activity) returns instances shared with other
                        // destinations of the same activity. A person created on another screen is
                        // announced here through that shared instance.
                        viewModel.onUserCreated()
                    }
                }
            }

        (activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .also { activity ->
                ViewModelProviders.of(activity).get(CanShowTutorialSharedViewModel::class.java).also { vm ->
                    vm.canShowTutorial.observeSafe(viewLifecycleOwner) { canShow ->
                        viewModel.setCanShowTutorial(canShow)
                    }
                }
            }

        // The base class reports the category and the finish flag of a created-transaction
        // notification when it is dismissed, and both are forwarded unchanged.
        observeTransactionCreation { category, finish -> viewModel.onTransactionCreatedNotificationDismiss(category, finish) }
    }

    /**
     * Results with any other request code, or any result other than RESULT_OK, are ignored. A
     * cancelled tutorial therefore changes nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded as an enum ordinal. When the extra is missing, UNDEFINED.ordinal
        // is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SHOW_TUTORIAL) {
            data?.let { data ->
                val tutorialResult = data.getIntExtra("com.jalmenia.settlements.ui.personal.tutorial.TUTORIAL_RESULT", TutorialResult.UNDEFINED.ordinal)
                // The view model converts the int back into its own state.
                viewModel.onTutorialResult(tutorialResult)
            }
        }
    }

    private fun observeViewModel(lcOwner: LifecycleOwner) {
        // The triple is (result, name, myName), matching the parameters of showTutorial.
        viewModel.showTutorialFlag.observeSafe(lcOwner) { triple ->
            when (triple.first) {
                // Only these four results show the tutorial. Any other value finishes every
                // running TutorialActivity through hideTutorial.
                TutorialResult.UNDEFINED,
                TutorialResult.USER_ADDED,
                TutorialResult.USER_DRAGGED_TO_MAIN,
                TutorialResult.MAIN_DRAGGED_TO_USER -> showTutorial(triple.first, triple.second, triple.third)
                else -> hideTutorial()
            }
        }
        // The user's own coin is the main item, and myself is attached as its data so acceptDrop
        // can compare against it.
        viewModel.myself.observeSafe(lcOwner) { myself ->
            setMainItem(Coin(myself.user.id, true, myself.user.name, null, myself.user.avatar, R.drawable.ic_user_default, myself.balance, myself.user.currency, false, true, data = myself))
            // The title combines the formatted balance and the currency. For example, a balance
            // text of "12.50" with currency "EUR" fills R.string.total_s with "12.50 EUR".
            setMainItemTitle(getString(R.string.total_s, "${getBalanceText(myself.balance)} ${myself.user.currency}"))
        }
        // The list may be null here, and then setTabs receives null. A category without
        // transactions gets a null amount instead of a zero.
        viewModel.categoriesWithAmounts.observe(lcOwner) { categories ->
            setTabs(categories?.map { category ->
                Tab(category.category.id, category.category.name, if (category.hasTransactions) category.amount else null, category.currency, data = category)
            })
        }
        // fab_add is looked up on each emission, so the view must exist when this fires.
        viewModel.addButtonEnabled.observeSafe(lcOwner) { enabled ->
            requireView().findViewById<FloatingActionButton>(R.id.fab_add).isEnabled = enabled
        }
        // A null index becomes -1 before it is passed to selectTab.
        viewModel.selectedCategoryWithAmountIndex.observe(lcOwner) { selectedIndex ->
            selectTab(selectedIndex ?: -1)
        }
        // Every person coin is built active and removable, with data set to the PVUserWithBalance.
        // onCoinClick and onDeleteCoins rely on that data type.
        viewModel.usersWithBalances.observeSafe(lcOwner) { users ->
            setItems(users.map { user -> Coin(user.user.id, false, user.user.name, null, user.user.avatar, R.drawable.ic_user_default, user.balance, user.user.currency, data = user, isActive = true, isRemovable = true, isBound = user.user.isBound) })
        }
        // Errors are shown as toasts through the base class.
        viewModel.error.observeSafe(lcOwner) { error ->
            toastError(error)
        }
        // Opens person creation for a friend, pre-linked to the category id carried by the event.
        viewModel.navigateToCreatePersonEvent.observeSafe(lcOwner) { categoryId ->
            navController.navigateSafely(
                MySettlementsFragmentDirections.createPerson()
                    .setIsFriend(true)
                    .setCategoryId(categoryId))
        }
        // The pair is (personId, isFriend). The group id is always NO_ID on this personal screen.
        viewModel.navigateToViewPersonEvent.observeSafe(lcOwner) { pair ->
            navController.navigateSafely(
                MySettlementsFragmentDirections.viewPerson()
                    .setPersonId(pair.first)
                    .setIsFriend(pair.second)
                    .setGroupId(NO_ID))
        }
        // The third value of the triple is converted to Float for the navigation argument.
        viewModel.navigateToCreatePTransactionEvent.observeSafe(lcOwner) { triple ->
            navController.navigateSafely(MySettlementsFragmentDirections.createPTransaction(triple.first, triple.second, triple.third.toFloat()))
        }
        // Toast confirming an archive action.
        viewModel.notifyUserArchiveEvent.observe(lcOwner) {
            Toast.makeText(requireContext(), getString(R.string.archived), Toast.LENGTH_SHORT).show()
        }
        // The tip is shown only while the fragment is attached, because activity may be null.
        viewModel.showEditModeTip.observe(lcOwner) {
            activity?.showEditModeTip()
        }
        // Opens category creation.
        viewModel.navigateToCreateCategoryEvent.observe(lcOwner) {
            navController.navigateSafely(MySettlementsFragmentDirections.createCategory())
        }
        // Category options open as a navigation destination keyed by the category id.
        viewModel.showCategoryMenuEvent.observeSafe(lcOwner) { category ->
                navController.navigateSafely(MySettlementsFragmentDirections.openCategoryOptionsMenu(category.id))
        }
        // Toast shown when a transaction is cancelled.
        viewModel.transactionCancelledEvent.observe(lcOwner) {
            Toast.makeText(requireContext(), getString(R.string.transaction_cancelled), Toast.LENGTH_SHORT).show()
        }

        // The base class owns the hint view, and this screen only switches it on or off.
        viewModel.showHintIfNeeded.observeSafe(lcOwner) { show ->
            if (show) showHint()
            else hideHint()
        }

        // The view model sends the current order so the popup can mark it.
        viewModel.showSortOrderMenuEvent.observeSafe(lcOwner) { sortOrder ->
            showSortOrderMenu(sortOrder)
        }

        // Mirrors the view model's edit-mode state into the base class.
        viewModel.isEditModeEnabled.observeSafe(lcOwner) { enabled ->
            editModeEnabled = enabled
        }

        // The safe calls skip the update while the toolbar or its history item is absent, for
        // example before onDecorateToolbar has inflated the menu.
        viewModel.hasHistoryNews.observeSafe(lcOwner) { hasHistoryNews ->
            toolbar?.menu?.findItem(R.id.action_history)?.also { item ->
                val icon = if (hasHistoryNews) R.drawable.ic_history_with_news else R.drawable.ic_history
                // The tint is disabled on the item before the icon is swapped.
                item.disableIconTint()
                // The icon depends on the flag: ic_history_with_news when there is news,
                // ic_history otherwise.
                item.setIcon(icon)
            }
        }

        viewModel.moveToSignInEvent.observeSafe(lcOwner) {
            // This navigation uses navigate, not navigateSafely, to reach the sign-in graph.
            navController.navigate(R.id.signInGraph)
        }

        // Only true starts the tooltip tour. False leaves any tooltip on screen untouched.
        viewModel.showInfoEvent.observeSafe(lcOwner) { showInfo ->
            if (showInfo) showInfoTooltips()
        }

        // This stream and showInfoFabEvent both set the visibility of fab_info. Whichever emits
        // last decides it.
        viewModel.isNeedToShowInfoFab().observeSafe(lcOwner) { isNeedToShow ->
            if (isNeedToShow)
                // GONE is used instead of INVISIBLE, so the hidden button also gives up its layout
                // space.
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = View.VISIBLE
            else
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = View.GONE

        }

        // Same visibility rule as the observer above, driven by a separate event stream.
        viewModel.showInfoFabEvent.observeSafe(lcOwner) { isNeedToShow ->
            if (isNeedToShow)
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = View.VISIBLE
            else
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = View.GONE
        }
    }

    /**
     * Tells the base class to show the category tab row.
     */
    override fun usesTabs(): Boolean {
        return true
    }

    /**
     * Returns null when the fragment has no context.
     */
    override fun onProvidePlaceholderText(): String? {
        return context?.getString(R.string.add_necessary_person)
    }

    override fun onCoinsShuffled(items: List<Coin>) {

    }

    /**
     * Coins whose data is not a person are dropped by mapNotNull before archiving.
     */
    override fun onArchiveCoins(coins: List<Coin>) {
        viewModel.onArchiveUsersWithBalances(coins.mapNotNull { it.data as? PVUserWithBalance })
    }

    /**
     * The base class offers archive on this screen, but not delete.
     */
    override fun hasArchiveOption() = true
    override fun hasDeleteOption() = false

    /**
     * Only coins that carry a person can be dragged.
     */
    override fun acceptDrag(initiator: Coin): Boolean  {
        return initiator.data is PVUserWithBalance
    }

    /**
     * A drop is accepted only when exactly one side is the user's own entry. Myself onto friend A
     * is true, friend A onto myself is true, friend A onto friend B is false, and myself onto
     * myself is false.
     */
    override fun acceptDrop(initiator: Coin, target: Coin): Boolean {
        // If myself has not been loaded yet, no drop is accepted.
        val me = viewModel.myself.value
        return me != null && (me == initiator.data && me != target.data || me == target.data && me != initiator.data)
    }

    /**
     * Returns false when either coin lacks person data, which tells the base class the drop was
     * not handled.
     */
    override fun onDrop(dropped: Coin, target: Coin): Boolean {
        val user = dropped.data as? PVUserWithBalance ?: return false
        val targetUser = target.data as? PVUserWithBalance ?: return false
        viewModel.onDropPersonOntoOtherPerson(user, targetUser)
        return true
    }

    /**
     * Dropping a person onto a category tab. It returns false unless both sides carry the expected
     * data.
     */
    override fun onDrop(dropped: Coin, target: Tab): Boolean {
        val user = dropped.data as? PVUserWithBalance ?: return false
        val categoryWithAmount = target.data as? CategoryWithAmount ?: return false
        viewModel.onDropUserOntoCategory(user, categoryWithAmount)
        return true
    }

    /**
     * The add coin starts adding a friend.
     */
    override fun onAddCoinClick() {
        viewModel.onAddFriendOptionClicked()
    }

    /**
     * A click on the main coin is handled by the view model.
     */
    override fun onMainCoinClick() {
        viewModel.onMainItemClick()
    }

    override fun onCoinClick(item: Coin) {
        // The cast assumes the coin was built by the usersWithBalances observer, since the main
        // coin goes to onMainCoinClick instead.
        viewModel.onFriendClicked(item.data as PVUserWithBalance)
    }

    override fun onEditModeEnabled() {
        // Edit-mode changes in the base class are reported to the view model.
        viewModel.onEditModeEnabled()
    }

    override fun onEditModeDisabled() {
        viewModel.onEditModeDisabled()
    }

    override fun onDeleteCoins(coins: List<Coin>) {
        // Only the user part of each coin's data is sent for deletion. The same data-type
        // assumption as onCoinClick applies.
        viewModel.onDeleteFriends(coins.map { (it.data as PVUserWithBalance).user })
    }

    override fun onSelected(tab: Tab) {
        (tab.data as? CategoryWithAmount)?.let {
            // Tabs without CategoryWithAmount data are ignored.
            viewModel.onCategoryClick(it)
        }
    }

    override fun onTabLongClick(tab: Tab) {
        (tab.data as? CategoryWithAmount)?.let {
            // A long press on a category tab is handled by the view model, which may answer with
            // showCategoryMenuEvent.
            viewModel.onCategoryLongClick(it)
        }
    }

    override fun onAddTabClick() {
        // The add tab starts category creation.
        viewModel.onAddCategoryClick()
    }

    /**
     * Reports the new tab order, skipping tabs without category data.
     */
    override fun onTabsShuffled(items: List<Tab>) {
        viewModel.onCategoriesShuffled(items.mapNotNull { it.data as? CategoryWithAmount })
    }

    override fun onShuffled(items: List<Coin>) {
        // Reports the new coin order, skipping coins without person data.
        viewModel.onUsersShuffled(items.mapNotNull { it.data as? PVUserWithBalance })
    }

    override fun onDoNotShowHintClicked() {
        // The user opted out of the hint, and the view model keeps that choice.
        viewModel.onDoNotShowHintClicked()
    }

    override fun onDismissEdits() {
        // Leaving edit mode either discards or saves the edits through the view model.
        viewModel.onDismissEdits()
    }

    override fun onSaveEdits() {
        viewModel.onSaveEdits()
    }

    override fun onDecorateToolbar(toolbar: Toolbar) {
        // The menu is cleared before inflating, so decorating the same toolbar again does not
        // duplicate its items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.fragment_my_settlements)

        // Each action item is narrowed to 36 dp, converted to pixels for this toolbar's display.
        val size = dpToPx(36f, toolbar.context).toInt()
        // The lookup is nullable because an item may not exist as a view, and then it is left
        // unchanged.
        toolbar.findViewById<View?>(R.id.action_history)?.also {
            it.layoutParams = it.layoutParams.apply {
                width = size
            }
        }
        toolbar.findViewById<View?>(R.id.action_more)?.also {
            it.layoutParams = it.layoutParams.apply {
                width = size
            }
        }

        toolbar.findViewById<View?>(R.id.action_info)?.also {
            it.layoutParams = it.layoutParams.apply {
                width = size
            }
        }

        // Returns true for the three handled items and false for anything else, so unknown items
        // fall through.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_history -> {
                    // History opens directly without going through the view model.
                    navController.navigateSafely(MySettlementsFragmentDirections.viewHistory())
                    true
                }
                R.id.action_more -> {
                    // The view model answers with showSortOrderMenuEvent.
                    viewModel.onSortOrderOptionClicked()
                    true
                }
                R.id.action_info -> {
                    // The info item and onInfoClick both end up in onInfoItemClick, which can
                    // trigger showInfoEvent.
                    viewModel.onInfoItemClick()
                    true
                }
                else -> false
            }
        }
    }


    override fun onInfoClick() {
        // The info button managed by the base class goes to the same handler as the toolbar item.
        viewModel.onInfoItemClick()
    }

    /**
     * Starts the tour, which runs add, settlements, avatar, drag, tabs, history and then
     * viewModel.onHideInfo. Each step is started only from the previous tooltip's doOnHidden.
     */
    private fun showInfoTooltips() {
        val context = requireContext()
        showAddTooltip(context)
    }

    private fun showAddTooltip(context: Context) {
        // TOUCH_ANYWHERE_CONSUME closes the tooltip on any touch and consumes that touch, so the
        // screen underneath is not clicked while the tour runs.
        addTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById(R.id.fab_add), 0, 0, true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.add_settlements_tooltip)
            .arrow(true)
            .create()

        // The field is cleared before the next step starts, so at most one tooltip field is
        // non-null during the chain.
        addTooltip?.doOnHidden {
            addTooltip = null
            showSettlementsTooltip(context)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.LEFT, true)
    }

    private fun showSettlementsTooltip(context: Context) {
        // Anchored to a dedicated anchor view, not to a coin, so the step works even with no
        // people in the list.
        settlementsTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.settlements_tooltip_anchor), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.settlements_tooltip)
            .arrow(true)
            .create()

        // If the coin list is empty, the placeholder coin is shown for this step and hidden again
        // in doOnHidden.
        showCoinPlaceholderIfNeed()

        settlementsTooltip?.doOnHidden {
            settlementsTooltip = null
            hideCoinPlaceholder()
            // The chain continues to the avatar step.
            showAvatarTooltip(context)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.RIGHT, true)
    }

    private fun showAvatarTooltip(context: Context) {
        // Points at the main item's avatar with the R.string.you text.
        avatarTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.imv_main_item), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.you)
            .arrow(true)
            .create()

        avatarTooltip?.doOnHidden {
            avatarTooltip = null
            // The chain continues to the drag step.
            showDragTooltip(context)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.RIGHT, true)
    }

    private fun showDragTooltip(context: Context) {
        // The placeholder is shown again for the drag step.
        showCoinPlaceholderIfNeed()

        // If either hint image is missing, the tour stops here, and none of the later steps or
        // onHideInfo run.
        if (requireView().findViewById<ImageView?>(R.id.coin_hint) == null ||
            requireView().findViewById<ImageView?>(R.id.coin_hand_hint) == null)
            return

        requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.VISIBLE

        // Both images get the same offsets (160 dp and -160 dp in pixels) and the same 1000 ms
        // duration, so the hand and the coin move together.
        Anim.startDragging(requireView().findViewById<ImageView>(R.id.coin_hint),
            dpToPx(160f, context), dpToPx(-160f, context), null, 1000L)
        Anim.startDragging(requireView().findViewById<ImageView>(R.id.coin_hand_hint),
            dpToPx(160f, context), dpToPx(-160f, context), null, 1000L)

        // Anchored to the main item, the same anchor as the avatar step.
        dragTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.imv_main_item), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.drag_and_drop_tooltip)
            .maxWidth((requireView().findViewById<ConstraintLayout>(R.id.cl_base).width / 5) * 4)
            .arrow(true)
            .create()

        // Cleanup reverses the setup. The images are hidden, their animations stopped and the
        // placeholder hidden before the tabs step starts.
        dragTooltip?.doOnHidden {
            dragTooltip = null
            requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.GONE

            val hintImageView = requireView().findViewById<ImageView>(R.id.coin_hint)
            val handHintImageView = requireView().findViewById<ImageView>(R.id.coin_hand_hint)
            Anim.stopDragging(hintImageView)
            Anim.stopDragging(handHintImageView)
            hideCoinPlaceholder()
            showTabsTooltip(context)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.TOP, true)
    }

    private fun showTabsTooltip(context: Context) {
        // Anchored to a dedicated view placed over the tab row.
        tabsTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.tabsTooltipAnchor), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.categories_tooltip)
            .arrow(true)
            .create()

        tabsTooltip?.doOnHidden {
            tabsTooltip = null
            // The chain continues to the history step.
            showHistoryTooltip(context)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.TOP, true)
    }

    private fun showHistoryTooltip(context: Context) {
        // The history button is a menu item inside the toolbar, so it is looked up there.
        val anchor = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).findViewById<View>(R.id.action_history)
        // A missing history item skips this step but still calls onHideInfo, so the tour is always
        // reported as finished on this path.
        if (anchor != null) {
            historyTooltip = Tooltip.Builder(context)
                .anchor(anchor, 0, 0, false)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .styleId(R.style.GrayToolTip)
                .text(R.string.history_tooltip)
                .arrow(true)
                .create()

            historyTooltip?.doOnHidden {
                historyTooltip = null
                // The last step tells the view model the tour is over.
                viewModel.onHideInfo()
            }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.BOTTOM, true)
        } else {
            historyTooltip = null
            viewModel.onHideInfo()
        }
    }

    /**
     * The placeholder is shown only when the coin list has an adapter with zero items. A missing
     * list or adapter leaves it untouched.
     */
    private fun showCoinPlaceholderIfNeed() {
        val rvCoins = requireView().findViewById<DragRecyclerView>(R.id.rv_coins)
        if (rvCoins != null &&
            rvCoins.adapter != null &&
            rvCoins.adapter!!.itemCount == 0) {
                requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.VISIBLE
        }
    }

    private fun hideCoinPlaceholder() {
        // The safe call tolerates layouts without a placeholder image.
        requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.GONE
    }

    /**
     * Cancel only dismisses the dialog. Archiving happens only through onArchivationConfirmed.
     */
    private fun showArchiveCategoryConfirmation(category: PVCategory) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.archive_category)
            .setMessage(getString(R.string.archive_category_s_confirmation, category.name))
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.onArchivationConfirmed(category)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSortOrderMenu(sortOrderWithReversed: SortOrderWithReversed) {
        // The screen's view and the toolbar's action_more view must both exist here, otherwise the
        // double-bang throws.
        val anchor = view?.findViewById<View>(R.id.action_more)!!
        val popup = createPopupWindow(requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflated without a parent because the popup window hosts it.
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.popup_personal_sort_orders, null, false)

        view.findViewById<TextView>(R.id.tv_sort_by_date).setOnClickListener {
            // Each option closes the popup before telling the view model.
            popup.dismiss()
            viewModel.onSortByDateClicked()
        }

        view.findViewById<TextView>(R.id.tv_sort_by_name).setOnClickListener {
            popup.dismiss()
            viewModel.onSortByNameClicked()
        }

        // The marker icon shows the direction: the reversed drawable when the order is reversed,
        // the normal one otherwise.
        val checkRes = if (sortOrderWithReversed.reversed)
            R.drawable.ic_current_sort_order_reversed
        else
            R.drawable.ic_current_sort_order

        // The marker goes at the end side of the active row. SHUFFLED marks no row.
        when (sortOrderWithReversed.sortOrder) {
            SortOrder.BY_DATE -> view.findViewById<TextView>(R.id.tv_sort_by_date)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checkRes, 0)
            SortOrder.BY_NAME -> view.findViewById<TextView>(R.id.tv_sort_by_name)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checkRes, 0)
            SortOrder.SHUFFLED -> Unit
        }

        // The base class shows the popup at the anchor.
        showPopupWindow(view, anchor, popup)
    }

    /**
     * Finishes each TutorialActivity still tracked in App.liveActivities. Nothing happens if the
     * application is not an App.
     */
    private fun hideTutorial() {
        (activity?.application as? App)?.liveActivities?.forEach { activity ->
            if (activity is TutorialActivity) {
                activity.finish()
            }
        }
    }

    /**
     * Positions are measured only after layout is complete. When the view is not yet laid out, or
     * a layout is pending, the same work waits for the next layout change.
     */
    private fun showTutorial(tutorialResult: TutorialResult, name: String?, myName: String?) {
        if (view != null) {

            // isLaidOut together with no pending layout means measuredWidth and the screen
            // locations read below are current.
            if (ViewCompat.isLaidOut(view!!) && !view!!.isLayoutRequested) {
                // Guards against the fragment being detached between scheduling and running.
                if (activity == null) return

                // A tutorial that is already running is not started again
                (activity?.application as? App)?.liveActivities
                    ?.filterIsInstance<TutorialActivity>()
                    ?.firstOrNull { !it.isDestroyed && !it.isFinishing }
                    ?.also { return }

                // Builds one ViewConfig per tutorial step, keyed by step index, so the insertion
                // order 0, 4, 1, 2, 3 does not matter. The configs and the result ordinal are then
                // passed to TutorialActivity with RC_SHOW_TUTORIAL.
                PersistableViewConfigs.newBuilder().apply {
                    // step 0
                    requireView().findViewById<FloatingActionButton>(R.id.fab_add).also { view ->
                        val intArr = intArrayOf(0, 0)
                        // fab_add and skip_btn use window coordinates, while the other steps use
                        // screen coordinates.
                        view.getLocationInWindow(intArr)
                        add(0, ViewConfig.get(intArr[0], intArr[1], view.measuredWidth, view.measuredHeight))
                    }

                    // step 4
                    requireView().findViewById<MaterialButton>(R.id.skip_btn).also { view ->
                        val intArr = intArrayOf(0, 0)
                        view.getLocationInWindow(intArr)
                        // The skip button is given a position only, with no size.
                        add(4, ViewConfig.get(intArr[0], intArr[1]))
                    }

                    // step 1
                    requireView().findViewById<DragRecyclerView>(R.id.rv_coins).also { view ->
                        val intArr = intArrayOf(0, 0)
                        view.getLocationOnScreen(intArr)
                        // Padding is added so the point lands on the list's content, not its outer
                        // edge.
                        add(1, ViewConfig.get(intArr[0] + view.paddingLeft, intArr[1] + view.paddingTop))
                    }

                    // step 2
                    requireView().findViewById<ImageView>(R.id.imv_main_item).also { view ->
                        val intArr = intArrayOf(0, 0)
                        view.getLocationOnScreen(intArr)
                        // Main avatar position and measured size.
                        add(2, ViewConfig.get(intArr[0], intArr[1], view.measuredWidth, view.measuredHeight))
                    }

                    // step 3
                    requireView().findViewById<RecyclerView>(R.id.rv_tabs).also { view ->
                        val screenSize = getScreenSize(view.context)
                        // x is width × 0.93. On a 1080 px wide screen, 1080 × 0.372 × 2.5 =
                        // 1004.4, which truncates to 1004.
                        var x = (screenSize.width * 0.372f * 2.5).toInt()
                        var y = 0
                        val intArr = intArrayOf(0, 0)
                        view.getLocationOnScreen(intArr)
                        y = intArr[1]
                        // y starts at the top of the tab row and moves down two fifths of its
                        // height plus 14 dp. For a top of 300 px, a height of 100 px and 14 dp =
                        // 42 px, y = 300 + 40 + 42 = 382.
                        y += view.measuredHeight * 2 / 5
                        y += dpToPx(14f, view.context).toInt()
                        // On a 1080 px wide screen, the radius is 1080 × 0.047 = 50.76, truncated
                        // to 50. It is passed as both size arguments.
                        var radius = (screenSize.width * 0.047f).toInt()
                        add(3, ViewConfig.get(x, y, radius, radius))
                    }

                }.build().also { configs ->
                    context?.also { context -> startActivityForResult(TutorialActivity.newIntent(context, configs, tutorialResult.ordinal, name, myName), RC_SHOW_TUTORIAL) }
                }

            } else {
                // Fallback when layout has not finished. The listener builds the same configs once
                // the next layout pass completes.
                view!!.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener is removed first, so it runs only once, even when one of
                        // the early returns below is taken.
                        v.removeOnLayoutChangeListener(this)

                        // The fragment may have been detached while waiting for layout.
                        if (activity == null) return

                        (activity?.application as? App)?.liveActivities
                            ?.filterIsInstance<TutorialActivity>()
                            ?.firstOrNull { !it.isDestroyed && !it.isFinishing }
                            ?.also { return }

                        // Same measurements as the laid-out branch above, so any change to one
                        // branch must be made in the other too.
                        PersistableViewConfigs.newBuilder().apply {
                            // step 0
                            requireView().findViewById<FloatingActionButton>(R.id.fab_add).also { view ->
                                val intArr = intArrayOf(0, 0)
                                view.getLocationInWindow(intArr)
                                // Window coordinates, matching step 0 above.
                                add(0, ViewConfig.get(intArr[0], intArr[1], view.measuredWidth, view.measuredHeight))
                            }

                            // step 4
                            requireView().findViewById<MaterialButton>(R.id.skip_btn).also { view ->
                                val intArr = intArrayOf(0, 0)
                                view.getLocationInWindow(intArr)
                                // Position only, matching step 4 above.
                                add(4, ViewConfig.get(intArr[0], intArr[1]))
                            }

                            // step 1
                            requireView().findViewById<DragRecyclerView>(R.id.rv_coins).also { view ->
                                val intArr = intArrayOf(0, 0)
                                view.getLocationOnScreen(intArr)
                                // Screen coordinates plus padding, matching step 1 above.
                                add(1, ViewConfig.get(intArr[0] + view.paddingLeft, intArr[1] + view.paddingTop))
                            }

                            // step 2
                            requireView().findViewById<ImageView>(R.id.imv_main_item).also { view ->
                                val intArr = intArrayOf(0, 0)
                                view.getLocationOnScreen(intArr)
                                // Same avatar measurement as step 2 above.
                                add(2, ViewConfig.get(intArr[0], intArr[1], view.measuredWidth, view.measuredHeight))
                            }

                            // step 3
                            requireView().findViewById<RecyclerView>(R.id.rv_tabs).also { view ->
                                val screenSize = getScreenSize(view.context)
                                // Same screen-width-based formula as step 3 above, so 1080 px
                                // gives x = 1004 and a radius of 50.
                                var x = (screenSize.width * 0.372f * 2.5).toInt()
                                var y = 0
                                val intArr = intArrayOf(0, 0)
                                view.getLocationOnScreen(intArr)
                                y = intArr[1]
                                y += view.measuredHeight * 2 / 5
                                y += dpToPx(14f, view.context).toInt()
                                var radius = (screenSize.width * 0.047f).toInt()
                                add(3, ViewConfig.get(x, y, radius, radius))
                            }

                        }.build().also { configs ->
                            context?.also { context -> startActivityForResult(TutorialActivity.newIntent(context, configs, tutorialResult.ordinal, name, myName), RC_SHOW_TUTORIAL) }
                        }
                    }
                })
            }
        }
    }
}
