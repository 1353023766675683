/*
 * Shows and edits the details of a group transaction by passing every user input to
 * GTransactionDetailsViewModel and drawing that view model's LiveData back into the layout.
 * onAttach fetches an activity-scoped TransactionSharedViewModel, onViewCreated stores the
 * NavController and sets up listeners and adapters, and onActivityCreated registers all observers.
 * Navigation, dialogs and pickers open only in response to one-shot events from the view model.
 * Results from other screens (split amounts, who paid, chosen participant, ad shown) come back
 * through activity-scoped shared view models and are passed on to the fragment's own view model.
 * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.now
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.InterstitialAdSharedViewModel
import com.jalmenia.settlements.ui.base.format
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageFragment
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerDialog
import com.jalmenia.settlements.ui.groups.settlements.transaction.WhoPaidSharedViewModel
import com.jalmenia.settlements.ui.personal.TransactionSharedViewModel
import com.jalmenia.settlements.ui.personal.transaction.create.participant.ParticipantSharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.ParticipantSelector
import com.jalmenia.settlements.view.spinner.TransactionTypeSelector
import java.util.Calendar

/**
 * Also serves as the ExpenseTypePickerDialog callback: the picker opened from the category row
 * reports the chosen types through onSelected.
 */
class GTransactionDetailsFragment : ImageFragment(), ExpenseTypePickerDialog.Callback {
    /**
     * The view model is the image delegate, so the receipt image logic in ImageFragment works on
     * the view model's state.
     */
    override val imageDelegate: ImageDelegate
        get() = viewModel

    /**
     * Looked up from the current view on each access, so it only works between onViewCreated and
     * view destruction; requireView throws outside that window.
     */
    override val imageView: ImageView
        get() = requireView().findViewById(R.id.imv_receipt)

    /**
     * Built on first access through CreateViewModel(this); the first access comes from a listener
     * or an observer set up in the lifecycle methods below.
     */
    internal val viewModel: GTransactionDetailsViewModel by lazy(CreateViewModel(this))

    /**
     * Taken from the activity's ViewModelProvider in onAttach, so fragments in the same activity
     * get the same instance; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var transactionSharedViewModel: TransactionSharedViewModel
    /**
     * Assigned in onViewCreated. Observers that navigate are registered later, in
     * onActivityCreated, so the value is always set before they can fire.
     */
    private lateinit var navController: NavController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        transactionSharedViewModel =
            ViewModelProvider(requireActivity()).get(TransactionSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_gt_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        // The toolbar takes its title and up navigation from the current navigation destination.
        NavigationUI.setupWithNavController(
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions),
            navController
        )
        requireView().findViewById<MaterialCardView>(R.id.include_receipt).run {
            // The card colour is read from the theme attribute secondaryBackground, so it follows
            // the active theme.
            setCardBackgroundColor(Styles.getColorAttributeValue(requireContext(), R.attr.secondaryBackground))
        }

        requireView().findViewById<TextInputEditText>(R.id.edt_description).requestFocus()
        // The title shows today's date from now(), not the transaction's date.
        requireView().findViewById<TextView>(R.id.tv_exchange_rate_title).run {
            text = getString(R.string.exchange_rate_on_s, now().format())
        }
        requireView().findViewById<EditText>(R.id.edt_exchange_curr2).run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Each edit of the rate field, whether typed or set by the exchangeRate observer,
                // goes to the view model as a String.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onExchangeRateTyped(s.toString())
                }
            })
        }

        // This view is visible only while doneInterceptorEnabled is true; its clicks go to
        // onDoneInterceptorClicked and not to the done button handler.
        requireView().findViewById<View>(R.id.done_interceptor).setOnClickListener {
            viewModel.onDoneInterceptorClicked()
        }

        requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
            .run {
                layoutManager = LinearLayoutManager(context)
                // Here `this` is the RecyclerView inside run, so the Glide request manager is tied
                // to that view and not to the fragment.
                adapter = WhoPaidAdapter(Glide.with(this))
            }
        requireView().findViewById<RecyclerView>(R.id.rv_for_whom)
            .run {
                // The column count comes from resources, so it can change with the configuration;
                // the same value goes to the GridLayoutManager and the ForWhomAdapter so that both
                // agree.
                val columns = requireContext().resources.getInteger(R.integer.for_whom_column_count)
                layoutManager = GridLayoutManager(context, columns)
                adapter = ForWhomAdapter(columns, Glide.with(this@GTransactionDetailsFragment)) {
                    viewModel.onForWhomItemClicked(it)
                }
                (itemAnimator as? SimpleItemAnimator)?.changeDuration = 150
            }

        // Choosing a member goes straight to the view model. The action entry opens the
        // participant picker, whose result comes back through ParticipantSharedViewModel to the
        // same onPersonalMemberSelected.
        requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member)
            .listener = object : AbsSelector.SelectorListener<PVUser> {
                override fun onItemSelected(item: PVUser) {
                    viewModel.onPersonalMemberSelected(item)
                }

                override fun onActionSelected() {
                    navController.navigateSafely(R.id.pickParticipant)
                }
            }

        requireView().findViewById<MaterialButton>(R.id.btn_change).setOnClickListener {
            viewModel.onChangeWhoPaidClicked()
        }

        requireView().findViewById<View>(R.id.include_receipt).setOnClickListener {
            viewModel.onReceiptClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_split_by_amounts).setOnClickListener {
            viewModel.onSplitByAmountsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_split_by_weights).setOnClickListener {
            viewModel.onSplitByWeightsClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_date).setOnClickListener {
            viewModel.onDateClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_time).setOnClickListener {
            viewModel.onTimeClicked()
        }

        // Only item selection matters here; this selector's action entry is ignored.
        requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type)
            .listener = object : AbsSelector.SelectorListener<GTransaction.TransactionType> {

                override fun onItemSelected(item: GTransaction.TransactionType) {
                    viewModel.onTransactionTypeSelected(item)
                }

                override fun onActionSelected() {
                    // do nothing
                }
            }


        // Automatic text written with setText in the selectedTransactionType observer also fires
        // this watcher, so the view model receives it as well.
        requireView().findViewById<TextInputEditText>(R.id.edt_description).run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onDescriptionTyped(s.toString())
                }
            })
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_done).setOnClickListener {
            viewModel.onDoneButtonClicked()
        }

        // The view model replies with openExpenseTypePickerEvent, which opens the picker dialog.
        requireView().findViewById<ConstraintLayout>(R.id.cl_expense_type).setOnClickListener {
            viewModel.onSelectCategoriesClick()
        }
    }

    /**
     * Replaces the error drawable of the inherited request with null, so a failed receipt load
     * shows no error image.
     */
    override fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> =
        super.makeGlideRequest(image).error(null as Drawable?)

    /**
     * Registration order: shared results first, then the fragment's view model, then the base view
     * model observers. All are bound to the view lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeSharedViewModel(viewLifecycleOwner)
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.promptImageOptionsEvent.observeSafe(owner) {
            promptImageOptions(true, true)
        }
        viewModel.description.observeSafe(owner) {
            requireView().findViewById<TextInputEditText>(R.id.edt_description).updateText(it)
        }
        // A null date clears both fields. Otherwise the time is written as two-digit 24-hour
        // values, for example 9 hours and 5 minutes gives "09:05".
        viewModel.verboseDate.observe(owner) { verboseDate ->
            if (verboseDate != null) {
                val date = verboseDate.toDate()
                requireView().findViewById<TextView>(R.id.tv_date).text = date.format()
                requireView().findViewById<TextView>(R.id.tv_time).text =
                    "%02d:%02d".format(verboseDate.hours, verboseDate.minutes)
            } else {
                requireView().findViewById<TextView>(R.id.tv_date).text = null
                requireView().findViewById<TextView>(R.id.tv_time).text = null
            }
        }
        viewModel.error.observeSafe(owner) {
            toastError(it)
        }
        // The list is submitted only when the adapter is a WhoPaidAdapter; with any other adapter
        // the update is dropped.
        viewModel.whoPaidList.observeSafe(owner) {
            (requireView().findViewById<RecyclerView>(R.id.rv_who_paid).adapter as? WhoPaidAdapter)?.submitList(it)
        }
        // The event carries a string resource id, which is turned into the dialog message.
        viewModel.showWrongTransactionTypeDialogEvent.observeSafe(owner) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(it))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
        viewModel.forWhomList.observeSafe(owner) {
            (requireView().findViewById<RecyclerView>(R.id.rv_for_whom).adapter as? ForWhomAdapter)?.submitList(it)
        }
        viewModel.doneButtonEnabled.observeSafe(owner) {
            requireView().findViewById<AppCompatTextView>(R.id.btn_done).isEnabled = it
        }
        viewModel.doneButtonText.observeSafe(owner) {
            requireView().findViewById<AppCompatTextView>(R.id.btn_done).text = getString(it)
        }
        viewModel.doneInterceptorEnabled.observeSafe(owner) {
            requireView().findViewById<View>(R.id.done_interceptor).isVisible = it
        }
        // A null currency shows the literal text "NULL" in both labels.
        viewModel.groupCurrency.observe(owner) { curr ->
            requireView().findViewById<TextView>(R.id.tv_curr2_name).text = curr?.code ?: "NULL"
            requireView().findViewById<TextView>(R.id.tv_curr2_total_name).text = curr?.code ?: "NULL"
        }
        viewModel.selectedCurrency.observe(owner) { curr ->
            requireView().findViewById<TextView>(R.id.tv_exchange_curr1).text =
                getString(R.string.ratio_s, curr?.code ?: "NULL")
        }
        viewModel.exchangeRate.observeSafe(owner) {
            requireView().findViewById<EditText>(R.id.edt_exchange_curr2).updateText(it)
        }
        viewModel.focusOnExchangeRateEvent.observe(owner) {
            requireView().findViewById<EditText>(R.id.edt_exchange_curr2).requestFocus()
        }
        viewModel.exchangeRateVisible.observeSafe(owner) { visible ->
            requireView().findViewById<View>(R.id.include_exchange_rate).isVisible = visible
        }
        viewModel.totalInGroupCurrency.observeSafe(owner) {
            requireView().findViewById<TextView>(R.id.tv_exchange_result).text = it
        }
        // The three parts of the triple become the splitByAmounts arguments. The result comes back
        // through SplitAmountSharedViewModel.splitUsersWithAmountsEvent.
        viewModel.splitAmountEvent.observeSafe(owner) {
            navController.navigateSafely(
                GTransactionDetailsFragmentDirections.splitByAmounts(it.first, it.second, it.third)
            )
        }
        viewModel.navigateToGroupSettlementsEvent.observeSafe(owner) {
            // Pops back to groupSettlementsFragment and keeps it (inclusive false). If that
            // destination is not in the back stack, popBackStack returns false and this throws.
            if (!navController.popBackStack(R.id.groupSettlementsFragment, false)) {
                throw UnsupportedOperationException("Not implemented navigation to Group settlements")
            }
        }
        viewModel.navigateBackEvent.observe(owner) {
            navController.popBackStack()
        }
        // Calendar months start at zero and so does the dialog callback, so onDatePicked receives
        // a zero-based month, for example 2 for March.
        viewModel.pickDateEvent.observeSafe(owner) { date ->
            val calendar = Calendar.getInstance().apply { time = date.toDate() }
            DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth -> viewModel.onDatePicked(year, month, dayOfMonth) },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // The last argument puts the time picker in 24-hour mode, which matches the "%02d:%02d"
        // display above.
        viewModel.pickTimeEvent.observeSafe(owner) { date ->
            TimePickerDialog(
                requireContext(),
                { _, hourOfDay, minute -> viewModel.onTimePicked(hourOfDay, minute) },
                date.hours,
                date.minutes,
                true
            ).show()
        }
        // The period picker is handled by the ShowPeriodPicker observer object and not by an
        // inline lambda.
        viewModel.pickPeriodEvent.observe(owner, ShowPeriodPicker(this, owner))
        viewModel.transactionTypes.observe(owner) {
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type)
                .items = it
        }
        // The new type is always selected in the selector. The description is rewritten only under
        // the rule in the comment below, which reads the view model's description value, not the
        // text field. For example, if the description still holds the PAY text and the type
        // becomes SETTLE, it switches to the SETTLE text, while a description the user typed stays
        // as it is.
        viewModel.selectedTransactionType.observe(owner) { type ->
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type).selectItem(type)

            val autoDescription = getString(R.string.gt_payment)
            val autoDescription1 = getString(R.string.debt_arrangement)
            val autoDescription2 = getString(R.string.gt_transfer_to_personal_settlement)
            val description = viewModel.description.value

            // Replace the description only while it is empty or still one of the automatic ones
            if (description.isNullOrBlank() ||
                description == autoDescription ||
                description == autoDescription1 ||
                description == autoDescription2
            ) {
                // setText fires the description TextWatcher, so the automatic text also reaches
                // onDescriptionTyped.
                requireView().findViewById<TextInputEditText>(R.id.edt_description).setText(
                    when (type) {
                        GTransaction.TransactionType.PAY -> getString(R.string.gt_payment)
                        GTransaction.TransactionType.SETTLE -> getString(R.string.debt_arrangement)
                        GTransaction.TransactionType.MOVE_TO_PERSONAL -> getString(R.string.gt_transfer_to_personal_settlement)
                        // A null type clears the description.
                        null -> ""
                    }
                )
            }
        }
        viewModel.splitAmountButtonsVisible.observeSafe(owner) {
            requireView().findViewById<TextView>(R.id.btn_split_by_amounts).isVisible = it
            requireView().findViewById<TextView>(R.id.btn_split_by_weights).isVisible = it
        }
        // The event is a pair destructured into the transaction id and type. popBackStack with
        // inclusive false returns false when the destination is missing, so the second pop is
        // tried only if the first finds nothing, and navigation to changeAmount happens only if
        // both fail.
        viewModel.changeWhoPaidEvent.observeSafe(owner) { (transactionId, transactionType) ->
            // Go back to a screen already in the back stack if there is one, otherwise open the amount screen
            if (navController.popBackStack(R.id.whoPaidFragment, false) ||
                navController.popBackStack(R.id.createGroupTransactionFragment, false)
            ) {
                return@observeSafe
            }
            navController.navigateSafely(
                GTransactionDetailsFragmentDirections.changeAmount(transactionType).apply {
                    // The transaction id is set on the directions object as an extra argument next
                    // to the type.
                    setTransactionId(transactionId)
                }
            )
        }
        viewModel.paycheckButtonLocked.observe(owner) {
            // The lock icon shows for both true and null, and is hidden only on an explicit false.
            requireView().findViewById<ImageView>(R.id.imv_locked).isVisible = it != false
        }
        viewModel.membersToSettle.observe(owner) {
            // Null entries are dropped before the list is handed to the selector.
            requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member).items = it.filterNotNull()
        }
        viewModel.selectedMemberToSettle.observe(owner) {
            requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member).selectItem(it)
        }
        viewModel.memberToSettleVisible.observeSafe(owner) {
            requireView().findViewById<TextView>(R.id.tv_personal_member).isVisible = it
            requireView().findViewById<ParticipantSelector>(R.id.selector_personal_member).isVisible = it
        }
        viewModel.notifyForWhomSelectionForbidden.observe(owner) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.gt_forbidden_to_select_for_whom_desc)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
        // The ad is shown only when the hosting activity implements AdManager. When
        // InterstitialAdSharedViewModel.adShowedEvent fires, onAdShowed is called.
        viewModel.showAdEvent.observeSafe(owner) {
            (requireActivity() as? AdManager)?.showInterstitialAd()
        }
        viewModel.showDefinePUserDialogEvent.observeSafe(owner) {
            // Opens the same participant picker as the selector's action entry; the result arrives
            // through ParticipantSharedViewModel.
            navController.navigateSafely(R.id.pickParticipant)
        }
        // The progress dialog follows the saving flag: shown with the saving message while true,
        // hidden when false.
        viewModel.isTransactionSaving.observeSafe(owner) { saving ->
            if (saving) {
                val message = requireContext().getString(R.string.transaction_saving_dialog)
                showProgressDialog(message)
            } else {
                hideProgressDialog()
            }
        }
        viewModel.openExpenseTypePickerEvent.observe(owner) {
            // Shown through childFragmentManager with no tag; the selection comes back through
            // onSelected.
            ExpenseTypePickerDialog.newInstance(false).show(childFragmentManager, null)
        }

        viewModel.expenseType.observeSafe(owner) {
            requireView().findViewById<ImageView>(R.id.iv_expense_type).setImageResource(it.iconRes)
        }

        viewModel.viewImage.observeSafe(owner) {
            viewImage(it)
        }
    }

    /**
     * Gets activity-scoped shared view models and passes their result events to the fragment's
     * view model. Each lookup throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    private fun observeSharedViewModel(owner: LifecycleOwner) {
        val sharedViewModel = activity?.let {
            ViewModelProviders.of(it).get(SplitAmountSharedViewModel::class.java)
        } ?: throw IllegalStateException("Fragment is not attached to any activity")

        sharedViewModel.splitUsersWithAmountsEvent.observeSafe(owner) {
            viewModel.onSplitAmountsResult(it)
        }

        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(WhoPaidSharedViewModel::class.java)
            .indicatedWhoPaidListEvent
            .observeSafe(owner) {
                viewModel.onIndicatedWhoPaidListResult(it)
            }
        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(ParticipantSharedViewModel::class.java)
            .selectedParticipantEvent
            .observeSafe(owner) {
                viewModel.onPersonalMemberSelected(it)
            }

        ViewModelProviders.of(activity ?: throw IllegalStateException("Fragment is not attached to any activity"))
            .get(InterstitialAdSharedViewModel::class.java)
            .adShowedEvent
            .observeSafe(owner) {
                viewModel.onAdShowed()
            }
    }

    /**
     * Passes the full list of chosen expense types to the view model, which then updates
     * expenseType and its icon.
     */
    override fun onSelected(expenseTypes: List<ExpenseType>) {
        viewModel.onExpenseTypeSelected(expenseTypes)
    }
}
