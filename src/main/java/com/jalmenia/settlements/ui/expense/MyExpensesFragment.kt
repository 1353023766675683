/*
 * Shows the user's own expense categories as draggable coins around their avatar, with a second
 * tab that draws a pie chart of how the total spend splits across categories. MyExpensesViewModel
 * holds the state: this fragment forwards clicks, drops, period choices and sort choices to it,
 * and redraws the coins, the chart and the period labels from the LiveData it exposes. Dropping a
 * category coin onto a person, or the reverse, hands both items to the view model, which answers
 * with navigation events. The view is set up in onViewCreated, and the observers are attached in
 * onActivityCreated, so the view must already exist when they first fire. A first-run sequence of
 * tooltips is chained through each tooltip's hidden callback and ends by telling the view model
 * the info has been shown.
 */
package com.jalmenia.settlements.ui.expense

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmenia.settlements.R
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.disableIconTint
import com.jalmenia.settlements.createPopupWindow
import com.jalmenia.settlements.arch.observe as observeEvent
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ExpenseDate
import com.jalmenia.settlements.model.ExpenseSortOrder
import com.jalmenia.settlements.model.ExpenseSortOrderWithReversed
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.ExpensesPeriod
import com.jalmenia.settlements.model.ExpensesTabs
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.base.getBalanceText
import com.jalmenia.settlements.ui.base.getChartColors
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.ui.common.coins.CoinsFragment
import com.jalmenia.settlements.ui.common.coins.Tab
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerDialog
import com.jalmenia.settlements.ui.personal.tutorial.Anim
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.drag_drop.DragRecyclerView
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.ExpensesPeriodSelector
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Plugs expense data into the shared coin screen of CoinsFragment through its hooks, and gets the
 * category list back from the type picker dialog through ExpenseTypePickerDialog.Callback.
 */
class MyExpensesFragment : CoinsFragment(), ExpenseTypePickerDialog.Callback {

    private companion object {

        const val RC_SHOW_TUTORIAL = 1555
    }

    private val viewModel: MyExpensesViewModel by viewModel()

    /**
     * Lazy because requireView() throws before the view exists; the first use must come after
     * onViewCreated.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }

    /**
     * Switched by onSelected: true on the expenses tab and false on the statistics tab. acceptDrop
     * rejects every drop while it is false.
     */
    private var isDragEnabled = true

    override val AVATAR_SIZE = 90

    override fun hasMainItemSubtitle() = true

    override fun hasArchiveOption() = false

    override fun hasDeleteOption() = false

    override fun usesFabAdd() = false

    override fun usesTabs() = true

    override fun onCoinsShuffled(items: List<Coin>) {

    }

    override fun onItemLongClick(position: Int, item: Coin) {

    }

    /**
     * Each of these tooltips in the first-run chain is held while it is on screen and cleared in
     * its own hidden callback.
     */
    private var addTooltip: Tooltip? = null
    private var expenseTooltip: Tooltip? = null
    private var avatarTooltip: Tooltip? = null
    private var dragTooltip: Tooltip? = null
    private var historyTooltip: Tooltip? = null
    private var sortTooltip: Tooltip? = null

    /**
     * Only expense coins can start a drag. The user's own coin carries PVUserWithBalance data, so
     * it is checked on the drop side in acceptDrop instead.
     */
    override fun acceptDrag(initiator: Coin) = initiator.data is ExpenseWithBalance

    /**
     * A drop is allowed only when exactly one of the two coins is the user's own coin. Example:
     * expense coin onto the user's coin is accepted; the user's coin onto itself, or one expense
     * onto another, is refused.
     */
    override fun acceptDrop(initiator: Coin, target: Coin): Boolean {
        // Null until the view model has loaded the user, and every drop is refused until then.
        val myself = viewModel.myselfWithExpensesBalance.value

        return if (isDragEnabled && myself != null) {
            /**
             * Prevent dragging to itself
             */
            (myself == initiator.data && myself != target.data) || (myself == target.data && myself != initiator.data)
        } else false
    }

    /**
     * Returns true when the pair was handled. The view model receives the expense and the person
     * in a fixed argument order, whichever of the two was dragged; any other pair gives false.
     */
    override fun onDrop(dropped: Coin, target: Coin) = when {
        dropped.data is ExpenseWithBalance && target.data is PVUserWithBalance -> {
            viewModel.onDropExpenseOntoPerson(
                dropped.data,
                target.data
            )

            true
        }
        dropped.data is PVUserWithBalance && target.data is ExpenseWithBalance -> {
            viewModel.onDropPersonOntoExpense(
                dropped.data,
                target.data
            )

            true
        }
        else -> false
    }

    override fun onMainCoinClick() {
        viewModel.onMainItemClick()
    }

    /**
     * Main-coin clicks go to onMainCoinClick, and the only other coins set here are expense coins,
     * so the cast holds for the items built in observeViewModel.
     */
    override fun onCoinClick(item: Coin) {
        viewModel.onExpenseClicked(item.data as ExpenseWithBalance)
    }

    override fun onDoNotShowHintClicked() {

    }

    override fun onProvidePlaceholderText() = context?.getString(R.string.add_necessary_expense_category)

    /**
     * Matches the two tabs built in onViewCreated; tabsHasAddOption is false, so no extra add tab
     * is offered.
     */
    override fun fixedTabsNumber() = 2

    override fun tabsHasAddOption() = false

    /**
     * Switches the screen between the coin list and the chart. The sort action and the category
     * FAB belong only to the expenses tab.
     */
    override fun onSelected(tab: Tab) {
        // The sort item lives in the toolbar menu inflated by onDecorateToolbar, so the lookup can
        // return null before the menu exists; hence the safe calls below.
        val sortOption = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).findViewById<View>(R.id.action_sort)

        when (tab.id) {
            ExpensesTabs.EXPENSES.id -> {
                selectTab(0)

                isDragEnabled = true

                // visibility statistics
                requireView().findViewById<View>(R.id.include_carts).visibility = View.GONE

                //visibility dragRecyclerView
                requireView().findViewById<DragRecyclerView>(R.id.rv_coins)?.visibility =
                    View.VISIBLE

                requireView().findViewById<FloatingActionButton>(R.id.fab_categories).visibility = View.VISIBLE

                sortOption?.visibility = View.VISIBLE

                // The info FAB comes back only if the view model still wants it; a null LiveData
                // value counts as hidden.
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = if (viewModel.isNeedToShowInfoFab.value == true) View.VISIBLE else View.GONE
            }
            ExpensesTabs.STATISTICS.id -> {
                selectTab(1)

                // Dragging is off while the chart is shown, so no drop can start from the hidden
                // list.
                isDragEnabled = false

                // visibility statistics
                requireView().findViewById<View>(R.id.include_carts).visibility = View.VISIBLE

                //visibility dragRecyclerView
                requireView().findViewById<DragRecyclerView>(R.id.rv_coins)?.visibility =
                    View.GONE

                requireView().findViewById<FloatingActionButton>(R.id.fab_categories).visibility = View.GONE

                sortOption?.visibility = View.GONE

                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.my_expenses))

        // Removes the bottom margin under the subtitle, but only when the layout params support
        // margins.
        with(requireView().findViewById<TextView>(R.id.tv_main_item_subtitle)) {
            val layoutParams = layoutParams

            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = 0
            }
        }

        requireView().findViewById<FloatingActionButton>(R.id.fab_categories).visibility = View.VISIBLE
        requireView().findViewById<FloatingActionButton>(R.id.fab_categories).setOnClickListener {
            viewModel.onSelectExpenseTypesClick()
        }

        // Fills the period selector with every ExpensesPeriod value. selectWhenClicked makes a tap
        // mark the item as selected, and the view model is told of each choice through the
        // listener.
        requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector).items = ExpensesPeriod.values().asList()
        requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector).selectWhenClicked = true
        requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector).visibility = View.VISIBLE
        requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector).listener = object : AbsSelector.SelectorListener<ExpensesPeriod> {
            override fun onItemSelected(item: ExpensesPeriod) {
                viewModel.onExpensesPeriodChanged(item)
            }

            override fun onActionSelected() {
            }
        }

        // The calendar icon, the main title and the chart caption all open the same date-range
        // picker, through the view model rather than directly, so the view model decides when the
        // picker is shown.
        requireView().findViewById<ImageView>(R.id.iv_calendar).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_calendar).setOnClickListener {
            viewModel.onDatePickerClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_main_item_title).setOnClickListener {
            viewModel.onDatePickerClicked()
        }

        requireView().findViewById<TextView>(R.id.chart_date_info).setOnClickListener {
            viewModel.onDatePickerClicked()
        }

        val tabs = with(requireContext()) {
            listOf(
                ExpensesTabs.EXPENSES.toTab(this),
                ExpensesTabs.STATISTICS.toTab(this)
            )
        }

        // Starts on the expenses tab. onSelected is not called here, so the visibility set up
        // above stays in place until the user changes tab.
        setTabs(tabs)
        selectTab(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // added again when it is recreated.
        observeBaseViewModel(viewModel)

        observeViewModel(viewLifecycleOwner)

        // Reports the result of a transaction-creation notification back to the view model.
        observeTransactionCreation { transactionId, isSuccessful ->
            viewModel.onTransactionCreatedNotificationDismiss(transactionId, isSuccessful)
        }

    }

    /**
     * Binds every view-model stream to the UI. Navigation, popups and pickers are driven only by
     * these events, never by the click handlers directly.
     */
    private fun observeViewModel(owner: LifecycleOwner) {
        with(viewModel) {
            // Rebuilds the central coin for the user. The coin keeps the full object as data,
            // which acceptDrop compares with the equality operator.
            myselfWithExpensesBalance.observeSafe(owner) { myselfWithExpensesBalance ->
                setMainItem(
                    Coin(
                        myselfWithExpensesBalance.user.id,
                        true,
                        myselfWithExpensesBalance.user.name,
                        imageSrc = myselfWithExpensesBalance.user.avatar,
                        placeholderDrawableId = R.drawable.ic_user_default,
                        value = myselfWithExpensesBalance.balance,
                        currency = myselfWithExpensesBalance.user.currency,
                        isRemovable = false,
                        isActive = true,
                        data = myselfWithExpensesBalance
                    )
                )

                // The subtitle shows the total as formatted balance text followed by the user's
                // currency, for example "Total: 120 USD" when total_s is such a template.
                setMainItemSubtitle(
                    getString(
                        R.string.total_s,
                        getBalanceText(myselfWithExpensesBalance.balance) + " " + myselfWithExpensesBalance.user.currency
                    )
                )
            }

            // Each new sorted list redraws the chart first and then replaces all coins, so both
            // tabs show the same data and order.
            sortedExpensesWithBalance.observeSafe(owner) { expenses ->

                setUpCharts(expenses)

                setItems(expenses.map { expenseWithBalance ->
                    Coin(
                        expenseWithBalance.expense.id,
                        false,
                        requireContext().getString(expenseWithBalance.expense.type?.nameRes ?: R.string.other),
                        expenseWithBalance.expense.type?.iconRes,
                        null,
                        R.drawable.ic_user_default,
                        expenseWithBalance.balance,
                        expenseWithBalance.currency,
                        true,
                        true,
                        false,
                        expenseWithBalance
                    )
                }
                )
            }

            error.observeSafe(owner) { err ->
                toastError(err)
            }

            navigateToViewExpenseEvent.observeSafe(owner) { expenseId ->
                navController.navigateSafely(MyExpensesFragmentDirections.viewExpenseInfo(expenseId))
            }

            navigateToViewPersonEvent.observeSafe(owner) { (personId, isFriend) ->
                navController.navigateSafely(MyExpensesFragmentDirections.viewPerson().setPersonId(personId).setIsFriend(isFriend).setGroupId(-1L))
            }

            // The amount is narrowed to Float because the navigation argument takes that type.
            navigateToCreateExpenseTransactionEvent.observeSafe(owner) { (expenseId, amount) ->
                navController.navigateSafely(MyExpensesFragmentDirections.createExpenseTransaction(expenseId, amount.toFloat()))
            }

            transactionCancelledEvent.observeEvent(owner) {
                notifyTransactionCanceled { }
            }

            showSortOrderMenuEvent.observeSafe(owner) { sortOrderWithReversed ->
                showSortOrderMenu(sortOrderWithReversed)
            }

            // Swaps the history icon for a variant that shows there are unseen entries. The tint
            // is disabled before the icon is set, and the menu item may be absent if the toolbar
            // has not been decorated yet.
            hasHistoryNews.observeSafe(owner) { hasNews ->
                val icon = if (hasNews) R.drawable.ic_history_with_news else R.drawable.ic_history
                toolbar?.menu?.findItem(R.id.action_history)?.also { menuItem ->
                    menuItem.disableIconTint()
                    menuItem.setIcon(icon)
                }
            }

            // Uses plain navigate rather than navigateSafely, going straight to the sign-in graph.
            moveToSignInEvent.observeSafe(owner) {
                navController.navigate(R.id.signInGraph)
            }

            // The tooltip tour runs only when the event says it is for an initial user; other
            // values of the event do nothing here.
            showInfoEvent.observeSafe(owner) { isForInitialUser ->
                if (isForInitialUser) {
                    showInfoTooltips()
                }
            }

            // Both the state and the one-shot event drive the same FAB; whichever arrives last
            // decides whether it is shown.
            isNeedToShowInfoFab.observeSafe(owner) {
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = if (it) View.VISIBLE else View.GONE
            }

            showInfoFabEvent.observeSafe(owner) {
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info).visibility = if (it) View.VISIBLE else View.GONE
            }

            openDatePickerEvent.observeEvent(owner) {
                showCalendar()
            }

            openExpenseTypesPickerEvent.observeEvent(owner) {
                // Passes true to the picker's factory; the chosen types come back through
                // onSelected(expenseTypes).
                ExpenseTypePickerDialog.newInstance(true).show(childFragmentManager, null)
            }

            // The same period text labels both the main item title and the chart caption, so the
            // two tabs always agree.
            mainExpensesPeriod.observeSafe(owner) { period ->
                val datePeriodText = getDateText(period)
                requireView().findViewById<TextView>(R.id.tv_main_item_title).text = datePeriodText
                requireView().findViewById<TextView>(R.id.chart_date_info).text = requireContext().getString(R.string.statistic_for, datePeriodText)
            }

            pickedExpensesPeriod.observeSafe(owner) { pickedPeriod ->
                requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector).selectItem(pickedPeriod)
            }
        }
    }

    /**
     * Draws the statistics pie from the expense list, turning each typed expense's balance into
     * its percentage share. An empty list returns at once and leaves the chart as it was, and that
     * early return also protects expenses.first() below.
     */
    private fun setUpCharts(expenses: List<ExpenseWithBalance>) {

        if (expenses.isEmpty()) return

        val context = requireContext()
        // Reads the theme's primary text colour so the centre text and legend follow light and
        // dark themes; the context must be an Activity for this cast.
        val theme = (context as Activity).theme
        val attributeColor = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, attributeColor, true)

        // Turns balances into percentage shares. Example: balances 30 and 70 give a total of 100
        // and shares 30 and 70; a zero balance is dropped before summing, so it gets neither a
        // slice nor a legend row.
        fun getExpensesStatisticsToDraw(expenses: List<ExpenseWithBalance>): List<ExpenseWithBalance> {
            val filteredList = expenses.filter {
                it.balance != 0.0
            }

            val totalBalance = filteredList.sumOf {
                it.balance
            }

            return filteredList.map {
                it.copy(balance = (it.balance / totalBalance) * 100)
            }
        }

        // Only typed expenses get slices, while the centre total below sums every expense, untyped
        // ones included. So the centre figure can exceed what the slices cover.
        val expensesToDraw = getExpensesStatisticsToDraw(expenses.filter { it.expense.type != null })
        val totalExpensesBalance = expenses.sumOf { it.balance }

        with(requireView().findViewById<PieChart>(R.id.pieChart)) {
            setUsePercentValues(true)

            description.isEnabled = false

            // The 32-unit side offsets leave room for the slice icons drawn outside the ring
            // through iconsOffset.
            setExtraOffsets(32f, 0f, 32f, 0f)

            isDrawHoleEnabled = true
            holeRadius = 70f

            setHoleColor(ContextCompat.getColor(context, R.color.transparent))

            // The currency code is taken from the first expense, so a list in mixed currencies is
            // labelled with that one currency only.
            centerText = getBalanceText(totalExpensesBalance) + " " + expenses.first().currency.code
            setCenterTextColor(ContextCompat.getColor(context, attributeColor.resourceId))
            setCenterTextSize(18f)

            val entries = expensesToDraw.map { expenseToDraw ->
                 expenseToDraw.expense.type?.let {  type ->
                     if(expenseToDraw.balance >= 3) {
                         PieEntry(expenseToDraw.balance.toFloat().absoluteValue, ContextCompat.getDrawable(context, type.transparentIconRes))
                     } else {
                         PieEntry(expenseToDraw.balance.toFloat().absoluteValue)
                     }
                }
            }

            val dataSet = PieDataSet(entries, null).apply {
                sliceSpace = 3f
                // Moves each icon 36 units along the y axis from its default slice position, a
                // setting of MPAndroidChart.
                iconsOffset = MPPointF(0f, 36f)
                colors = getChartColors(context)
                setDrawValues(false)
            }

            // The same palette is read a second time so that legend colours line up with slice
            // colours by index.
            val colors = getChartColors(context)

            // zip stops at the shorter sequence, so the legend has at most as many rows as the
            // palette has colours. Each row shows the share rounded to one decimal, for example
            // "Food 33.3%".
            val legendEntries = expensesToDraw.asSequence().zip(colors.asSequence()).map { (expense, color) ->
                expense.expense.type?.let {
                    LegendEntry().apply {
                        form = Legend.LegendForm.CIRCLE
                        label = context.getString(it.nameRes) + " " + expense.balance.toStringRounded(1) + "%"
                        formColor = color
                    }
                }
            }.toList()

            legend.apply {
                setCustom(legendEntries)
                isWordWrapEnabled = true
                textColor = ContextCompat.getColor(context, attributeColor.resourceId)
                // Shrinks the legend text from 14 to 12 once there are 10 or more rows.
                textSize = if (legendEntries.size < 10) 14f else 12f
                xOffset = -52f
                maxSizePercent = 1.4f
            }

            data = PieData(dataSet)

            // Forces a redraw, because assigning new data does not refresh the chart by itself.
            invalidate()
        }
    }

    /**
     * Builds the label for the selected period. A null preset with a date range means a custom
     * range from the calendar, and any other shape without a usable range falls back to the "all"
     * label.
     */
    private fun getDateText(expenseDate: ExpenseDate): String {
        val locale = requireContext().resources.configuration.locale

        val datePeriod = expenseDate.datePeriod
        val expensesPeriod = expenseDate.expensesPeriod

        val textResource = with(requireContext()) {

            if (expensesPeriod == null && datePeriod != null) {
                // A custom range is shown as start and end days, for example "3 March - 10 April";
                // see getDatePeriodText.
                getDatePeriodText(datePeriod, locale, this)
            } else if ((expensesPeriod == null && datePeriod == null) || expensesPeriod == ExpensesPeriod.ALL) {
                getString(ExpensesPeriod.ALL.nameRes)
            } else if (datePeriod != null) {

                val date = Calendar.getInstance()

                when (expensesPeriod) {
                    // A single day is shown as day of month then the month's full name, taken from
                    // the range start in the device locale.
                    ExpensesPeriod.DAY -> {
                        date.time = datePeriod.first

                        val month = date.getDisplayName(Calendar.MONTH, Calendar.LONG, locale).toString()
                        val dayOfMonth = date.get(Calendar.DAY_OF_MONTH).toString()

                        "$dayOfMonth $month"
                    }
                    ExpensesPeriod.WEEK -> {
                        getDatePeriodText(datePeriod, locale, this)
                    }
                    ExpensesPeriod.MONTH -> {
                        when (date.get(Calendar.MONTH)) {
                            Calendar.JANUARY -> getString(R.string.january)
                            Calendar.FEBRUARY -> getString(R.string.february)
                            Calendar.MARCH -> getString(R.string.march)
                            Calendar.APRIL -> getString(R.string.april)
                            Calendar.MAY -> getString(R.string.may)
                            Calendar.JUNE -> getString(R.string.june)
                            Calendar.JULY -> getString(R.string.july)
                            Calendar.AUGUST -> getString(R.string.august)
                            Calendar.SEPTEMBER -> getString(R.string.september)
                            Calendar.OCTOBER -> getString(R.string.october)
                            Calendar.NOVEMBER -> getString(R.string.november)
                            Calendar.DECEMBER -> getString(R.string.december)
                            else -> ""
                        }
                    }
                    ExpensesPeriod.YEAR -> {
                        date.get(Calendar.YEAR).toString()
                    }
                    ExpensesPeriod.ALL -> {
                        getString(ExpensesPeriod.ALL.nameRes)
                    }
                    else -> ""
                }
            } else {
                getString(ExpensesPeriod.ALL.nameRes)
            }
        }

        return textResource
    }

    /**
     * Formats a range in the given locale. The years are added only when start and end fall in
     * different years, giving "day month, year - day month, year". A null range gives the "all"
     * label.
     */
    private fun getDatePeriodText(datePeriod: Pair<Date, Date>?, locale: Locale, context: Context) = datePeriod?.let {
        val start = Calendar.getInstance()
        start.time = it.first

        val end = Calendar.getInstance()
        end.time = it.second

        val resultText = StringBuilder()

        // In the same year the years are left out and only day and month are shown.
        if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)) {
            resultText.append(start.get(Calendar.DAY_OF_MONTH).toString())
                .append(" ")
                .append(start.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                .append(" - ")
                .append(end.get(Calendar.DAY_OF_MONTH).toString())
                .append(" ")
                .append(end.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
        } else {
            resultText.append(start.get(Calendar.DAY_OF_MONTH).toString())
                .append(" ")
                .append(start.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                .append(", ")
                .append(start.get(Calendar.YEAR))
                .append(" - ")
                .append(end.get(Calendar.DAY_OF_MONTH).toString())
                .append(" ")
                .append(end.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                .append(", ")
                .append(end.get(Calendar.YEAR))
        }

        resultText.toString()
    } ?: context.getString(ExpensesPeriod.ALL.nameRes)

    /**
     * Opens a Material date-range picker styled by the theme's materialCalendarTheme attribute,
     * whose resolved data is used as the style resource.
     */
    private fun showCalendar() {
        val value = TypedValue()
        val context = requireContext()

        context.theme.resolveAttribute(R.attr.materialCalendarTheme, value, true)

        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTheme(value.data)
            .build()

        // The selection ends are nullable; the period is sent to the view model only when both
        // ends are set.
        picker.addOnPositiveButtonClickListener { selection ->
            val start = selection.first
            val end = selection.second

            if (start != null && end != null) {
                viewModel.onExpensesPeriodCalendarPicked(Pair(start, end))
            }
        }

        // Tells the view model when the picker is dismissed, so it can react to the picker
        // closing.
        picker.addOnDismissListener {
            viewModel.onDatePickerDismiss()
        }

        // Shown on the parent fragment manager under the "CALENDAR" tag.
        picker.show(parentFragmentManager, "CALENDAR")
    }

    /**
     * Clearing first keeps repeated decorations from stacking duplicate menu items.
     */
    override fun onDecorateToolbar(toolbar: Toolbar) {
        with(toolbar) {
            menu.clear()

            inflateMenu(R.menu.fragment_my_expenses)

            // Each action view is narrowed to 36 dp, so the three icons sit close together.
            val margin = dpToPx(36f, toolbar.context).toInt()

            findViewById<View>(R.id.action_history)?.apply {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                layoutParams.width = margin
                setLayoutParams(layoutParams)
            }

            findViewById<View>(R.id.action_sort)?.apply {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                layoutParams.width = margin
                setLayoutParams(layoutParams)
            }

            findViewById<View>(R.id.action_info)?.apply {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                layoutParams.width = margin
                setLayoutParams(layoutParams)
            }

            // Returns true for every item, so the click is always treated as handled, even for ids
            // not listed here.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_history -> {
                        navController.navigateSafely(MyExpensesFragmentDirections.viewExpenseHistory())
                    }
                    R.id.action_sort -> {
                        viewModel.onSortOrderOptionClicked()
                    }
                    R.id.action_info -> {
                        viewModel.onInfoItemClick()
                    }
                }

                true
            }
        }

    }

    /**
     * Starts the tour: add button, expense coin, avatar, drag gesture, history, sort. Each step
     * starts the next from its hidden callback, and the last one calls onHideInfo.
     */
    private fun showInfoTooltips() {
        val context = requireContext()
        showAddTooltip(context)
    }

    private fun showAddTooltip(context: Context) {
        val tooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<FloatingActionButton>(R.id.fab_categories), 0, 0, true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.add_expense_type_tooltip)
            .arrow(true)
            .create()

        // The field is set before the callback is registered, because the callback clears it again
        // when the tooltip is hidden.
        addTooltip = tooltip

        addTooltip?.doOnHidden {
            addTooltip = null

            showExpenseTooltip(context)
        }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.LEFT, true)
    }

    /**
     * Points at a dedicated anchor view in the coin area. If the list is empty a placeholder coin
     * is shown, so the tooltip has something to describe.
     */
    private fun showExpenseTooltip(context: Context) {
        expenseTooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.settlements_tooltip_anchor), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.expense_type_tooltip)
            .arrow(true)
            .create()

        showCoinPlaceholderIfNeed()

        expenseTooltip?.doOnHidden {
            expenseTooltip = null

            // The placeholder is hidden before the next step, which may show it again.
            hideCoinPlaceholder()

            showAvatarTooltip(context)
        }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.BOTTOM, true)
    }

    private fun showAvatarTooltip(context: Context) {
        val tooltip = Tooltip.Builder(context)
            .anchor(requireView().findViewById<ImageView>(R.id.imv_main_item), 0, 0, false)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .styleId(R.style.GrayToolTip)
            .text(R.string.you)
            .arrow(true)
            .create()

        avatarTooltip = tooltip

        avatarTooltip?.doOnHidden {
            avatarTooltip = null

            showDragTooltip(context)
        }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.RIGHT, true)
    }

    /**
     * Plays a looping drag animation of a coin and a hand toward the avatar. Both hint views must
     * exist, or the tooltip is not built.
     */
    private fun showDragTooltip(context: Context) {
        showCoinPlaceholderIfNeed()

        if (requireView().findViewById<ImageView>(R.id.coin_hint) != null && requireView().findViewById<ImageView>(R.id.coin_hand_hint) != null) {

            requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.VISIBLE

            // Both views get the same 160 dp and -190 dp offsets and a duration of 1000 ms, so the
            // hand moves together with the coin.
            Anim.startDragging(requireView().findViewById<ImageView>(R.id.coin_hint), dpToPx(160f, context), dpToPx(-190f, context), null, 1000L)
            Anim.startDragging(requireView().findViewById<ImageView>(R.id.coin_hand_hint), dpToPx(160f, context), dpToPx(-190f, context), null, 1000L)

            dragTooltip = Tooltip.Builder(context)
                .anchor(requireView().findViewById<ImageView>(R.id.imv_main_item), 0, 0, false)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .styleId(R.style.GrayToolTip)
                .text(R.string.drag_and_drop_expense_tooltip)
                .maxWidth(requireView().findViewById<ConstraintLayout>(R.id.cl_base).width / 5 * 4)
                .arrow(true)
                .create()

            // On hide, the animation is stopped and the hint views are hidden again before the
            // tour moves on.
            dragTooltip?.doOnHidden {
                dragTooltip = null

                requireView().findViewById<ImageView>(R.id.coin_hint).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.coin_hand_hint).visibility = View.GONE

                Anim.stopDragging(requireView().findViewById<ImageView>(R.id.coin_hint))
                Anim.stopDragging(requireView().findViewById<ImageView>(R.id.coin_hand_hint))

                hideCoinPlaceholder()

                showHistoryTooltip(context)
            }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.TOP, true)
        }
    }

    /**
     * The history icon lives in the toolbar menu. If it is missing, the step is skipped and the
     * tour moves straight on to sort.
     */
    private fun showHistoryTooltip(context: Context) {
        val historyOption = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).findViewById<View>(R.id.action_history)

        if (historyOption != null) {
            historyTooltip = Tooltip.Builder(context)
                .anchor(historyOption, 0, 0, false)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .styleId(R.style.GrayToolTip)
                .text(R.string.history_tooltip)
                .arrow(true)
                .create()

            historyTooltip?.doOnHidden {
                historyTooltip = null

                showSortTooltip(context)
            }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.BOTTOM, true)
        } else {
            historyTooltip = null

            showSortTooltip(context)
        }
    }

    /**
     * The last step of the tour: the view model hears onHideInfo whether the sort icon was found
     * or not.
     */
    private fun showSortTooltip(context: Context) {
        val sortOption = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).findViewById<View>(R.id.action_sort)

        if (sortOption != null) {
            sortTooltip = Tooltip.Builder(context)
                .anchor(sortOption, 0, 0, false)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .styleId(R.style.GrayToolTip)
                .text(R.string.sort)
                .arrow(true)
                .create()

            sortTooltip?.doOnHidden {
                sortTooltip = null

                viewModel.onHideInfo()
            }?.show(requireView().findViewById<ConstraintLayout>(R.id.cl_base), Tooltip.Gravity.LEFT, true)
        } else {
            sortTooltip = null

            viewModel.onHideInfo()
        }
    }

    /**
     * Shows the placeholder coin only when the list adapter exists and holds no items.
     */
    private fun showCoinPlaceholderIfNeed() {
        if (requireView().findViewById<DragRecyclerView>(R.id.rv_coins)?.adapter?.itemCount == 0) {
            requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.VISIBLE
        }
    }

    private fun hideCoinPlaceholder() {
        requireView().findViewById<ImageView>(R.id.coin_placeholder)?.visibility = View.GONE
    }

    override fun onInfoClick() {
        viewModel.onInfoItemClick()
    }

    /**
     * Opens a popup anchored under the sort icon. Picking either option closes the popup before
     * the view model is told, and the current order is marked with an icon showing its direction.
     */
    private fun showSortOrderMenu(sortOrderWithReversed: ExpenseSortOrderWithReversed) {
        val anchor = view?.findViewById<View>(R.id.action_sort)!!

        val popupWindow = requireContext().createPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val popup = LayoutInflater.from(anchor.context).inflate(R.layout.popup_expense_sort_orders, null, false)

        popup.findViewById<TextView>(R.id.tv_sort_by_date).setOnClickListener {
            popupWindow.dismiss()

            viewModel.onSortByDateClicked()
        }

        popup.findViewById<TextView>(R.id.tv_sort_by_balance).setOnClickListener {
            popupWindow.dismiss()

            viewModel.onSortByBalanceClicked()
        }

        // The reversed flag chooses the icon, and the sort order chooses which row gets it; other
        // orders mark no row.
        val icon = if (sortOrderWithReversed.reversed) {
            R.drawable.ic_current_sort_order_reversed
        } else {
            R.drawable.ic_current_sort_order
        }

        when (sortOrderWithReversed.expenseSortOrder) {
            ExpenseSortOrder.BY_DATE -> {
                popup.findViewById<TextView>(R.id.tv_sort_by_date).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
            }
            ExpenseSortOrder.BY_BALANCE -> {
                popup.findViewById<TextView>(R.id.tv_sort_by_balance).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
            }
            else -> {
            }
        }

        showPopupWindow(popup, anchor, popupWindow)
    }

    /**
     * Callback from ExpenseTypePickerDialog; forwards the chosen categories to the view model,
     * which owns the list.
     */
    override fun onSelected(expenseTypes: List<ExpenseType>) {
        viewModel.onExpenseTypesSelected(expenseTypes)
    }
}
