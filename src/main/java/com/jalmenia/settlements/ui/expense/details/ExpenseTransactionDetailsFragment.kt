/*
 * Shows one expense transaction for viewing or editing. User input (description, exchange rate,
 * currency, date and time picks, button taps) goes to ExpenseTransactionDetailsViewModel, and its
 * LiveData is drawn back onto the views. The view model is built lazily from navigation arguments;
 * its factory callback hands created transactions to an activity-scoped
 * TransactionSharedViewModel, which onAttach obtains first. onViewCreated sets listeners and
 * static state; onActivityCreated then subscribes to the view model and to three activity-scoped
 * shared models that carry the picked currency, new transaction params and ad-shown events.
 * Navigation events either pop the back stack or open the change screen.
 */
package com.jalmenia.settlements.ui.expense.details

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.bumptech.glide.RequestBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.now
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.InterstitialAdSharedViewModel
import com.jalmenia.settlements.ui.base.closeKeyboardPopupListener
import com.jalmenia.settlements.ui.base.format
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageFragment
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.ui.expense.create.ExpenseTransactionSharedViewModel
import com.jalmenia.settlements.ui.personal.TransactionSharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.spinner.AbsSelector

import kotlinx.android.synthetic.main.fragment_expense_transaction_delails.*

class ExpenseTransactionDetailsFragment : ImageFragment() {

    // Built on first access, which happens in onViewCreated through buttonDeleteVisibility, so the
    // arguments bundle must be present by then.
    val viewModel: ExpenseTransactionDetailsViewModel by lazy {
        val args = ExpenseTransactionDetailsFragmentArgs.fromBundle(requireArguments())
        // The trailing lambda relays each created transaction to the activity-scoped shared model.
        // It reads the lateinit field only when it runs, which is after onAttach.
        val factory = App.appComponent.provideExpenseTransactionDetailsCreator().create(args.transactionId, args.transactionParams) {
            transactionSharedViewModel.onTransactionCreated(it)
        }
        // The provider is scoped to this fragment, so the factory is used only when no instance
        // exists yet. A re-created view reuses the same view model and state.
        ViewModelProviders.of(this, factory).get(ExpenseTransactionDetailsViewModel::class.java)
    }

    // The ImageFragment base class uses the view model as its image delegate and loads into the
    // receipt view.
    override val imageDelegate: ImageDelegate
        get() = viewModel

    override val imageView: ImageView
        get() = imv_receipt

    // Comes from the activity's store, so it is the same instance that other fragments of the
    // activity see.
    private lateinit var transactionSharedViewModel: TransactionSharedViewModel
    private lateinit var navController: NavController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        transactionSharedViewModel = ViewModelProvider(requireActivity()).get(TransactionSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_expense_transaction_delails, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires that the view is hosted inside a navigation host; the toolbar is then bound to
        // it for up navigation.
        navController = Navigation.findNavController(view)
        val toolbar: CenteredTitleToolbar = view.findViewById(R.id.tb_actions)
        NavigationUI.setupWithNavController(toolbar, navController)

        // The expense selector only displays the single expense pushed by the expense observer, so
        // the user cannot interact with it.
        with(selector_expense) {
            isEnabled = false
        }

        with(cl_expense_type) {
            visibility = View.GONE
        }
        with(delete_container) {
            // Read once at view creation; later changes in the view model are not reflected here.
            visibility = if (viewModel.buttonDeleteVisibility) View.VISIBLE else View.GONE
        }
        with(btn_done) {
            val buttonTextRes = viewModel.buttonDoneText
            // buttonDoneText is a string resource id, resolved against the current context.
            text = requireContext().getText(buttonTextRes)
        }

        btn_change.setOnClickListener { viewModel.onChangeClicked() }
        edt_description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Sends the whole current text on every change, turning a null sequence into an empty
            // string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                viewModel.onDescriptionTyped(s?.toString().orEmpty())
        })

        // The title date is today's date, formatted once when the view is created. It does not
        // follow the transaction's own date.
        tv_exchange_rate_title.text = getString(R.string.exchange_rate_on_s, now().format())
        edt_exchange_curr2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                viewModel.onExchangeRateTyped(s?.toString().orEmpty())
        })

        btn_save_receipt.setOnClickListener { viewModel.onReceiptButtonClicked() }
        tv_date.setOnClickListener { viewModel.onDateClicked() }
        tv_time.setOnClickListener { viewModel.onTimeClicked() }
        btn_done.setOnClickListener { viewModel.onSaveButtonClicked() }
        btn_delete.setOnClickListener { viewModel.onDeleteClicked() }

        currency_selector.listener = object : AbsSelector.SelectorListener<Currency> {
            override fun onItemSelected(item: Currency) =
                viewModel.onCurrencySelected(item)
            override fun onActionSelected() =
                navController.pickCurrency(currency_selector.selectedItem ?: Currency.USD)
        }
        currency_selector.popupListener = closeKeyboardPopupListener()

        // A 350 ms bounds animation for the shared element entering this screen.
        sharedElementEnterTransition = ChangeBounds().apply {
            duration = 350L
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view lifecycle owner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)

        // Activity scope lets the currency picked on another screen reach this one. It throws if
        // the fragment is detached.
        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(CurrencySharedViewModel::class.java)
            .selectedCurrencyEvent.observeSafe(viewLifecycleOwner) {
                viewModel.onCurrencySelected(it)
            }

        // Transaction params come from the create flow through the activity-scoped model and are
        // passed on to the view model as they arrive.
        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(ExpenseTransactionSharedViewModel::class.java)
            .transactionParams.observeSafe(viewLifecycleOwner) {
                viewModel.onNewTransactionParamsReceived(it)
            }

        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(InterstitialAdSharedViewModel::class.java)
            .adShowedEvent.observeSafe(viewLifecycleOwner) {
                viewModel.onAdShowed()
            }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        with(viewModel) {
            // Null is ignored. True enables every input at full opacity and shows the change and
            // done buttons; false dims and disables the inputs and hides both buttons.
            editable.observeSafe(owner) { isEditable ->
                isEditable ?: return@observeSafe
                with(currency_selector) {
                    setEditable(this, isEditable)
                }
                with(btn_change) {
                    visibility = if (isEditable) View.VISIBLE else View.GONE
                }
                with(edt_description) {
                    setEditable(this, isEditable)
                }
                with(tv_date) {
                    setEditable(this, isEditable)
                }
                with(tv_time) {
                    setEditable(this, isEditable)
                }
                with(edt_exchange_curr2) {
                    setEditable(this, isEditable)
                }
                with(btn_done) {
                    visibility = if (isEditable) View.VISIBLE else View.GONE
                }
            }

            expense.observeSafe(owner) {
                // A one-item list lets the disabled selector show exactly this expense. The
                // category icon is set only when the expense has a type.
                with(selector_expense) {
                    items = listOf(it)
                    selectItem(it)
                }
                it.type?.run {
                    iv_category_icon.setImageResource(iconRes)
                }
            }

            textAmount.observeSafe(owner) {
                tv_amount.text = it
            }

            amountAndCurrencyForMe.observeSafe(owner) {
                // The pair holds the currency first and the amount second, but the format string
                // receives the amount before the currency code.
                tv_exchange_result.text = getString(R.string.value_currency, it.second, it.first.code)
            }

            rate.observeSafe(owner) {
                edt_exchange_curr2.updateText(it)
            }

            focusOnRateEvent.observe(owner) {
                edt_exchange_curr2.requestFocus()
            }

            myCurrency.observeSafe(owner) {
                tv_curr2_name.text = it.code
            }

            currencies.observe(owner) {
                currency_selector.items = it
            }

            // A null currency leaves the literal text NULL in the ratio label.
            selectedCurrency.observe(owner) {
                currency_selector.selectItem(it)
                tv_exchange_curr1.text = getString(R.string.ratio_s, it?.code ?: "NULL")
            }

            rateVisible.observeSafe(owner) { visible ->
                include_exchange_rate.visibility = if (visible) View.VISIBLE else View.GONE
            }

            verboseDate.observe(owner) {
                // Time is zero-padded; for example, hours 9 and minutes 5 render as 09:05. A null
                // date clears both the date and time fields.
                if (it != null) {
                    val date = it.toDate()
                    tv_date.text = date.format()
                    tv_time.text = "%02d:%02d".format(it.hours, it.minutes)
                } else {
                    tv_date.text = null
                    tv_time.text = null
                }
            }

            error.observeSafe(owner) {
                toastError(it)
            }

            pickDateEvent.observeSafe(owner) {
                // DatePickerDialog uses a zero-based month. The month passes unchanged both into
                // the dialog and back to onDatePicked, so the view model must use the same
                // convention.
                DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                    viewModel.onDatePicked(year, month, dayOfMonth)
                }, it.year, it.month, it.dayOfMonth).show()
            }

            pickTimeEvent.observeSafe(owner) {
                // The final true selects the 24-hour clock, matching the two-digit hours shown in
                // tv_time.
                TimePickerDialog(requireContext(), { _, hours, minutes ->
                    viewModel.onTimePicked(hours, minutes)
                }, it.hours, it.minutes, true).show()
            }

            description.observe(owner) {
                edt_description.updateText(it)
            }

            navigateToMySettlementsEvent.observeSafe(owner) {
                popToMySettlements()
            }

            // Pops only this screen, unlike navigateToMySettlementsEvent, which pops back to the
            // expenses list.
            transactionUpdatedEvent.observe(owner) {
                navController.popBackStack()
            }

            navigateToChangeEvent.observeSafe(owner) {
                // The amount is converted to Float for the navigation argument. The transaction id
                // and the isChanging flag are set on the directions object before navigating.
                navController.navigateSafely(
                    ExpenseTransactionDetailsFragmentDirections.change(
                        it.expenseId,
                        it.amount.toFloat()
                    ).apply {
                        transactionId = it.transactionId
                        isChanging = true
                    }
                )
            }

            paycheckButtonLocked.observe(owner) {
                // Any value other than false, null included, shows the lock icon.
                imv_locked.visibility = if (it != false) View.VISIBLE else View.GONE
            }

            promptImageOptionsEvent.observeSafe(owner) {
                promptImageOptions(true, true)
            }

            viewImage.observeSafe(owner) {
                viewImage(it)
            }

            // Only activities that implement AdManager show the ad; for any other activity the
            // event is dropped.
            showAdEvent.observeSafe(owner) {
                (requireActivity() as? AdManager)?.showInterstitialAd()
            }
        }
    }

    private fun popToMySettlements() {
        // Pops down to myExpensesFragment but keeps it, since inclusive is false. If that
        // destination is not on the back stack, NavController pops nothing.
        navController.popBackStack(R.id.myExpensesFragment, false)
    }

    // If loading fails, no error drawable is shown. The cast picks the Drawable overload of error
    // over the resource-id overload.
    override fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> =
        super.makeGlideRequest(image).error(null as Drawable?)

    private fun animateVisibility(view: View, visible: Boolean) {
        // Returns early when the view already has the target visibility, so no transition starts
        // for a no-op change.
        if (view.visibility == if (visible) View.VISIBLE else View.GONE) return

        (view.parent as? ViewGroup)?.let { viewGroup ->
            val transition = Slide().apply {
                duration = 200
                addTarget(view)
            }
            // The delayed transition must begin before the visibility change below, or the change
            // is not animated.
            TransitionManager.beginDelayedTransition(viewGroup, transition)
        }
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun isEditable(view: View) = view.isEnabled

    // Disabled views are dimmed rather than hidden
    private fun setEditable(view: View, value: Boolean) {
        view.isEnabled = value
        // 0.7 alpha marks read-only fields, and enabling a field restores full opacity.
        view.alpha = if (value) 1f else 0.7f
    }
}
