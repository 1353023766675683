/*
 * Shows and edits one personal transaction by linking every input widget to a
 * PTransactionDetailsViewModel callback and drawing that view model's LiveData back into the
 * layout. Control runs one way: clicks, keystrokes and dialog results go to the view model, which
 * emits state or one-shot events that become view updates, dialogs, navigation or an interstitial
 * ad. The view model is built lazily from navigation arguments and a factory whose callback
 * reports created transaction ids to an activity-scoped TransactionSharedViewModel, which onAttach
 * assigns. Listeners are attached in onViewCreated and observers in onActivityCreated, all bound
 * to the view lifecycle.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.bumptech.glide.RequestBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.now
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
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerDialog
import com.jalmenia.settlements.ui.period.PeriodPickerDialog
import com.jalmenia.settlements.ui.personal.TransactionSharedViewModel
import com.jalmenia.settlements.ui.personal.transaction.PTransactionSharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.LimitedCurrencySelector
import com.jalmenia.settlements.view.spinner.ParticipantSelector

/**
 * Extends ImageFragment for the receipt image and implements ExpenseTypePickerDialog.Callback so
 * the picker's choice reaches the view model through onSelected.
 */
class PTransactionDetailsFragment : ImageFragment(), ExpenseTypePickerDialog.Callback {

    /**
     * Lazy, so the view model is built on first access, when arguments exist; requireArguments
     * throws if the fragment has none.
     */
    private val viewModel by lazy {
        val args = PTransactionDetailsFragmentArgs.fromBundle(requireArguments())
        // The factory lambda reads the lateinit transactionSharedViewModel only when invoked, so
        // it relies on onAttach having assigned it first.
        val factory = App.appComponent.providePTransactionDetailsVMFactoryCreator()
                .create(
                        args.transactionId,
                        args.transactionParams,
                        { transactionId: Long ->
                            transactionSharedViewModel.onTransactionCreated(transactionId)
                        }
                )
        // Scoped to this fragment; the provider returns an existing instance if there is one and
        // then ignores the factory, so arguments are read only on first creation.
        ViewModelProviders.of(this, factory)
                .get(PTransactionDetailsViewModel::class.java)
    }

    /**
     * ImageFragment drives image handling through this delegate; reading it forces the lazy view
     * model to be created.
     */
    override val imageDelegate: ImageDelegate get() = viewModel

    /**
     * Looked up on every read through requireView, so reading it while no view exists throws.
     */
    override val imageView: ImageView get() = requireView().findViewById(R.id.imv_receipt)

    /**
     * Assigned in onViewCreated; observers that navigate use it, and they are only registered
     * after that point.
     */
    private lateinit var navController: NavController

    private lateinit var transactionSharedViewModel: TransactionSharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the activity's ViewModelProvider, so this instance is shared with other fragments
        // of the same activity and outlives this fragment.
        transactionSharedViewModel = ViewModelProvider(requireActivity()).get(TransactionSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pt_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        // Binds the toolbar to the nav controller so its title and up button follow the current
        // destination.
        NavigationUI.setupWithNavController(requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions), navController)

        requireView().findViewById<ImageView>(R.id.btn_swap).setImageResource(R.drawable.ic_check_white)
        // Sender and receiver selectors are display-only here; the observers below give each at
        // most one item.
        requireView().findViewById<ParticipantSelector>(R.id.selector_sender).isEnabled = false
        requireView().findViewById<ParticipantSelector>(R.id.selector_receiver).isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.btn_change).setOnClickListener {
            viewModel.onChangeClicked()
        }
        requireView().findViewById<TextInputEditText>(R.id.edt_description).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke is forwarded; a null sequence is sent as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onDescriptionTyped(s?.toString() ?: "")
            }
        })
        // The date in this title is taken once at view creation and is not refreshed while the
        // screen stays open.
        requireView().findViewById<TextView>(R.id.tv_exchange_rate_title).setText(
            getString(
                R.string.exchange_rate_on_s,
                now().format()
            )
        )
        requireView().findViewById<EditText>(R.id.edt_exchange_curr2).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The rate is sent as raw text on each change; parsing and validation are left to the
            // view model.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onExchangeRateTyped(s?.toString() ?: "")
            }
        })
        requireView().findViewById<MaterialCardView>(R.id.btn_save_receipt).setOnClickListener {
            viewModel.onReceiptButtonClicked()
        }
        requireView().findViewById<TextView>(R.id.tv_date).setOnClickListener {
            viewModel.onDateClicked()
        }
        requireView().findViewById<TextView>(R.id.tv_time).setOnClickListener {
            viewModel.onTimeClicked()
        }
        requireView().findViewById<AppCompatTextView>(R.id.btn_done).setOnClickListener {
            viewModel.onSaveButtonClicked()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_delete).setOnClickListener {
            viewModel.onDeleteClicked()
        }

        // Picking a listed currency goes straight to the view model, while the selector's extra
        // action opens the full currency picker.
        requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector)
            .listener = (object : AbsSelector.SelectorListener<Currency> {
                override fun onItemSelected(item: Currency) {
                    viewModel.onCurrencySelected(item)
                }

                override fun onActionSelected() {
                    // The picker opens at the current selection, or at USD if none is selected;
                    // its result returns through CurrencySharedViewModel.selectedCurrencyEvent,
                    // observed in onActivityCreated.
                    pickCurrency(
                        navController,
                        requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector).selectedItem
                            ?: Currency.USD
                    )
                }
            })
        // Closes the soft keyboard when the currency popup opens, through the shared helper.
        requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector)
            .popupListener = closeKeyboardPopupListener()

        requireView().findViewById<MaterialButton>(R.id.btn_refuse).setOnClickListener {
            viewModel.onRefuseClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_accept).setOnClickListener {
            viewModel.onAcceptClicked()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_change_decision).setOnClickListener {
            viewModel.onChangeDecisionClicked()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_expense_type).setOnClickListener {
            viewModel.onSelectCategoriesClick()
        }



        // Animates the shared element's bounds into place over 350 ms when this screen is entered.
        sharedElementEnterTransition = ChangeBounds().apply {
            duration = 350
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner rather than the fragment, so they are removed when
     * the view is destroyed and not duplicated when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lifecycle = viewLifecycleOwner
        observeViewModel(lifecycle)
        observeBaseViewModel(this, viewModel)

        // These three activity-scoped models carry results from other screens or the activity: a
        // picked currency, new transaction parameters, and the end of an interstitial ad.
        activityViewModel<CurrencySharedViewModel>().selectedCurrencyEvent.observeSafe(lifecycle) { currency ->
            viewModel.onCurrencySelected(currency)
        }

        activityViewModel<PTransactionSharedViewModel>().transactionParams.observeSafe(lifecycle) { details ->
            viewModel.onNewTransactionParamsReceived(details)
        }

        activityViewModel<InterstitialAdSharedViewModel>().adShowedEvent.observeSafe(lifecycle) {
            viewModel.onAdShowed()
        }
    }

    /**
     * Returns the activity-scoped instance of T, creating it if needed; throws
     * IllegalStateException when the fragment is detached.
     */
    private inline fun <reified T : ViewModel> Fragment.activityViewModel(): T {
        return ViewModelProviders.of(
            activity
                ?: throw IllegalStateException("Fragment is not attached to any activity")
        )[T::class.java]
    }

    private fun observeViewModel(lifecycle: LifecycleOwner) {
        // A null value is ignored; true or false enables or dims every editable control at once
        // and shows or hides the change and done buttons.
        viewModel.editable.observeSafe(lifecycle) { editable ->
            if (editable != null) {
                requireView().findViewById<View>(R.id.currency_selector).setEditable(editable)
                requireView().findViewById<MaterialButton>(R.id.btn_change).isVisible = editable
                requireView().findViewById<TextInputEditText>(R.id.edt_description).setEditable(editable)
                requireView().findViewById<TextView>(R.id.tv_date).setEditable(editable)
                requireView().findViewById<TextView>(R.id.tv_time).setEditable(editable)
                requireView().findViewById<EditText>(R.id.edt_exchange_curr2).setEditable(editable)
                requireView().findViewById<AppCompatTextView>(R.id.btn_done).isVisible = editable
                requireView().findViewById<ConstraintLayout>(R.id.cl_expense_type).isEnabled = editable
            }
        }
        // A null sender yields an empty item list, and selectItem still receives that null.
        viewModel.sender.observeSafe(lifecycle) { sender ->
            requireView().findViewById<ParticipantSelector>(R.id.selector_sender).items = listOfNotNull(sender)
            requireView().findViewById<ParticipantSelector>(R.id.selector_sender).selectItem(sender)
        }
        viewModel.receiver.observeSafe(lifecycle) { receiver ->
            requireView().findViewById<ParticipantSelector>(R.id.selector_receiver).items = listOfNotNull(receiver)
            requireView().findViewById<ParticipantSelector>(R.id.selector_receiver).selectItem(receiver)
        }
        viewModel.textAmount.observeSafe(lifecycle) { textAmount ->
            requireView().findViewById<TextView>(R.id.tv_amount).text = textAmount
        }
        // The emitted value is destructured into currency and amount, and shown as the amount
        // followed by the currency code.
        viewModel.amountAndCurrencyForFriend.observeSafe(lifecycle) { (currency, amount) ->
            requireView().findViewById<TextView>(R.id.tv_exchange_result).text = getString(R.string.value_currency, amount, currency.code)
        }
        viewModel.rate.observeSafe(lifecycle) { rate ->
            requireView().findViewById<EditText>(R.id.edt_exchange_curr2).updateText(rate)
        }
        viewModel.focusOnRateEvent.observe(lifecycle) {
            requireView().findViewById<EditText>(R.id.edt_exchange_curr2).requestFocus()
        }
        viewModel.friendCurrency.observeSafe(lifecycle) { currency ->
            requireView().findViewById<TextView>(R.id.tv_curr2_name).text = currency.code
        }
        viewModel.currencies.observe(lifecycle) { currencies ->
            requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector).items = currencies
        }
        viewModel.selectedCurrency.observe(lifecycle) { currency ->
            requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector).selectItem(currency)
            // When no currency is selected the ratio label shows the literal text NULL.
            requireView().findViewById<TextView>(R.id.tv_exchange_curr1).text = getString(R.string.ratio_s, currency?.code ?: "NULL")
        }
        viewModel.rateVisible.observeSafe(lifecycle) { rateVisible ->
            requireView().findViewById<View>(R.id.include_exchange_rate).isVisible = rateVisible
        }
        // A null date clears both fields; otherwise time is zero-padded in 24-hour form, so 9
        // hours 5 minutes shows as 09:05.
        viewModel.verboseDate.observe(lifecycle) { verboseDate ->
            if (verboseDate != null) {
                val date = verboseDate.toDate()
                requireView().findViewById<TextView>(R.id.tv_date).text = date.format()
                requireView().findViewById<TextView>(R.id.tv_time).text = String.format("%02d:%02d", verboseDate.hours, verboseDate.minutes)
            } else {
                requireView().findViewById<TextView>(R.id.tv_date).text = null
                requireView().findViewById<TextView>(R.id.tv_time).text = null
            }
        }
        viewModel.error.observeSafe(lifecycle) { error ->
            toastError(error)
        }
        // The platform date dialog counts months from zero, so date.month must be zero-based and
        // onDatePicked receives the month zero-based as well.
        viewModel.pickDateEvent.observeSafe(lifecycle) { date ->
            DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth -> viewModel.onDatePicked(year, month, dayOfMonth) },
                date.year,
                date.month,
                date.dayOfMonth
            ).show()
        }
        // The final true puts the time dialog in 24-hour mode, matching the HH:mm text above.
        viewModel.pickTimeEvent.observeSafe(lifecycle) { date ->
            TimePickerDialog(
                requireContext(),
                { _, hours, minutes -> viewModel.onTimePicked(hours, minutes) },
                date.hours,
                date.minutes,
                true
            ).show()
        }
        viewModel.pickPeriodEvent.observe(lifecycle) { details ->
            PeriodPickerDialog(requireContext(), details) {
                viewModel.onPeriodPicked(it)
            }.show()
        }
        viewModel.description.observe(lifecycle) { description ->
            requireView().findViewById<TextInputEditText>(R.id.edt_description).updateText(description)
        }
        // Pops back to mySettlementsFragment; inclusive is false, so that screen stays and becomes
        // the top of the stack.
        viewModel.navigateToMySettlementsEvent.observeSafe(lifecycle) {
            popToMySettlements()
        }
        // After an update only this screen is popped, unlike the pop to mySettlements above.
        viewModel.transactionUpdatedEvent.observe(lifecycle) {
            navController.popBackStack()
        }
        // Opens the change screen with sender, receiver and amount, the amount converted to Float
        // for the navigation argument.
        viewModel.navigateToChangeEvent.observeSafe(lifecycle) { params ->
            val direction = PTransactionDetailsFragmentDirections.change(params.senderId,
                                                                         params.receiverId,
                                                                         params.amount.toFloat())
            // The transaction id and changing flag are optional arguments set on the direction, so
            // the change screen edits this transaction rather than starting a new one.
            direction.setTransactionId(params.transactionId)
            direction.setIsChanging(true)
            navController.navigateSafely(direction)
        }
        viewModel.paycheckButtonLocked.observe(lifecycle) { locked ->
            // The lock icon is hidden only when the button is explicitly unlocked
            requireView().findViewById<ImageView>(R.id.imv_locked).isVisible = locked == null || locked
        }
        // A null text leaves the done button's current label in place.
        viewModel.buttonDoneText.observeSafe(lifecycle) { text ->
            text?.let {
                requireView().findViewById<AppCompatTextView>(R.id.btn_done).setText(text)
            }
        }
        // Null visibility values are skipped; true or false slide the approval choice block in or
        // out.
        viewModel.approvalChoiceBlockVisibility.observeSafe(lifecycle) { visibility ->
            visibility?.let {
                requireView().findViewById<View>(R.id.inc_approval_choice).animateVisibility(visibility)
            }
        }
        viewModel.changeApprovalDecisionVisibility.observeSafe(lifecycle) { visibility ->
            visibility?.let {
                requireView().findViewById<MaterialButton>(R.id.btn_change_decision).animateVisibility(visibility)
            }
        }
        // first is the status text, second a color resource resolved against the current context,
        // third the status icon resource.
        viewModel.approvalStatusTextColorAndIcon.observeSafe(lifecycle) { triple ->
            triple?.let {
                requireView().findViewById<TextView>(R.id.tv_approval_status).setText(it.first)
                requireView().findViewById<TextView>(R.id.tv_approval_status).setTextColor(ContextCompat.getColor(requireContext(), it.second))
                requireView().findViewById<ImageView>(R.id.imv_approval_status).setImageResource(it.third)
            }
        }
        viewModel.promptImageOptionsEvent.observeSafe(lifecycle) {
            // Both arguments of promptImageOptions are fixed to true here.
            promptImageOptions(true, true)
        }
        viewModel.viewImage.observeSafe(lifecycle) {
            viewImage(it)
        }
        // If the activity is not an AdManager nothing is shown; a shown ad is reported back
        // through InterstitialAdSharedViewModel.adShowedEvent, which calls onAdShowed.
        viewModel.showAdEvent.observeSafe(lifecycle) {
            (requireActivity() as? AdManager)?.showInterstitialAd()
        }
        viewModel.buttonDeleteVisibility.observe(lifecycle) {
            it?.let { visible ->
                requireView().findViewById<FrameLayout>(R.id.delete_container).animateVisibility(visible)
            }
        }
        viewModel.openExpenseTypePickerEvent.observe(lifecycle) {
            // Shown with the child fragment manager; the selection comes back through onSelected
            // on this fragment.
            ExpenseTypePickerDialog.newInstance(false).show(childFragmentManager, null)
        }

        viewModel.expenseType.observeSafe(lifecycle) {
            requireView().findViewById<ImageView>(R.id.iv_expense_type).setImageResource(it.iconRes)
        }
    }

    /**
     * Returns to mySettlementsFragment; if it is not on the back stack, popBackStack returns false
     * and nothing is popped.
     */
    private fun popToMySettlements() {
        navController.popBackStack(R.id.mySettlementsFragment, false)
    }

    /**
     * Passing null as the error drawable means a failed load shows no error image; the cast
     * selects the Drawable overload of error.
     */
    override fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> {
        return super.makeGlideRequest(image).error(null as Drawable?)
    }

    /**
     * Skips the animation when nothing would change. The delayed transition must start before the
     * visibility is set so the Slide can record the starting state.
     */
    private fun View.animateVisibility(visible: Boolean) {
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        if (this.visibility == targetVisibility) return
        (parent as? ViewGroup)?.let { parent ->
            TransitionManager.beginDelayedTransition(parent, Slide().apply {
                duration = 200L
                // Targeting only this view keeps sibling views in the same parent from being
                // animated.
                addTarget(this@animateVisibility)
            })
        }
        // If the parent is not a ViewGroup the visibility still changes, just without animation.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Disabled views are drawn at 70 percent opacity so the read-only state is visible, not only
     * untappable.
     */
    private fun View.setEditable(editable: Boolean) {
        isEnabled = editable
        alpha = if (editable) 1F else 0.7F
    }

    /**
     * Forwards the whole selected list; the view model decides what a multiple or empty selection
     * means.
     */
    override fun onSelected(expenseTypes: List<ExpenseType>) {
        viewModel.onExpenseTypeSelected(expenseTypes)
    }

}
