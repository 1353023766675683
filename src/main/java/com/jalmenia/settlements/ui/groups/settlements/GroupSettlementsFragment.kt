/*
 * Shows one group's settlements screen: the group as the main coin, its members as coins with
 * balances, and a toolbar for settling, history, info and a popup of more actions.
 * onActivityCreated subscribes to GroupSettlementsViewModel through observeViewModel, which turns
 * the view model's state into coins, titles and toolbar icons, and turns its one-off events into
 * navigation, toasts and dialogs. User gestures such as clicks, drags, drops, deletes and menu
 * items go the other way, each handed straight to a view model method. When showInfoEvent emits
 * true, a tutorial starts: seven tooltips in a fixed order, each started from the previous one's
 * hide callback, ending with viewModel.onHideInfo.
 */
package com.jalmenia.settlements.ui.groups.settlements

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.createPopupWindow
import com.jalmenia.settlements.createShareGroupLinkIntent
import com.jalmenia.settlements.disableIconTint
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.ui.base.getBalanceText
import com.jalmenia.settlements.ui.base.infoDialog
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.ui.base.showEditModeTip
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.ui.common.coins.CoinsFragment
import com.jalmenia.settlements.ui.groups.settlements.sync.SyncGroupDialog
import com.jalmenia.settlements.ui.personal.tutorial.Anim
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.drag_drop.DragRecyclerView
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class GroupSettlementsFragment : CoinsFragment() {

    /**
     * Built on first access from the navigation args (groupId, groupSyncId); requireArguments
     * throws if the fragment was created without arguments. ViewModelProviders scopes the instance
     * to this fragment, so later accesses and recreated views reuse the same view model.
     */
    val viewModel: GroupSettlementsViewModel by lazy {
        val safeArgs = GroupSettlementsFragmentArgs.fromBundle(requireArguments())
        App.appComponent
            .provideGroupSettlementsVMFactoryCreator()
            .create(safeArgs.groupId, safeArgs.groupSyncId)
            .let { ViewModelProviders.of(this, it).get(GroupSettlementsViewModel::class.java) }
    }

    /**
     * Lazy and cached: it must first be read after the view exists, because requireView throws
     * before onCreateView and after the view is destroyed.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }

    /**
     * Overrides the avatar size declared by CoinsFragment for this screen.
     */
    override val AVATAR_SIZE = 90

    override fun hasMainItemSubtitle(): Boolean {
        return true
    }

    override fun onCoinsShuffled(items: List<Coin>) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The share icon is hidden in the shared layout; here it is shown and wired to the same
        // view model call as the popup's share entry. The safe call skips this when the layout has
        // no iv_share.
        requireView().findViewById<ImageView>(R.id.iv_share)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { viewModel.onShareOptionClicked() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All subscriptions use viewLifecycleOwner, so they end when the view is destroyed and are
        // made again for a new view, with no duplicate observers.
        viewLifecycleOwner.also { lifecycleOwner ->
            observeViewModel(lifecycleOwner)
            observeBaseViewModel(viewModel)
            // Cancelling a pending transaction is routed to the view model, which later emits
            // transactionCancelledEvent.
            observeTransactionCreation(viewModel::onCancelTransactionClicked)
        }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.run {
            group.observeSafe(lifecycleOwner) {
                setTitle(getString(R.string.group))
            }
            groupWithBalance.observeSafe(lifecycleOwner) {
                // The main coin carries the Group as its data; acceptDrop and the drop handling
                // rely on this to tell the group apart from members.
                setMainItem(
                    Coin(
                        id = Long.MIN_VALUE,
                        isMain = true,
                        name = it.group.name,
                        imageSrc = it.group.avatar,
                        placeholderDrawableId = R.drawable.ic_group_default,
                        value = it.balance,
                        currency = it.group.currency,
                        isRemovable = false,
                        isActive = true,
                        data = it.group,
                    ),
                    R.drawable.ic_group_default
                )
                setMainItemTitle(it.group.name)
                // Subtitle is the formatted balance followed by the currency code, for example a
                // balance of 25 in USD gives "<balance text> USD".
                setMainItemSubtitle("${getBalanceText(it.balance)} ${it.group.currency}")
            }
            usersWithBalances.observeSafe(lifecycleOwner) {
                // Each member coin carries its GVUserWithBalanceAndCurrency as data, which
                // acceptDrag, acceptDrop, onDeleteCoins and onShuffled later read back. Currency
                // is left null on member coins; only the main coin sets one.
                setItems(it.map { balance ->
                    Coin(
                        id = balance.user.id,
                        isMain = false,
                        name = balance.user.name,
                        imageSrc = balance.user.avatar,
                        placeholderDrawableId = R.drawable.ic_group_default,
                        value = balance.balance,
                        currency = null,
                        isRemovable = false,
                        isActive = balance.user.isActive,
                        isBound = balance.user.occupied,
                        data = balance
                    )
                })
            }
            error.observeSafe(lifecycleOwner) {
                toastError(it)
            }
            navigateToCreatePersonEvent.observeSafe(lifecycleOwner) {
                navController.navigateSafely(GroupSettlementsFragmentDirections.addMember(it))
            }
            navigateToViewPersonEvent.observeSafe(lifecycleOwner) {
                navController.navigateSafely(GroupSettlementsFragmentDirections.viewUser()
                    .setPersonId(it.first)
                    .setGroupId(it.second))
            }
            // The event carries a pair whose two parts become the two arguments of the
            // createGroupTransaction action.
            navigateToCreateGTransactionEvent.observeSafe(lifecycleOwner) {
                navController.navigateSafely(GroupSettlementsFragmentDirections.createGroupTransaction(it.first, it.second))
            }
            navigateToCreateMultipleGTransactionEvent.observeSafe(lifecycleOwner) {
                // Here the pair is split the other way: the second part is the action argument and
                // the first becomes the transaction params.
                navController.navigateSafely(GroupSettlementsFragmentDirections.indicateWhoPaid(it.second)
                    .also { action -> action.setTransactionParams(it.first) })
            }
            navigateToHistoryEvent.observeSafe(lifecycleOwner) {
                navController.navigateSafely(GroupSettlementsFragmentDirections.viewHistory(it))
            }
            notifyUserArchiveEvent.observe(lifecycleOwner) {
                Toast.makeText(requireContext(), getString(R.string.archived), Toast.LENGTH_SHORT)
                    .show()
            }
            showEditModeTip.observe(lifecycleOwner) {
                activity?.showEditModeTip()
            }
            notifyNoMembersInGroupEvent.observeSafe(lifecycleOwner) {
                Toast.makeText(requireContext(), R.string.no_members_in_group, Toast.LENGTH_SHORT)
                    .show()
            }
            notifyNoMyselfInGroupEvent.observeSafe(lifecycleOwner) {
                // Uses context?. so nothing is shown if the fragment is no longer attached.
                context?.infoDialog(R.string.no_myself_in_group, R.string.no_myself_in_group_desc)
            }
            navigateToGroupDetailsEvent.observeSafe(lifecycleOwner) {
                navController.navigate(GroupSettlementsFragmentDirections.viewGroup(it))
            }
            navigateToSettleDebtsEvent.observeSafe(lifecycleOwner) {
                navController.navigate(GroupSettlementsFragmentDirections.settleDebts(it))
            }
            showSyncGroupInfoEvent.observeSafe(lifecycleOwner) {
                SyncGroupDialog(requireContext(), it).show()
            }
            shareLinkEvent.observeSafe(lifecycleOwner) {
                context?.also { ctx ->
                    startActivity(ctx.createShareGroupLinkIntent(it))
                }
            }
            // isEditModeEnabled and isShufflingAllowed both write editModeEnabled, so whichever of
            // the two emits last sets the value.
            isEditModeEnabled.observeSafe(lifecycleOwner) {
                editModeEnabled = it
            }
            hasNews.observeSafe(lifecycleOwner) {
                // The history item is looked up on each emission; if the toolbar or item is
                // missing, the icon is left as it is.
                toolbar?.menu?.findItem(R.id.action_history)?.setIcon(
                    if (it) R.drawable.ic_history_with_news else R.drawable.ic_history
                )
            }
            isShufflingAllowed.observeSafe(lifecycleOwner) {
                editModeEnabled = it
            }
            transactionCancelledEvent.observe(lifecycleOwner) {
                // The dismiss callback reports back to the view model, so it can clear its
                // cancelled state.
                notifyTransactionCanceled {
                    viewModel.onTransactionCancelledNotificationDismiss()
                }
            }
            showHintIfNeeded.observeSafe(lifecycleOwner) {
                if (it) showHint()
                else hideHint()
            }
            // The message text comes from the event value and is shown in a dialog with a single
            // OK button.
            notifySomeUsersCantBeDeleted.observeSafe(lifecycleOwner) {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(it)
                    setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
                }.show()
            }
            showInfoEvent.observeSafe(lifecycleOwner) {
                // Only true starts the tooltip tour; false is ignored here, and onHideInfo is
                // reported at the tour's end.
                if (it) showInfoTooltips()
            }
            // This state and showInfoFabEvent both drive the same fab_info visibility, so the
            // latest emission of either decides.
            isNeedToShowInfoFab.observeSafe(lifecycleOwner) {
                if (it)
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility =
                        View.VISIBLE
                else requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility =
                    View.GONE
            }
            showInfoFabEvent.observeSafe(lifecycleOwner) {
                if (it)
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility =
                        View.VISIBLE
                else requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility =
                    View.GONE
            }
            askDeleteUsersConfirmationEvent.observeSafe (lifecycleOwner) {
                // The event payload is the list of members to delete; deletion runs only after the
                // user confirms.
                requireContext().showConfirmationDialog { viewModel.deleteMembers(it) }
            }
        }

    }

    override fun onProvidePlaceholderText(): String? = context?.getString(R.string.add_necessary_person)

    /**
     * Only coins holding member data for an active user can start a drag; the main group coin and
     * inactive members cannot.
     */
    override fun acceptDrag(initiator: Coin): Boolean =
        initiator.data is GVUserWithBalanceAndCurrency &&
                initiator.data.user.isActive

    /**
     * A drop is accepted on an active member or on the group coin; the initiator is not checked
     * here, since acceptDrag already filtered it.
     */
    override fun acceptDrop(initiator: Coin, target: Coin): Boolean =
        (target.data is GVUserWithBalanceAndCurrency &&
                target.data.user.isActive) || target.data is Group

    /**
     * The raw data of both coins is passed on, so the view model tells a member-to-group drop from
     * a member-to-member one by data type.
     */
    override fun onDrop(dropped: Coin, target: Coin): Boolean = viewModel.onDropped(dropped.data, target.data)

    override fun onAddCoinClick() {
        viewModel.onAddMemberOptionClicked()
    }

    override fun onMainCoinClick() {
        viewModel.onGroupClick()
    }

    override fun onCoinClick(item: Coin) =
        viewModel.onItemClick(item.castData<GVUserWithBalanceAndCurrency>())

    override fun onEditModeEnabled() =
        viewModel.onEditModeEnabled()

    /**
     * Every selected coin must hold member data; the as cast throws a ClassCastException for any
     * other coin.
     */
    override fun onDeleteCoins(coins: List<Coin>) =
        viewModel.onDeleteMembersOptionSelected(coins.map { it.data as GVUserWithBalanceAndCurrency })

    override fun onEditModeDisabled() =
        viewModel.onEditModeDisabled()

    override fun onInfoClick() {
        viewModel.onInfoItemClick()
    }

    override fun onDecorateToolbar(toolbar: Toolbar) {
        // Clearing first keeps repeated calls from adding the menu items a second time.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.fragment_group_settlements)

        // Applied to the history item, whose drawable is later swapped by the hasNews observer.
        toolbar.menu.findItem(R.id.action_history)?.disableIconTint()

        // 36 dp converted to pixels and truncated by toInt, so a result such as 107.9 becomes 107;
        // used as the width of each of the four action views below.
        val mediumSize = 36F.dpToPx(toolbar.context).toInt()


        toolbar.findViewById<View?>(R.id.action_settle)?.also { x ->
            val prms = x.layoutParams
            prms.width = mediumSize
            x.layoutParams = prms
        }

        toolbar.findViewById<View?>(R.id.action_history)?.also { x ->
            val prms = x.layoutParams
            prms.width = mediumSize
            x.layoutParams = prms
        }

        toolbar.findViewById<View?>(R.id.action_more)?.also { x ->
            val prms = x.layoutParams
            prms.width = mediumSize
            x.layoutParams = prms
        }

        toolbar.findViewById<View?>(R.id.action_info)?.also { x ->
            val prms = x.layoutParams
            prms.width = mediumSize
            x.layoutParams = prms
        }

        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_settle -> {
                    viewModel.onSettleOptionClicked()
                    true
                }
                R.id.action_history -> {
                    viewModel.onHistoryOptionClicked()
                    true
                }
                R.id.action_info -> {
                    viewModel.onInfoItemClick()
                    true
                }
                R.id.action_more -> {
                    // The popup is anchored to the action_more view; if that view cannot be found,
                    // the click ends in a NullPointerException.
                    val anchor = view?.findViewById<View?>(R.id.action_more)
                        ?: throw NullPointerException()
                    val popup = createPopupWindow(
                        requireContext(),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The local val view shadows the fragment's view property for the rest of this
                    // branch.
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_group_actions, null, false)

                    // Each popup entry dismisses the popup before acting, so the popup does not
                    // stay open over the next screen or mode.
                    view.findViewById<TextView>(R.id.edit).setOnClickListener {
                        popup.dismiss()
                        viewModel.onEditOptionClicked()
                    }

                    view.findViewById<TextView>(R.id.move_to_archive).setOnClickListener {
                        popup.dismiss()
                        // Archiving goes through contextual (selection) mode instead of a direct
                        // view model call.
                        startContextualMode()
                    }

                    view.findViewById<TextView>(R.id.share).setOnClickListener {
                        popup.dismiss()
                        viewModel.onShareOptionClicked()
                    }

                    showPopupWindow(view, anchor, popup)
                    true
                }
                else -> false
            }
        }
    }

    override fun onShuffled(items: List<Coin>) {
        // The items argument is not used; the order is read from getListSnapshot, and mapNotNull
        // drops any coin without member data. If the snapshot is null, the method returns without
        // notifying the view model.
        viewModel.onUsersShuffled(getListSnapshot()?.mapNotNull { it.data as? GVUserWithBalanceAndCurrency }
            ?: return)
    }

    override fun onDoNotShowHintClicked() = viewModel.onDoNotShowHintClicked()

    override fun onSaveEdits() {
        viewModel.onSaveEdits()
    }

    override fun usesTabs(): Boolean = false

    override fun onSignedIn() {
        viewModel.onSignedIn()
    }

    /**
     * Each field holds one step of the tooltip tour only while it is shown; its doOnHidden
     * callback sets it back to null before starting the next step.
     */
    private var addTooltip: Tooltip? = null
    private var membersTooltip: Tooltip? = null
    private var groupTooltip: Tooltip? = null
    private var dragTooltip: Tooltip? = null
    private var dragToMemberTooltip: Tooltip? = null
    private var historyTooltip: Tooltip? = null
    private var settleTooltip: Tooltip? = null

    /**
     * The tour order is add, members, group, drag to group, drag to member, history, settle; each
     * step is started only from the previous step's hide callback.
     */
    private fun showInfoTooltips() {
        val ctx = requireContext()
        showAddTooltip(ctx)
    }

    private fun showAddTooltip(ctx: Context){
        addTooltip = Tooltip.Builder(ctx)
            .anchor(requireView().findViewById(R.id.fab_add), 0, 0, true)
            .styleId(R.style.GrayToolTip)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .text(R.string.add_member)
            .arrow(true)
            .create()
        // show is chained on the result of doOnHidden and draws the tooltip inside cl_base.
        addTooltip?.doOnHidden {
            addTooltip = null
            showMembersTooltip(ctx)
        }
            ?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.LEFT, true)
    }

    private fun showMembersTooltip(ctx: Context) {
        membersTooltip = Tooltip.Builder(ctx)
            .anchor(requireView().findViewById(R.id.settlements_tooltip_anchor), 0, 0, false)
            .styleId(R.style.GrayToolTip)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .text(R.string.tooltip_members)
            .arrow(true)
            .create()
        // Called before showing the members tooltip, so an empty list still has a visible coin for
        // the tooltip to point at; the hide callback removes it again.
        showFirstCoinPlaceholderIfNeed()

        membersTooltip?.doOnHidden {
            membersTooltip = null
            hideCoinPlaceholders()
            showGroupTooltip(ctx)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.BOTTOM, true)
    }

    private fun showGroupTooltip(ctx: Context){
        groupTooltip = Tooltip.Builder(ctx)
            .anchor(requireView().findViewById(R.id.imv_main_item), 0, 0, false)
            .styleId(R.style.GrayToolTip)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .text(R.string.group)
            .arrow(true)
            .create()
        groupTooltip?.doOnHidden {
            groupTooltip = null
            showDragToGroupTooltip(ctx)
        }
            ?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.RIGHT, true)
    }

    /**
     * Shows a placeholder coin and the two hint images, and starts both with the same drag
     * arguments so they move together.
     */
    private fun showDragToGroupTooltip(ctx: Context){
        showFirstCoinPlaceholderIfNeed()
        requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.VISIBLE
        Anim.startDragging(requireView().findViewById(R.id.coin_hint), 160F.dpToPx(ctx),
            -120F.dpToPx(ctx), null, 1000)
        Anim.startDragging(requireView().findViewById(R.id.coin_hand_hint), 160F.dpToPx(ctx),
            -120F.dpToPx(ctx), null, 1000)
        dragTooltip = Tooltip.Builder(ctx)
            .anchor(requireView().findViewById(R.id.imv_main_item), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.g_drag_and_drop_tooltip)
            .maxWidth(requireView().findViewById<ConstraintLayout>(R.id.cl_base).width / 5 * 4)
            .arrow(true)
            .create()
        // Hiding undoes everything this step set up: the hint images are hidden, their animation
        // stopped and the placeholders removed, before the next step starts.
        dragTooltip?.doOnHidden {
            dragTooltip = null
            requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.GONE
            Anim.stopDragging(requireView().findViewById(R.id.coin_hint))
            Anim.stopDragging(requireView().findViewById(R.id.coin_hand_hint))
            hideCoinPlaceholders()
            showDragToMemberTooltip(ctx)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.TOP, true)
    }

    private fun showDragToMemberTooltip(ctx: Context){
        // Both placeholders may be shown here, since this step demonstrates dragging between two
        // members.
        showFirstCoinPlaceholderIfNeed()
        showSecondCoinPlaceholderIfNeed()
        requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.VISIBLE
        Anim.startDragging(requireView().findViewById(R.id.coin_hint), 110F.dpToPx(ctx),
            0F, null, 600)
        Anim.startDragging(requireView().findViewById(R.id.coin_hand_hint), 110F.dpToPx(ctx),
            0F, null, 600)
        dragToMemberTooltip = Tooltip.Builder(ctx)
            .anchor(requireView().findViewById(R.id.settlements_tooltip_anchor2), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.g_drag_and_drop_to_member_tooltip)
            .maxWidth(requireView().findViewById<ConstraintLayout>(R.id.cl_base).width / 2)
            .arrow(true)
            .create()
        dragToMemberTooltip?.doOnHidden {
            dragToMemberTooltip = null
            requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.GONE
            Anim.stopDragging(requireView().findViewById(R.id.coin_hint))
            Anim.stopDragging(requireView().findViewById(R.id.coin_hand_hint))
            hideCoinPlaceholders()
            showHistoryTooltip(ctx)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.RIGHT, false)
    }

    private fun showHistoryTooltip(ctx: Context){
        val actions = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
        val action = actions.findViewById<View?>(R.id.action_history)
        // If the history action view is missing, this step is skipped and the tour goes straight
        // to the settle tooltip.
        if (action != null) {
            historyTooltip = Tooltip.Builder(ctx)
                .anchor(action, 0, 0, false)
                .styleId(R.style.GrayToolTip)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .text(R.string.history_tooltip)
                .arrow(true)
                .create()
        } else {
            historyTooltip = null
            showSettleTooltip(ctx)
        }
        historyTooltip?.doOnHidden {
            historyTooltip = null
            showSettleTooltip(ctx)
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.BOTTOM, true)
    }

    private fun showSettleTooltip(ctx: Context){
        val actions = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
        val action = actions.findViewById<View?>(R.id.action_settle)
        // Whether or not the settle action view exists, onHideInfo is called exactly once to close
        // the tour: at once when the view is missing, otherwise when the tooltip hides.
        if (action != null) {
            settleTooltip = Tooltip.Builder(ctx)
                .anchor(
                    action, 0, 0,
                    false
                )
                .styleId(R.style.GrayToolTip)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .text(R.string.settle_up_debts)
                .arrow(true)
                .create()
        } else {
            viewModel.onHideInfo()
            settleTooltip = null
        }
        settleTooltip?.doOnHidden {
            viewModel.onHideInfo()
            settleTooltip = null
        }?.show(requireView().findViewById(R.id.cl_base), Tooltip.Gravity.LEFT, true)
    }

    private fun showFirstCoinPlaceholderIfNeed(){
        // Shows the first placeholder only when the adapter exists and is empty; with no adapter
        // the comparison null == 0 is false and nothing is shown.
        if (requireView().findViewById<DragRecyclerView>(R.id.rv_coins)?.adapter?.itemCount == 0)
            requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.VISIBLE
    }
    private fun showSecondCoinPlaceholderIfNeed(){
        // A missing adapter counts as 0 items, so the second placeholder shows with no adapter,
        // with no members, or with exactly one member.
        if ((requireView().findViewById<DragRecyclerView>(R.id.rv_coins)?.adapter?.itemCount ?: 0) < 2)
            requireView().findViewById<ImageView>(R.id.coin_placeholder2)?.visibility = View.VISIBLE
    }

    /**
     * Hides both placeholders unconditionally; each tooltip step calls this when it hides, so a
     * placeholder never stays visible past its step.
     */
    private fun hideCoinPlaceholders(){
        requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.coin_placeholder2)?.visibility = View.GONE
    }
}
