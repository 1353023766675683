/*
 * Shows one expense: a collapsible header with its icon, title and balance, and a list of its
 * transactions. ExpenseInfoViewModel, built for the expense id from the fragment arguments, feeds
 * the views through observers registered in onActivityCreated. Row clicks go back to the view
 * model, which answers with navigation, toast, confirmation and ad events. Long presses open an
 * action mode and toggle selection in the adapter. onAttach must build the header drawable before
 * onViewCreated installs it, and the offset listener added in onViewCreated is removed in
 * onDestroyView.
 */
package com.jalmenia.settlements.ui.expense.info

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.RewardedAdSharedViewModel
import com.jalmenia.settlements.ui.base.BaseListFragmentWithActionMode
import com.jalmenia.settlements.ui.base.getBalanceText
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.ui.expense.ExpenseTransactionAdapter
import kotlin.math.abs

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
class ExpenseInfoFragment : BaseListFragmentWithActionMode<ExpenseHistoryItem>(), ActionMode.Callback {

    /**
     * Created on first use and kept in this fragment's ViewModelStore. The factory receives the
     * expense id, so every observer here reads data for that single expense. requireArguments
     * throws if the fragment was opened without arguments.
     */
    internal val viewModel: ExpenseInfoViewModel by lazy {
        val args = ExpenseInfoFragmentArgs.fromBundle(requireArguments())
        ViewModelProvider(
            this, App.appComponent
                .provideExpenseInfoViewModelFactoryCreator()
                .create(args.expenseId)
        ).get(ExpenseInfoViewModel::class.java)
    }

    /**
     * Built in onAttach and later reshaped on every app bar offset change, so it must not be read
     * before the fragment is attached.
     */
    private lateinit var headerShapeDrawable: MaterialShapeDrawable
    /**
     * Pixel value of HEADER_SHAPE_CORNER_RADIUS for the current context. It is the full radius
     * used when the header is fully expanded.
     */
    private var headerShapeCornerRadius: Float = 0f

    private var iconImageTintColor: Int? = null
    private var markerColor: Int? = null

    private lateinit var navController: NavController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        headerShapeCornerRadius = dpToPx(HEADER_SHAPE_CORNER_RADIUS, context)
        headerShapeDrawable = MaterialShapeDrawable()
        headerShapeDrawable.fillColor = ColorStateList.valueOf(
            Styles.getColorAttributeValue(context, R.attr.colorPrimary)
        )
        // Only the two bottom corners are rounded. The offset listener rebuilds exactly these two
        // corners from this model.
        headerShapeDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, headerShapeCornerRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, headerShapeCornerRadius)
            .build()

        iconImageTintColor =
            Styles.getColorAttributeValue(context, R.attr.iconImageTint)
        markerColor = Styles.getColorAttributeValue(context, R.attr.markerTint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_expense_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is lateinit and is read by the navigation observers, which are registered
        // in onActivityCreated after this point.
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(
            requireView().findViewById<Toolbar>(R.id.tb_actions), navController
        )
        requireView().findViewById<RecyclerView>(R.id.rv_history).run {
            layoutManager = LinearLayoutManager(context)
            adapter = ExpenseTransactionAdapter(object : ExpenseTransactionAdapter.Listener {
                override fun onItemClicked(item: ExpenseHistoryItem, position: Int) {
                    // Outside action mode a tap asks the view model to open the transaction.
                    // Inside action mode a tap toggles selection, just like a long press.
                    if (actionMode == null) {
                        viewModel.onTransactionClicked(item)
                    } else {
                        onItemLongClick(item, position)
                    }
                }

                override fun onItemLongClick(item: ExpenseHistoryItem, position: Int) {
                    // Action mode is started only when none is active, with this fragment as its
                    // callback. Later long presses only change the selection.
                    if (actionMode == null) {
                        (activity as? AppCompatActivity)?.startSupportActionMode(this@ExpenseInfoFragment)
                    }
                    requireView().findViewById<RecyclerView>(R.id.rv_history)
                        .run {
                            (adapter as ExpenseTransactionAdapter)
                                .changeSelectionAt(position)
                        }
                    // Runs after the selection toggle, so it sees the updated selection.
                    checkSelectedItemCount()
                }
            })
        }

        // Uses the drawable from onAttach as the app bar background, so corner changes made by the
        // listener show on screen.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .background = headerShapeDrawable
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(onOffsetChangeListener)
        // The screen opens with the app bar collapsed.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .setExpanded(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again with a new view.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)

    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.run {

            observeSafe(expense, owner) {
                // When the expense has no type, the avatar and title keep their layout defaults.
                it.type?.run {
                    requireView().findViewById<ImageView>(R.id.imv_avatar)
                        .setImageResource(iconRes)
                    requireView().findViewById<TextView>(R.id.tv_title)
                        .setText(nameRes)
                }
            }

            observeSafe(expenseHistory, owner) { expenseHistory ->
                requireView().findViewById<RecyclerView>(R.id.rv_history)
                    .run {
                        (adapter as? ExpenseTransactionAdapter)?.submitItems(expenseHistory)
                    }
            }

            // Shows the formatted balance and the currency code, separated by a single space.
            observeSafe(expenseBalance, owner) {
                val balanceStr = getBalanceText(it.balance)
                val currencyStr = it.currency.code
                requireView().findViewById<TextView>(R.id.tv_balance)
                    .text = "$balanceStr $currencyStr"
            }

            // Each of the three navigation events carries a transaction id and opens a different
            // destination, all through navigateSafely.
            observeSafe(navigateToPTransactionEvent, owner) {
                val action =
                    ExpenseInfoFragmentDirections.viewPTransaction()
                action.setTransactionId(it)
                navController.navigateSafely(action)
            }

            observeSafe(navigateToGTransactionEvent, owner) {
                val action =
                    ExpenseInfoFragmentDirections.viewGTransaction()
                action.setTransactionId(it)
                navController.navigateSafely(action)
            }

            observeSafe(navigateToExpenseTransactionEvent, owner) {
                val action =
                    ExpenseInfoFragmentDirections.viewExpenseTransaction()
                action.setTransactionId(it)
                navController.navigateSafely(action)
            }

            observeSafe(transactionsPlaceHolderIsVisible, owner) {
                requireView().findViewById<TextView>(R.id.transactionsPlaceholder)
                    .visibility =
                    if (it) View.VISIBLE else View.GONE
            }

            observeSafe(onTransactionDeletedEvent, owner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }

            // Deletion happens only if the user confirms the dialog. Dismissing it leaves the
            // transactions untouched.
            observeSafe(askDeleteTransactionsConfirmationEvent, owner) { transactions ->
                requireContext().showConfirmationDialog {
                    viewModel.deleteTransactions(transactions)
                }
            }

            // Does nothing when the host activity does not implement AdManager.
            observeSafe(showAdEvent, owner) {
                (requireActivity() as? AdManager)?.showRewardedAd()
            }
            // The shared view model is scoped to the activity, so an ad-shown event raised by the
            // activity reaches this fragment. This throws if the fragment is detached.
            observeSafe(
                ViewModelProviders.of(
                    activity ?: throw IllegalStateException("Fragment is not attached to any activity")
                ).get(RewardedAdSharedViewModel::class.java).adShowedEvent,
                viewLifecycleOwner
            ) {
                (viewModel as? ExpenseInfoViewModel)?.onAdShowed()
            }
        }
    }

    /**
     * The base class handles the choice first, then the view model is told.
     */
    override fun onShowAdChoosed() {
        super.onShowAdChoosed()
        viewModel.onShowAdChoosed()
    }


    override fun onDestroyView() {
        // The listener is removed before super while the view still exists, since requireView
        // would throw afterwards.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .removeOnOffsetChangedListener(onOffsetChangeListener)
        super.onDestroyView()
    }


    /**
     * Passes the selected rows to the view model. Nothing is deleted here.
     */
    override fun onDeleteAction(items: List<ExpenseHistoryItem>) {
        viewModel.onDeleteTransactionsOptionSelected(items)
    }


    // Fades the header and flattens its bottom corners as the app bar collapses
    private val onOffsetChangeListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { layout, offset ->

            val appBar = layout.measuredHeight
            val toolbar = requireView().findViewById<Toolbar>(R.id.tb_actions)
                .measuredHeight

            // Example: an app bar of 300 px and a toolbar of 100 px give a scroll distance of 200
            // px. An offset of -100 gives a ratio of 0.5, so the header is half transparent and
            // the corners are at half radius. At -200 the header is invisible and the corners are
            // square.
            val allScrollDistance = appBar - toolbar
            // The offset is 0 when the bar is fully expanded and negative while it collapses, so
            // abs turns it into a positive distance.
            val ratio = abs(offset.toFloat()) / allScrollDistance

            requireView().findViewById<ConstraintLayout>(R.id.cl_header).alpha = 1 - ratio

            // toBuilder keeps the rest of the current shape, so only the bottom corners change on
            // each offset callback.
            headerShapeDrawable.shapeAppearanceModel =
                headerShapeDrawable.shapeAppearanceModel.toBuilder()
                    .setBottomLeftCorner(
                        CornerFamily.ROUNDED,
                        headerShapeCornerRadius * (1 - ratio)
                    )
                    .setBottomRightCorner(
                        CornerFamily.ROUNDED,
                        headerShapeCornerRadius * (1 - ratio)
                    )
                    .build()
        }

    companion object {
        /**
         * Value in dp, converted to pixels in onAttach.
         */
        const val HEADER_SHAPE_CORNER_RADIUS = 16f
    }
}
