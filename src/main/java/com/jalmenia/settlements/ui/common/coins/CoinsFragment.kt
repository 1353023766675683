/*
 * Shows a coin grid in a RecyclerView under a main coin and an optional horizontal tab strip, and
 * wires drag-and-drop, multi-selection and edit mode around them, while subclasses supply the
 * content and react through open hooks. Subclasses push data in through setMainItem, setItems and
 * setTabs; user gestures come back through the CoinAdapter.Listener callbacks, and drags pass
 * through drag_layout into the DragCallback methods, which forward events aimed at rv_coins to the
 * list itself. Shared state includes editModeEnabled, the two action-mode references, the pending
 * tab-switch runnable and the last measured list size. onViewCreated must run before any drag or
 * tab-switch logic, because it creates uiHandler and registers every listener; onDestroyView
 * undoes those registrations.
 */
package com.jalmenia.settlements.ui.common.coins

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jalmenia.settlements.CoinSizeHolder
import com.jalmenia.settlements.R
import com.jalmenia.settlements.SizeCalculator
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.createWobbleAnim
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.isStatusBarLight
import com.jalmenia.settlements.removeCallbacksSafely
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.adapterOnChangedObserver
import com.jalmenia.settlements.ui.base.bindMainCoinImage
import com.jalmenia.settlements.ui.base.findViewOfType
import com.jalmenia.settlements.ui.personal.TransactionSharedViewModel
import com.jalmenia.settlements.view.LabeledImageView
import com.jalmenia.settlements.view.PagerSnapWithSpanCountHelper
import com.jalmenia.settlements.view.drag_drop.DefaultShadowViewFactory
import com.jalmenia.settlements.view.drag_drop.DragCallback
import com.jalmenia.settlements.view.drag_drop.DragObject
import com.jalmenia.settlements.view.drag_drop.ShadowView
import com.jalmenia.settlements.view.drag_drop.ShadowViewFactory
import com.jalmenia.settlements.view.drag_drop.ViewRecognizer
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragment_coins.*

/**
 * A list of coins. This fragment doesn't hold or fetch data by itself, it is
 * controlled by sub-class.
 * Sub-class specifies which actions and optional elements (like fab and tabs) are presented by returning
 * bool values in it's overridden methods.
 */
abstract class CoinsFragment : BaseFragment(), ActionMode.Callback, DragCallback, CoinAdapter.Listener {
    // Resolved lazily from the fragment view, so the first access must come after the view exists,
    // because requireView throws otherwise; onActivityCreated is its first user.
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }

    // Given in dp and multiplied by the display density in onViewCreated to set the main image
    // width in pixels, e.g. 64 at density 2.0 gives 128 px.
    protected abstract val AVATAR_SIZE: Int
    // Fixed to vertical, so setupCoinList always takes the column count as the span count.
    private val rvOrientation = LinearLayoutManager.VERTICAL

    // Created in onViewCreated on the main looper, so cleanSwitchTabCallback and the delayed tab
    // switch can only run after that point.
    private lateinit var uiHandler: Handler
    // 40 dp converted to pixels once in onCreate, and handed to the tab smooth scroller in
    // selectTab.
    private var scrollTabOffset: Int = 0

    // Both are replaced on every setupCoinList, so they always match the latest span count.
    private var layoutManager: LockableGridLayoutManager? = null
    private var snapHelper: SnapHelper? = null

    // Non-null only while edit mode is on and tabs are used; it lets a long press drag tabs to
    // reorder them.
    private var tabsItemTouchHelper: ItemTouchHelper? = null
    // Set in onCreateActionMode and cleared in onDestroyActionMode only if it still refers to the
    // mode being destroyed.
    internal var selectorActionMode: ActionMode? = null
    // This class never assigns it; it is only finished here, when edit mode turns off, when a
    // selector mode starts, or when the view is destroyed.
    internal var editorActionMode: ActionMode? = null
    // Recorded in onViewCreated and written back when the selector contextual mode ends.
    private var originalStatusBarColor: Int? = null
    private var isOriginalStatusBarLight: Boolean = false
    // The pending delayed tab switch, if any; at most one is pending at a time.
    private var switchTabCallback: SwitchTabCallback? = null

    // Kept so hideHint can dismiss the indefinite hint snackbar shown by showHint.
    var hintSnackbar : Snackbar? = null

    // -1 can never equal a measured size, so the first layout pass after creation or after
    // onDestroyView always rebuilds the list.
    private var listLastMeasuredWidth: Int = -1
    private var listLastMeasuredHeight: Int = -1

    // The setter acts only on a real change, so assigning the current value again never starts a
    // second edit action mode or fires the hooks twice.
    var editModeEnabled: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                // The visual switch comes first, so the hooks see the list and tabs already in the
                // new mode; if the view is gone it does nothing visual but the hook still fires.
                setEditModeEnabledInternal(value)
                if (value) onEditModeEnabled() else onEditModeDisabled()
            }
        }

    protected open fun hasArchiveOption() = false
    protected open fun hasDeleteOption() = true
    protected open fun usesTabs() = false
    protected open fun usesFabAdd() = true
    protected open fun hasMainItemSubtitle() = false
    protected open fun tabsHasAddOption() = true
    // null is passed straight to TabAdapter.
    protected open fun fixedTabsNumber(): Int? = null

    // Runs on every global layout pass of rv_coins. It rebuilds the grid only when the list size
    // changed, for example after rotation, but it reports the coin size on every pass.
    private val listLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            view ?: return@OnGlobalLayoutListener //need to return in case of view was destroyed (this is a global listener)

            val currentListWidth = rv_coins.measuredWidth
            val currentListHeight = rv_coins.measuredHeight
            if (currentListWidth != listLastMeasuredWidth || currentListHeight != listLastMeasuredHeight) {
                listLastMeasuredWidth = currentListWidth
                listLastMeasuredHeight = currentListHeight
                setupCoinList() //setup the list when actual width and height are known
            }

            //Get size of coin from the list
            val measuredCoinImage = rv_coins.findViewOfType<CircleImageView>()
            // null while the list has no laid-out coin, so no size is dispatched until at least
            // one coin is shown.
            if (measuredCoinImage != null) {
                val w = measuredCoinImage.measuredWidth
                val h = measuredCoinImage.measuredHeight

                // This size is what SnapshotShadowView later needs through
                // CoinSizeHolder.requireSize when the main coin is dragged.
                CoinSizeHolder.dispatchSizeMeasured(w, h)
            }
        }

    // Registered on each new CoinAdapter and unregistered from the old one in setupCoinList, so
    // only the current adapter updates the placeholder.
    private val coinAdapterListener = adapterOnChangedObserver {
        view ?: return@adapterOnChangedObserver //need to return in case of receiving callback on view destroyed case
        checkPlaceholder()
    }

    private val onCoinAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // A coin view leaving the window loses its hovered flag, so a recycled view does not
            // keep a drop-target highlight.
            override fun onChildViewDetachedFromWindow(view: View) = markViewIsUnderDrag(view, false)
        }

    // Receives the fragment itself and is detached again in onDestroyView.
    private val onTabAttachStateChangeListener = TabAttachStateChangeListener(this)

    // Switches to the tab a coin is held over
    private class SwitchTabCallback(val v: View) : Runnable {
        override fun run() {
            // A simulated click on the hovered tab view, posted with a 500 ms delay from
            // onDragEntered.
            v.performClick()
        }
    }

    // Animators to end when the view is destroyed
    private val runningAnimators: MutableList<Animator> = mutableListOf()


    // The main coin gets a snapshot shadow sized from CoinSizeHolder. A view that already
    // implements ShadowView is used as its own shadow, and any other view gets the default shadow.
    private val coinShadowViewFactory = object : ShadowViewFactory {
        override fun create(view: View): ShadowView {
            return when {
                view === imv_main_item -> {
                    // Provide custom shadow view
                    val requiredCoinSize = CoinSizeHolder.requireSize(view.context)
                    SnapshotShadowView(imv_main_item, requiredCoinSize)
                }
                view is ShadowView -> view
                else -> DefaultShadowViewFactory().create(view)
            }
        }
    }

    // A laid-out view carrying the same Coin or Tab tag as the dragged view takes its place.
    private val viewRecognizer: ViewRecognizer = TagViewRecognizer


    // Returns null once the view is destroyed, so callers never reach the synthetic view lookup on
    // a missing layout.
    val toolbar: Toolbar?
        get() {
            return when (view) {
                null -> null
                else -> tb_actions
            }
        }

    // Same null rule as toolbar; showHint and notifyTransactionCanceled fall back to the fragment
    // view when this is null.
    val coordinatorLayout: CoordinatorLayout?
        get() {
            return when (view) {
                null -> null
                else -> coordinator_layout
            }
        }

    // The main coin image; its tag holds the Coin set by setMainItem, which drag and drop read to
    // recognise it.
    private val mainCoinGroup: View?
        get() {
            return when (view) {
                null -> null
                else -> imv_main_item
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // Needs a context, so it is computed here rather than at construction.
        scrollTabOffset = dpToPx(40F, context).toInt()
    }

    // Final, so every subclass uses fragment_coins, the layout that all synthetic view references
    // in this class assume.
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        return inflater.inflate(R.layout.fragment_coins, container, false)
    }

    // Sets up the views in order: the status bar values are remembered before any contextual mode
    // can change them, and the list is built once right away and again by the layout listener when
    // its real size is known.
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imv_main_item.layoutParams.width = (AVATAR_SIZE.toFloat() * resources.displayMetrics.density).toInt()

        uiHandler = Handler(requireContext().mainLooper)

        activity?.window?.apply {
            // Read before any contextual mode starts, so syncStatusBarWithContextualMode(false)
            // restores the screen's own values.
            originalStatusBarColor = statusBarColor
            //Remember original status bar isLight value
            isOriginalStatusBarLight = isStatusBarLight
        }

        tv_main_item_subtitle.visibility = when {
            hasMainItemSubtitle() -> VISIBLE
            else -> GONE
        }

        // The subclass decorates the toolbar before the title is cleared.
        onDecorateToolbar(tb_actions as Toolbar)
        tb_actions.setTitle(null)

        val usesTabs = usesTabs()
        // With tabs the header gets a plain colorPrimary background; without tabs it gets the
        // tongue drawable.
        if (usesTabs) {
            cl_main_coin.setBackgroundColor(Styles.getColorAttributeValue(view.context, R.attr.colorPrimary))
        } else {
            cl_main_coin.setBackgroundResource(R.drawable.bg_top_tongue)
        }

        // Shorten the item animations of the coin list
        (rv_coins.itemAnimator as? SimpleItemAnimator)?.apply {
            addDuration = 120
            removeDuration = 120
            changeDuration = 120
            moveDuration = 120
        }
        // Added before the first setupCoinList, so a later size change is caught even if this
        // first build ran with a zero size.
        rv_coins.viewTreeObserver.addOnGlobalLayoutListener(listLayoutListener)

        // The first build may measure a not-yet-laid-out list; the layout listener rebuilds once
        // the width and height are known, and carries the items over.
        setupCoinList()

        // Main coin reports clicks and drag starts
        mainCoinGroup?.setOnTouchListener(CoinTouch(
            NeverLocked,
            { onMainCoinMoveDetected() },
            { onMainCoinClick() }
        ))

        // Registers this fragment for drag events; it is unregistered in onDestroyView.
        drag_layout.registerDragCallback(this)

        drag_layout.setShadowViewFactory(coinShadowViewFactory)

        drag_layout.setViewRecognizer(viewRecognizer)

        //Setup of Floating Button, if necessary
        if (usesFabAdd()) {
            // Set only when the subclass uses the add button; otherwise the button is hidden.
            fab_add.setOnClickListener {
                onAddCoinClick()
            }
        } else {
            fab_add.visibility = GONE
        }

        fab_info.setOnClickListener {
            onInfoClick()
        }

        //Setup of RecyclerView for tabs if necessary
        rv_tabs.visibility = when {
            usesTabs -> VISIBLE
            else -> GONE
        }
        // The tab strip is configured only when the subclass uses tabs, and every tab callback is
        // routed to an open hook.
        if (usesTabs) {
            rv_tabs.layoutManager = LinearLayoutManager(rv_tabs.context, LinearLayoutManager.HORIZONTAL, false)

            val tabAdapter = TabAdapter(
                tabsHasAddOption(),
                { onSelected(it) },
                { tab, vh ->
                    when (editModeEnabled) {
                        // In edit mode a long press starts a reorder drag; tabsItemTouchHelper is
                        // null outside edit mode, so there the subclass gets onTabLongClick
                        // instead.
                        true -> tabsItemTouchHelper?.startDrag(vh)
                        else -> onTabLongClick(tab)
                    }
                },
                { onAddTabClick() },
                { onTabsShuffled(it) },
                fixedTabsNumber()
            )
            rv_tabs.adapter = tabAdapter
        }

        // Both listeners are removed in onDestroyView.
        rv_coins.addOnChildAttachStateChangeListener(onCoinAttachStateChangeListener)
        rv_tabs.addOnChildAttachStateChangeListener(onTabAttachStateChangeListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the host activity to be MainActivity, and it throws ClassCastException
        // otherwise.
        NavigationUI.setupWithNavController(tb_actions, navController, (activity as MainActivity).provideAppbarConfiguration())
        // Restored here rather than in onCreate because setEditModeEnabledInternal needs the view
        // to start the edit action mode.
        if (savedInstanceState?.getBoolean(STATE_EDIT_MODE_ENABLED) == true) {
            editModeEnabled = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_EDIT_MODE_ENABLED, editModeEnabled)
        super.onSaveInstanceState(outState)
    }

    // Runs teardown while the views still exist: the size reset forces a rebuild on the next view,
    // the pending tab switch is cancelled, all listeners are removed, and both action modes are
    // finished before super.onDestroyView.
    override fun onDestroyView() {
        // Reset tracked list sizes, so a recreated list gets configured again
        listLastMeasuredWidth = -1
        listLastMeasuredHeight = -1

        // Ends each animator in runningAnimators; ending rather than cancelling runs them to their
        // final values.
        for (runningAnimator in runningAnimators) runningAnimator.end()

        cleanSwitchTabCallback()
        drag_layout.unregisterDragCallback(this)
        rv_coins.viewTreeObserver.removeOnGlobalLayoutListener(listLayoutListener)
        rv_coins.removeOnChildAttachStateChangeListener(onCoinAttachStateChangeListener)
        rv_tabs.removeOnChildAttachStateChangeListener(onTabAttachStateChangeListener)
        //Close action modes, if any
        selectorActionMode?.finish()
        editorActionMode?.finish()
        super.onDestroyView()
    }

    // Hovered state marks a view as the current drop target
    internal fun markViewIsUnderDrag(v: View, underDrag: Boolean) {
        // The hovered state is what marks a view as the current drop target.
        v.isHovered = underDrag
    }

    // Rebuilds the coin grid for the current list size, keeping the items of the previous adapter
    private fun setupCoinList() {
        // SizeCalculator derives item size and grid rows and columns from the list's current size.
        val itemSize = SizeCalculator.get(requireContext()).calculateForList(rv_coins)

        // With the fixed vertical orientation, a result of 4 columns gives a 4-span grid, and the
        // snap helper below gets the same 4.
        val spanCount = when (rvOrientation) {
            LinearLayoutManager.HORIZONTAL -> itemSize.rows
            LinearLayoutManager.VERTICAL -> itemSize.columns
            else -> throw IllegalArgumentException("Unknown orientation value: $rvOrientation")
        }

        // Prepare the grid for coins layout
        layoutManager = LockableGridLayoutManager(requireContext(), spanCount, rvOrientation, false)

        rv_coins.let { recyclerView ->
            recyclerView.layoutManager = layoutManager

            // A RecyclerView accepts only one fling listener, and attaching a second SnapHelper
            // throws IllegalStateException, so the old one is detached first.
            snapHelper?.attachToRecyclerView(null) //before resetting the snap
            snapHelper = PagerSnapWithSpanCountHelper(spanCount).apply {
                attachToRecyclerView(rv_coins)
            }

            val coinViewHolderCallback = CoinViewHolderCallback(this)
            // The old adapter stops reporting to the placeholder check, and its current items are
            // moved to the new adapter so a resize does not empty the list.
            val oldAdapter = recyclerView.adapter as? CoinAdapter
            oldAdapter?.unregisterAdapterDataObserver(coinAdapterListener)
            //Save original items if they exist
            val items = oldAdapter?.snapshot
            recyclerView.adapter = CoinAdapter(
                itemSize, recyclerView.measuredHeight,
                Glide.with(this),
                this,
                coinViewHolderCallback
            ).apply {
                registerAdapterDataObserver(coinAdapterListener)
                // On the first build there is no old adapter, so the new one stays empty until
                // setItems is called.
                items?.let { submitList(items) }
            }
        }
    }

    private fun checkPlaceholder() {
        // An absent adapter counts as empty, so the placeholder shows until a CoinAdapter with
        // items is set.
        val placeholderVisible = (rv_coins.adapter?.itemCount ?: 0) == 0
        tv_placeholder.visibility = if (placeholderVisible) VISIBLE else GONE
        // The text is refreshed on every check, so the hook may return different text over time.
        tv_placeholder.text = onProvidePlaceholderText()
    }

    private fun cleanSwitchTabCallback() {
        // Cancels a tab switch still waiting in the handler before dropping the reference.
        uiHandler.removeCallbacksSafely(switchTabCallback)
        switchTabCallback = null
    }

    private fun onMainCoinMoveDetected() {
        // The main coin cannot be dragged in edit mode, nor before setMainItem has tagged it with
        // a Coin.
        if (editModeEnabled) return

        val mainCoin = mainCoinGroup?.tag as? Coin
        mainCoin ?: return

        val dragObject = DragObject.obtain(mainCoin)
        drag_layout.startDrag(imv_main_item, dragObject)
    }

    protected fun setTitle(title: String?) {
        tb_actions.title = title
    }

    protected fun setMainItem(item: Coin, placeholderDrawableId: Int? = null) {
        imv_main_item.bindMainCoinImage(item.imageSrc, item.name, placeholderDrawableId)
        // The tag stores the Coin itself, which the drag code reads back from the view.
        mainCoinGroup?.tag = item
    }

    protected fun setMainItemTitle(title: String?) {
        tv_main_item_title.text = title
    }

    protected fun setMainItemSubtitle(subtitle: String?) {
        tv_main_item_subtitle.text = subtitle
    }

    protected fun setItems(items: List<Coin>) {
        (rv_coins.adapter as? CoinAdapter)?.submitList(items)
        checkPlaceholder()
    }

    protected fun setTabs(tabs: List<Tab>?) {
        (rv_tabs.adapter as? TabAdapter)?.submitItems(tabs.orEmpty())
    }

    // The selection is applied for any position, but the strip scrolls only to a valid one:
    // position 5 with 3 tabs is passed to selectSingle and no scroll happens.
    protected fun selectTab(position: Int) {
        (rv_tabs.adapter as? TabAdapter)?.let { tabAdapter ->
            tabAdapter.selectSingle(position)

            val itemCount = tabAdapter.itemCount
            if (position in 0 until itemCount) {
                //Scroll the tabs so the selected one is visible
                val tabLayoutManager = rv_tabs.layoutManager as LinearLayoutManager
                // The first and last visible positions are passed so the scroller can place the
                // selected tab relative to what is currently on screen.
                obtainTabOffsetSmoothScroller(rv_coins.context,
                    scrollTabOffset, position,
                    tabLayoutManager.findFirstVisibleItemPosition(),
                    tabLayoutManager.findLastVisibleItemPosition()
                )
                    .also { tabSmoothScroller ->
                        tabLayoutManager.startSmoothScroll(tabSmoothScroller)
                    }
            }
        }
    }

    internal open fun onSaveEdits() {}

    protected open fun onEditModeEnabled() {}

    protected open fun onEditModeDisabled() {}

    protected open fun onAddCoinClick() {}

    protected open fun onAddTabClick() {}

    protected open fun onDismissEdits() {}

    protected open fun onCoinClick(item: Coin) {}

    protected open fun onMainCoinClick() {}

    protected open fun onInfoClick() {}

    // Called after the user dismisses the hint snackbar with its action button.
    internal abstract fun onDoNotShowHintClicked()

    protected open fun onArchiveCoins(coins: List<Coin>) {}

    protected open fun onDeleteCoins(coins: List<Coin>) {}

    protected open fun onCoinsShuffled(items: List<Coin>) {}

    protected open fun onProvidePlaceholderText(): String? {
        return null
    }

    protected open fun onDecorateToolbar(toolbar: Toolbar) {}

    protected open fun onSelected(tab: Tab) {}

    protected open fun onTabLongClick(tab: Tab) {}

    protected open fun onTabsShuffled(items: List<Tab>) {}

    // List coins can be dragged outside edit mode only when this returns true.
    protected open fun acceptDrag(initiator: Coin): Boolean = false

    // Consulted in onDragStarted whenever the target view is tagged with a Coin.
    protected open fun acceptDrop(initiator: Coin, target: Coin): Boolean = false

    // The returned value becomes the result of the DragCallback onDrop for a coin target.
    protected open fun onDrop(dropped: Coin, target: Coin): Boolean = false

    // Never called for the main coin, which cannot be dropped on a tab.
    protected open fun onDrop(dropped: Coin, target: Tab): Boolean = false

    //region > DragLayout.DragCallback <
    override fun onDragStarted(draggedView: View, targetView: View, obj: DragObject): Boolean {
        // Every drag started in this class carries a Coin, and any other data type would throw
        // ClassCastException here.
        val data = obj.data as Coin

        //Drags over the coin list are handled by the list itself
        if (targetView === rv_coins) return rv_coins.onDragStarted(draggedView, targetView, obj)

        // Coin targets ask the subclass, Tab targets accept only in edit mode, and untagged views
        // refuse the drop.
        return when (targetView.tag) {
            is Coin -> {
                val target = targetView.tag as Coin

                this@CoinsFragment.acceptDrop(data, target)
            }
            is Tab -> editModeEnabled
            else -> false
        }
    }

    override fun onDragEntered(targetView: View, obj: DragObject) {
        markViewIsUnderDrag(targetView, true)

        when (targetView.tag) {
            is Tab -> {
                // Any earlier pending switch is removed first, so hovering over several tabs
                // leaves only the last one scheduled.
                cleanSwitchTabCallback()
                //Switch to the tab after a delay
                switchTabCallback = SwitchTabCallback(targetView).also { uiHandler.postDelayed(it, 500) }
            }
            is Coin -> {
                val dragged = obj.data as Coin
                val target = targetView.tag as Coin
                // Compared by id, so the coin's own slot is recognised even if it holds a
                // different Coin instance.
                val sameCoin = dragged.id == target.id
                when (targetView) {
                    mainCoinGroup -> {
                        // The wobble animator is stored in a view tag so onDragExited and
                        // onCleared can find it and cancel it.
                        val mainCoinAnimator = createWobbleAnim {
                            imv_main_item.rotation = it
                        }
                        imv_main_item.setTag(R.id.TAG_MAIN_COIN_ANIM, mainCoinAnimator)
                    }
                    else -> {
                        targetView.findViewOfType<LabeledImageView>()?.let { coinImage ->
                            when {
                                // Hovering a coin over its own slot stops the animation instead of
                                // starting it.
                                sameCoin -> coinImage.stopAnimation()
                                else -> coinImage.startAnimation()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDragMove(targetView: View, obj: DragObject, x: Float, y: Float) {
        // Moves over the coin list are passed to the list
        if (targetView === rv_coins) {
            // Only the list gets move events; other targets only react to entering and exiting.
            rv_coins.onDragMove(targetView, obj, x, y)
        }
    }

    override fun onDragExited(targetView: View, obj: DragObject) {
        markViewIsUnderDrag(targetView, false)

        when (targetView) {
            rv_coins -> rv_coins.onDragExited(targetView, obj)
            else -> {
                when (targetView.tag) {
                    is Tab -> {
                        // Only a switch scheduled for this same tab is cancelled, so leaving a
                        // different tab keeps the pending one.
                        if (switchTabCallback?.v === targetView)
                            cleanSwitchTabCallback()
                    }
                    is Coin -> {
                        when (targetView) {
                            mainCoinGroup -> {
                                val mainCoinAnimator = imv_main_item.getTag(R.id.TAG_MAIN_COIN_ANIM) as? Animator
                                mainCoinAnimator?.cancel()
                                // Cancelling leaves the rotation mid-wobble, so it is reset to
                                // zero by hand.
                                imv_main_item.rotation = 0F
                            }
                            else -> {
                                targetView.findViewOfType<LabeledImageView>()
                                    ?.stopAnimation()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDrop(targetView: View, obj: DragObject): Boolean {
        //Drops on the coin list are handled by the list itself
        if (targetView === rv_coins) {
            return rv_coins.onDrop(targetView, obj)
        }

        return when (targetView.tag) {
            is Tab -> {
                cleanSwitchTabCallback()
                val dragged: Coin = obj.data as Coin
                when {
                    // A main coin dropped on a tab is refused and the subclass is not called.
                    !dragged.isMain -> onDrop(dragged, targetView.tag as Tab)
                    else -> false
                }
            }
            is Coin -> {
                val dragged: Coin = obj.data as Coin
                val target: Coin = targetView.tag as Coin
                // The target's animation is stopped before the subclass handles the drop.
                targetView.findViewOfType<LabeledImageView>()?.stopAnimation()
                onDrop(dragged, target)
            }
            else -> false
        }
    }

    // Clears a target after a drag ends. It can run for views that never had a drop, so every step
    // tolerates a view in any state.
    override fun onCleared(targetView: View) {
        // The safe call and identity check forward only when the cleared target is the list
        // itself.
        rv_coins?.takeIf { it === targetView }?.onCleared(targetView)

        if (targetView.tag is Tab) markViewIsUnderDrag(targetView, false)

        // In edit mode coin images keep animating, so they are stopped only outside edit mode.
        if (!editModeEnabled && targetView is LabeledImageView) {
            targetView.stopAnimation()
        }

        when {
            targetView == mainCoinGroup -> {
                mainCoinGroup?.let {
                    val mainCoinAnimator = imv_main_item.getTag(R.id.TAG_MAIN_COIN_ANIM) as? Animator
                    mainCoinAnimator?.cancel()
                    // Same reset as in onDragExited, so the main coin does not stay tilted.
                    imv_main_item.rotation = 0F
                }
            }
        }
    }

    override fun onDragEnded() {

    }

    //endregion

    //region > CoinAdapter.Listener implementation <
    override fun onItemMoveDetected(item: Coin, holder: RecyclerView.ViewHolder) {
        // In edit mode any coin can be dragged; outside it only the coins that acceptDrag allows.
        if (editModeEnabled || acceptDrag(item)) {
            val coinImage = holder.itemView
            val dragObject = DragObject.obtain(item)
            drag_layout.startDrag(coinImage, dragObject)
        }
    }

    override fun onItemLongClick(position: Int, item: Coin) {
        // Long press starts multi-selection only outside edit mode, and opens the selector mode
        // only if none is active.
        if (!editModeEnabled) {
            (rv_coins.adapter as? CoinAdapter)?.changeSelected(position)
            if (selectorActionMode == null) {
                startContextualMode()
            }
        }
    }

    override fun onItemClick(position: Int, item: Coin) {
        val coinAdapter = rv_coins.adapter as? CoinAdapter

        // While the selector mode is active, a click toggles the coin's selection instead of
        // opening it.
        if (selectorActionMode != null) {
            //While selecting, a click toggles the selection
            coinAdapter?.changeSelected(position)
        } else {
            // getItemOrNull drops a click whose position no longer maps to an item.
            coinAdapter?.getItemOrNull(position)?.let {
                onCoinClick(it)
            }
        }
    }

    override fun onShuffled(items: List<Coin>) {
        onCoinsShuffled(items)
    }

    //called when the number of selected coins changes
    override fun onSelectedCountChanged(count: Int) {
        // The count goes into the title view of the active selector mode's custom view.
        selectorActionMode?.let {
            it.customView?.let { titleView ->
                titleView.findViewById<TextView>(R.id.tv_contextual_title).text = "$count"
            }
        }
        // Deselecting the last coin ends the mode, and onDestroyActionMode then clears the
        // selection and restores the status bar.
        if (count == 0) selectorActionMode?.finish()
    }
    //endregion

    //region > ActionMode.Callback <
    final override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Without a view the mode is refused, because the custom view needs rv_coins.
        view ?: return false
        //Close prior ActionMode (if any)
        editorActionMode?.finish()
        selectorActionMode?.finish()

        // Stored only after the old selector mode is finished, so its onDestroyActionMode does not
        // clear this new reference.
        selectorActionMode = mode

        // Inflated with no parent because it becomes the action mode's custom view.
        val customView = LayoutInflater.from(requireContext())
            .inflate(R.layout.include_contextual_coins, null, false)

        customView.findViewById<TextView>(R.id.btn_archive).apply {
            visibility = if (hasArchiveOption()) VISIBLE else GONE
        }

        customView.findViewById<ImageView>(R.id.btn_delete).apply {
            visibility = if (hasDeleteOption()) VISIBLE else GONE
        }

        // Both buttons hand the selected coins to a hook and then finish the mode, which clears
        // the selection.
        customView.findViewById<TextView>(R.id.btn_archive).setOnClickListener {
            val recyclerView = rv_coins
            val coinAdapter = recyclerView.adapter as? CoinAdapter
            coinAdapter?.selectedSnapshot?.let { selected -> onArchiveCoins(selected) }
            mode.finish()
        }
        customView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            val recyclerView = rv_coins
            val coinAdapter = recyclerView.adapter as? CoinAdapter
            coinAdapter?.selectedSnapshot?.let { selected -> onDeleteCoins(selected) }
            mode.finish()
        }

        //Update displayed number of selected coins
        (rv_coins.adapter as? CoinAdapter)?.let { coinAdapter ->
            customView.findViewById<TextView>(R.id.tv_contextual_title).text =
                "${coinAdapter.selectedCount}"
        }

        //Set up of customView with selected count in addition to optional buttons
        mode.customView = customView

        // The status bar takes the contextual colour while the mode is open.
        syncStatusBarWithContextualMode(true)
        return true
    }

    final override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    // Returns false because actions come from the custom view's buttons, not from menu items.
    final override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    final override fun onDestroyActionMode(mode: ActionMode) {
        // The reference is cleared only if this is the current mode, so finishing an older mode
        // after a newer one started keeps the newer reference.
        if (selectorActionMode == mode) {
            selectorActionMode = null
        }
        // After the view is gone, the selection and status bar are left untouched.
        view ?: return

        (rv_coins.adapter as? CoinAdapter)?.clearSelected()

        syncStatusBarWithContextualMode(false)
    }
    //endregion

    fun startContextualMode() {
        (activity as? AppCompatActivity)?.startSupportActionMode(this)
    }

    // Returns the window, or null when detached. Turning contextual mode on sets colorContextual
    // with light status bar content; turning it off restores the values saved in onViewCreated,
    // skipping the colour if none was saved.
    internal fun syncStatusBarWithContextualMode(contextualModeEnabled: Boolean): Window? {
        return activity?.window?.apply {
            if (contextualModeEnabled) {
                statusBarColor = Styles.getColorAttributeValue(requireContext(), R.attr.colorContextual)
                isStatusBarLight = true
            } else {
                originalStatusBarColor?.let { statusBarColor = it }
                isStatusBarLight = isOriginalStatusBarLight
            }
        }
    }

    fun showPopupWindow(contentView: View, anchorView: View, popupWindow: PopupWindow) {
        popupWindow.contentView = contentView
        // Measured unspecified only to learn its natural width before showing.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        //Show right under the anchor, align the right of anchor and popup, minus a small margin
        val toAnchorOffset = anchorView.measuredWidth - contentView.measuredWidth - dpToPx(8F, requireContext()).toInt()
        contentView.elevation = 8F
        popupWindow.showAsDropDown(anchorView, toAnchorOffset, 0, Gravity.START)
    }

    // The view model is scoped to the activity, so other screens can post the event. The observer
    // is tied to viewLifecycleOwner, so this must be called after the view is created, and each
    // event gets a new TransactionCreatedHandler.
    protected fun observeTransactionCreation(onDismissBlock: (Long, Boolean) -> Unit) {
        // Throws when detached, rather than failing later in ViewModelProviders.
        val activity = activity ?: throw IllegalStateException("Fragment is not attached to any activity")
        val sharedViewModel =
            ViewModelProviders.of(activity).get(TransactionSharedViewModel::class.java)
        sharedViewModel.transactionCreatedEvent.observeSafe(viewLifecycleOwner) { transactionId ->
            TransactionCreatedHandler(this, onDismissBlock)(transactionId)
        }
    }

    // Does nothing when neither the coordinator nor the view exists; otherwise the snackbar stays
    // until dismissed.
    protected fun showHint() {
        (coordinatorLayout ?: view)?.let {
            val snackbar = Snackbar.make(it, R.string.to_create_transaction_drag_icon, Snackbar.LENGTH_INDEFINITE)
            // The action both closes the snackbar and tells the subclass not to show the hint
            // again.
            snackbar.setAction(R.string.got_it) {
                snackbar.dismiss()
                onDoNotShowHintClicked()
            }
            val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            snackbarTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_0))
            snackbarTextView.maxLines = 3
            snackbar.show()

            hintSnackbar = snackbar
        }
    }

    protected fun hideHint() {
        // Safe to call when no hint is shown; the reference is cleared either way.
        hintSnackbar?.dismiss()
        hintSnackbar = null
    }

    // onDismissBlock runs on every dismissal of this snackbar, whatever the cause, but never runs
    // if no view was available to show it.
    fun notifyTransactionCanceled(onDismissBlock: () -> Unit) {
        // Prefer the coordinator layout, fall back to the fragment view
        (coordinatorLayout ?: view)?.let {
            val snackbar = Snackbar.make(it, R.string.transaction_successfully_cancelled, Snackbar.LENGTH_LONG)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                gravity = Gravity.CENTER_HORIZONTAL
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white_0))
            }
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar> (){
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onDismissBlock()
                }
            })
            snackbar.show()
        }
    }

    protected fun getListSnapshot(): List<Coin>? {
        // null when the list has no CoinAdapter.
        return (rv_coins.adapter as? CoinAdapter)?.snapshot
    }

    //region presentation for screen edit_mode

    private fun setEditModeEnabledInternal(enabled: Boolean) {
        // Without a view nothing visual changes, though the field and hooks have already updated;
        // onActivityCreated reapplies the restored mode once a view exists.
        view ?: return
        // Shuffling lets coins be reordered inside the list only while edit mode is on.
        rv_coins.setShufflingAllowed(enabled)

        //Setup tabs if any
        if (usesTabs()) {
            // An existing helper is reused and reattached, and a new one is created only if none
            // exists.
            if (enabled) {
                (rv_tabs.adapter as? TabAdapter)?.let { tabAdapter ->
                    val itemTouchHelperCallback = tabsItemTouchHelper ?: ItemTouchHelper(TabItemTouchHelperCallback(tabAdapter))

                    itemTouchHelperCallback.attachToRecyclerView(rv_tabs)
                    tabsItemTouchHelper = itemTouchHelperCallback
                }
            } else {
                // Detaching removes tab drag handling; the null reference makes the long-press
                // handler fall back to onTabLongClick.
                tabsItemTouchHelper?.attachToRecyclerView(null)
                tabsItemTouchHelper = null
            }
        }

        //Update highlighting state of items & redraw them
        (rv_coins.adapter as CoinAdapter).needToAnimate = editModeEnabled

        // Reads the field, which the setter has already updated; turning edit mode on starts the
        // edit action mode, and turning it off finishes it.
        if (editModeEnabled) {
            val actionModeCallback = EditModeActionCallback(this)
            (activity as? AppCompatActivity)?.startSupportActionMode(actionModeCallback)
        } else editorActionMode?.finish()
    }

    //endregion

    companion object {
        /**
         * Bundle key used by onSaveInstanceState and onActivityCreated to carry edit mode across
         * recreation.
         */
        private const val STATE_EDIT_MODE_ENABLED = "edit_mode_enabled"
    }
}
