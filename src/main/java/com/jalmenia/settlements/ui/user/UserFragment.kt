/*
 * Shows and edits one user: a personal user when the navigation arguments carry no group, an
 * existing group member when they carry a group and a person, or a new group member when they
 * carry a group but no person. onViewCreated wires the toolbar, text fields, selectors, checkboxes
 * and lists so that each user action is forwarded to the view model, and it shows or hides
 * sections according to the view model's concrete type. onActivityCreated then subscribes the
 * views to the view model's LiveData and to activity-scoped shared view models that carry results
 * back from other screens. Observers are bound to viewLifecycleOwner, so they detach when the view
 * is destroyed. As the app bar collapses, the header fades out and the rounded bottom corners of
 * the header background flatten.
 */
package com.jalmenia.settlements.ui.user

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.createSharePVUserLinkIntent
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.MainNavigator
import com.jalmenia.settlements.ui.RewardedAdSharedViewModel
import com.jalmenia.settlements.ui.base.UserViewModel
import com.jalmenia.settlements.ui.base.closeKeyboardPopupListener
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.base.updateChecked
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.ui.base.adapter.GroupAdapter
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageFragment
import com.jalmenia.settlements.ui.common.transaction_info.GTransactionInfoAdapter
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberViewModel
import com.jalmenia.settlements.ui.groups.settlements.user.GVUserViewModel
import com.jalmenia.settlements.ui.personal.PTransactionAdapter
import com.jalmenia.settlements.ui.personal.UserCreationSharedViewModel
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosSharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.CategorySelector
import com.jalmenia.settlements.view.spinner.LimitedCurrencySelector
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class UserFragment : ImageFragment() {

    /**
     * Resolved lazily on first access, so it needs the fragment arguments to be set by then;
     * requireArguments throws otherwise. ViewModelProviders.of(this, factory) scopes the model to
     * this fragment, so the factory only matters the first time a model is created and later
     * accesses get the same instance. For example, groupId == NO_ID gives a PVUserViewModel
     * whatever personId is, while a real groupId with personId == NO_ID gives a
     * CreateNewMemberViewModel.
     */
    internal val viewModel: UserViewModel by lazy {
        val args = UserFragmentArgs.fromBundle(requireArguments())
        val groupId = args.groupId
        val personId = args.personId
        // No group means a personal user; isFriend and categoryId are only passed to this branch's
        // factory.
        if(groupId == NO_ID){
            val factory = App.appComponent
                .providePersonVMFactoryCreator()
                .create(args.personId, args.isFriend, args.categoryId)
            ViewModelProviders.of(this, factory).get(PVUserViewModel::class.java)
        } else {
            // Inside a group, a known person is edited through GVUserViewModel, and a missing
            // person means a new member is being created.
            if(personId != NO_ID){
                val factory = App.appComponent
                    .provideGVirtualUserVMFactoryCreator()
                    .create(args.personId, args.groupId)
                ViewModelProviders.of(this, factory).get(GVUserViewModel::class.java)
            } else {
                val factory = App.appComponent
                    .provideCreateNewMemberVMFactoryCreator()
                    .create(args.groupId)
                ViewModelProviders.of(this, factory).get(CreateNewMemberViewModel::class.java)
            }
        }

    }

    private lateinit var navController: NavController
    /**
     * Corner radius in pixels, computed in onAttach; it is the value at full expansion and is
     * scaled down by the offset listener.
     */
    private var headerShapeCornerRadius = 0f
    /**
     * Built in onAttach, installed as the app bar background in onViewCreated, and then mutated in
     * place by onOffsetChangeListener on every scroll step.
     */
    private lateinit var headerShapeDrawable: MaterialShapeDrawable

    /**
     * Read from theme attributes in onAttach; both stay null until the fragment is attached.
     */
    private var iconImageTintColor: Int? = null
    private var markerColor: Int? = null

    internal lateinit var linkIcon: Drawable

    /**
     * Holds the hint snackbar currently on screen so hideHint can dismiss it; null when no hint is
     * shown.
     */
    var hintSnackbar: Snackbar? = null


    /**
     * Builds theme-dependent values here rather than in onViewCreated because they only need a
     * Context, and the drawable must exist before onViewCreated assigns it to the app bar.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        headerShapeCornerRadius = 16f.dpToPx(context)
        headerShapeDrawable = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(Styles.getColorAttributeValue(context, R.attr.colorPrimary))
            // Only the bottom two corners are rounded, so the header reads as a card hanging from
            // the top edge.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, headerShapeCornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, headerShapeCornerRadius)
                .build()
        }
        iconImageTintColor = Styles.getColorAttributeValue(context, R.attr.iconImageTint)
        markerColor = Styles.getColorAttributeValue(context, R.attr.markerTint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored for the navigation observers and selector callbacks that run later; it must be
        // set before onActivityCreated starts observing.
        navController = Navigation.findNavController(view)

        // Enabled from the start (true), so system back never pops the stack directly and always
        // goes through viewModel.onBackPressed. It is tied to viewLifecycleOwner, so the callback
        // is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = viewModel.onBackPressed()
            })

        // setupWithNavController installs its own navigation click listener, so the custom
        // setNavigationOnClickListener below must come after it; swapping the order would let the
        // up arrow bypass viewModel.onBackPressed.
        NavigationUI.setupWithNavController(requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions), navController)
        requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).apply {
            inflateMenu(R.menu.fragment_user)
            // Returns true only for the save item; any other item returns false so it is not
            // reported as consumed.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_save -> viewModel.onSaveClicked()
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            setNavigationOnClickListener { viewModel.onBackPressed() }
        }

        if(viewModel is PVUserViewModel){
            // The safe cast is still needed after the is-check because viewModel is a delegated
            // property, which Kotlin cannot smart-cast.
            requireView().findViewById<TextView>(R.id.tv_sync).setOnClickListener { (viewModel as? PVUserViewModel)?.onLinkClicked() }
        }

        if (viewModel is CreateNewMemberViewModel){
            requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.new_member)
        }
        // Only group-member and new-member models react to the question icon; for a personal user
        // the click does nothing.
        requireView().findViewById<ImageView>(R.id.iv_question).setOnClickListener {
            if (viewModel is GVUserViewModel){
                (viewModel as? GVUserViewModel)?.onQuestionClicked()
            } else if (viewModel is CreateNewMemberViewModel){
                (viewModel as? CreateNewMemberViewModel)?.onQuestionClicked()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_p_transactions).apply {
            layoutManager = LinearLayoutManager(context)
            // Opening a transaction only works for personal users, while approve and decline are
            // declared on the base view model and work for any type.
            adapter = PTransactionAdapter(object: PTransactionAdapter.Listener {
                override fun onItemClicked(item: PTransactionWithSenderAndReceiver, position: Int) {
                    (viewModel as? PVUserViewModel)?.onPTransactionClicked(item.pTransaction)
                }

                override fun onApproveClicked(item: PTransactionWithSenderAndReceiver) {
                    viewModel.onApprovePTransactionClicked(item.pTransaction)
                }

                override fun onDeclineClicked(item: PTransactionWithSenderAndReceiver) {
                    viewModel.onDeclinePTransactionClicked(item.pTransaction)
                }

                override fun onItemLongClick(item: PTransactionWithSenderAndReceiver, position: Int) {
                }
            })
        }

        // Group transactions are listed here but the section is only made visible for
        // GVUserViewModel, in the visibility block further down.
        requireView().findViewById<RecyclerView>(R.id.rv_group_transactions).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = GTransactionInfoAdapter(object : GTransactionInfoAdapter.Listener {
                override fun onItemClick(item: GTransactionInfo, position: Int) {
                    viewModel.onGTransactionInfoClicked(item)
                }

                override fun onItemLongClick(item: GTransactionInfo, position: Int) {
                }

            })
        }

        requireView().findViewById<ImageView>(R.id.imv_photo).setOnClickListener { promptImageOptions() }

        // Reports every keystroke in onTextChanged; a null sequence is sent as an empty string.
        requireView().findViewById<TextInputEditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onNameTyped(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Sizes the ratio field so it never shrinks below the width of three digits. It
        // temporarily sets "000", measures with an AT_MOST bound of 1000 px on each axis, restores
        // the original text, and uses the measured width as minWidth. Restoring the text is
        // required because setText replaced it.
        requireView().findViewById<TextInputEditText>(R.id.et_ratio).apply {
            // Reserve room for at least three digits
            val text = this.text.toString()
            setText("000")
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
            val minWidth = this.measuredWidth
            setText(text)
            this.minWidth = minWidth

            // Add listener
            addTextChangedListener(object: TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The ratio is reported after the edit is applied, not during it as for the name
                // field; a null Editable is sent as an empty string.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onRatioTyped(s?.toString() ?: "")
                }

            })
        }

        // Picking a listed currency goes straight to the view model. The action entry opens the
        // full currency picker preselected with the current item, or USD when nothing is selected;
        // that choice comes back through CurrencySharedViewModel, observed in onActivityCreated.
        requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).listener = (object : AbsSelector.SelectorListener<Currency> {
            override fun onItemSelected(item: Currency) {
                viewModel.onCurrencySelected(item)
            }

            override fun onActionSelected() {
                pickCurrency(navController,
                    requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).selectedItem ?: Currency.USD)
            }
        })
        requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).popupListener = closeKeyboardPopupListener()

        requireView().findViewById<TextInputEditText>(R.id.et_account).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAccountNumberChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Four groups of four underscore slots, each taking one digit. MaskImpl.createTerminated
        // stops input once the last slot is filled. The mask watcher is installed before the
        // forwarding watcher below.
        val slots = UnderscoreDigitSlotsParser().parseSlots("____ ____ ____ ____")
        val formatWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        formatWatcher.installOn(requireView().findViewById<TextInputEditText>(R.id.et_card_number))

        requireView().findViewById<TextInputEditText>(R.id.et_card_number).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onCardNumberChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Category choices only reach personal-user models; the action entry does nothing.
        requireView().findViewById<CategorySelector>(R.id.selector_category).listener = (object : AbsSelector.SelectorListener<PVCategory> {
            override fun onItemSelected(item: PVCategory) {
                (viewModel as? PVUserViewModel)?.onCategorySelected(item)
            }

            override fun onActionSelected() {

            }
        })
        requireView().findViewById<CategorySelector>(R.id.selector_category).popupListener = closeKeyboardPopupListener()


        // The active flag is forwarded only for group members, and the next line shows the
        // checkbox only for them.
        requireView().findViewById<MaterialCheckBox>(R.id.chb_is_active).setOnCheckedChangeListener { compoundButton, b ->
            if (viewModel is GVUserViewModel){
                (viewModel as? GVUserViewModel)?.onActiveChecked(b)
            }
        }
        requireView().findViewById<MaterialCheckBox>(R.id.chb_is_active).isVisible = viewModel is GVUserViewModel
        requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).isVisible = viewModel is GVUserViewModel || viewModel is CreateNewMemberViewModel


        // onDown returns true so the detector keeps receiving the rest of the gesture;
        // onSingleTapConfirmed only fires once the tap cannot become a double tap, and it then
        // asks the view model to handle the "it's me" click.
        val gestureDetector = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                viewModel.onItsMeClicked()
                return true
            }

            override fun onDown(e: MotionEvent): Boolean { // single press also calls this method
                return true
            }
        })

        requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me)
            .setOnTouchListener(GestureTouchListener(gestureDetector))

        // Fires on any change of checked state, including the programmatic change made by the isMe
        // observer, so the view model also hears about state it pushed itself.
        requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).setOnCheckedChangeListener { compoundButton, b ->
            viewModel.onItsMeCheckedChanged(b)
        }

        requireView().findViewById<MaterialCheckBox>(R.id.chb_with_approval).setOnCheckedChangeListener { _, b ->
            (viewModel as PVUserViewModel).onRequestTransactionConfirmationChecked(b)
        }

        // Currency, personal settlements and groups sections belong only to personal users; the
        // group transaction section belongs only to group members.
        requireView().findViewById<TextView>(R.id.tv_currency).isVisible = viewModel is PVUserViewModel
        requireView().findViewById<View>(R.id.include_personal_settlements).isVisible = viewModel is PVUserViewModel
        requireView().findViewById<View>(R.id.include_groups).isVisible = viewModel is PVUserViewModel
        requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).isVisible = viewModel is PVUserViewModel
        requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).isEnabled = viewModel is PVUserViewModel
        requireView().findViewById<View>(R.id.include_group_transactions).isVisible = viewModel is GVUserViewModel

        requireView().findViewById<TextView>(R.id.btn_show_all_p_transactions).setOnClickListener {
            viewModel.onShowAllPTransactionsClicked()
        }

        requireView().findViewById<TextView>(R.id.show_all_gtransactions_button).setOnClickListener {
            (viewModel as? GVUserViewModel)?.onShowAllGTransactionsClicked()
        }

        requireView().findViewById<TextView>(R.id.btn_go_to_groups).setOnClickListener {
            viewModel.onGoToGroupsClicked()
        }

        // Only a new user or member (no personId) gets automatic focus. The 200 ms delay gives the
        // view time to settle before the name field takes focus and the keyboard is requested;
        // onDestroyView removes the pending callback.
        val args = UserFragmentArgs.fromBundle(requireArguments())
        if (args.personId == NO_ID) {
            view.postDelayed(focusOnNameCallback, 200)
        }

        // Starts collapsed, so the header begins faded and square-cornered according to
        // onOffsetChangeListener.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).background = headerShapeDrawable
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(onOffsetChangeListener)
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false)

    }

    /**
     * Observation starts here, after onViewCreated has wired all views, so the observers can rely
     * on the adapters and listeners being in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)

        // Each shared view model is scoped to the activity, which lets other screens (currency
        // picker, ratio editor, rewarded ad) hand results to this fragment; run yields null when
        // detached, and that case throws.
        activity?.run {
            val viewModel = ViewModelProviders.of(this)
                .get(CurrencySharedViewModel::class.java)
            viewModel.selectedCurrencyEvent.observeSafe(viewLifecycleOwner) {
                // A currency picked on the picker screen is forwarded to whichever view model type
                // is active.
                this@UserFragment.viewModel.onCurrencySelected(it)
            }
        } ?: throw IllegalStateException("Fragment is not attached to any activity")

        activity?.run {
            val viewModel = ViewModelProviders.of(this)
                .get(EditCurrencyRatiosSharedViewModel::class.java)
            viewModel.currencyRatios.observeSafe(viewLifecycleOwner) { currencyRatios ->
                (this@UserFragment.viewModel as? PVUserViewModel)?.onCurrencyRatiosDefined(currencyRatios)
            }
        } ?: throw IllegalStateException("Fragment is not attached to any activity")

        activity?.run {
            val viewModel = ViewModelProviders.of(this)
                .get(RewardedAdSharedViewModel::class.java)
            viewModel.adShowedEvent.observeSafe(viewLifecycleOwner) {
                (this@UserFragment.viewModel as? PVUserViewModel)?.onAdShowed()
            }
        } ?: throw IllegalStateException("Fragment is not attached to any activity")

    }

    /**
     * Removes the delayed focus callback first, because it calls requireView and would throw if it
     * ran after the view is gone; the offset listener is detached while the view still exists.
     */
    override fun onDestroyView() {
        view?.removeCallbacks(focusOnNameCallback)
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).removeOnOffsetChangedListener(onOffsetChangeListener)
        super.onDestroyView()
    }

    /**
     * Every UserViewModel is an ImageDelegate, so the view model itself serves as the delegate.
     */
    override val imageDelegate: ImageDelegate
        get() = viewModel

    /**
     * Looked up on every access, so it is only valid between onViewCreated and onDestroyView.
     */
    override val imageView: ImageView
        get() = requireView().findViewById(R.id.imv_avatar)

    /**
     * Called once per view with viewLifecycleOwner. Streams common to all user types are observed
     * directly, while type-specific ones go through a safe cast and are skipped for other types.
     */
    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.balance.observeSafe(owner) {
            requireView().findViewById<TextView>(R.id.tv_balance).text = it
        }
        // The name drives both the editable field and the toolbar title, so typing in the field
        // also updates the title when the model echoes it back.
        viewModel.name.observeSafe(owner) {
            requireView().findViewById<TextInputEditText>(R.id.et_name).updateText(it)
            requireView().findViewById<TextView>(R.id.tv_title).text = it
        }
        viewModel.accountNumber.observeSafe(owner) {
            requireView().findViewById<TextInputEditText>(R.id.et_account).updateText(it)
        }
        viewModel.cardNumber.observeSafe(owner) {
            requireView().findViewById<TextInputEditText>(R.id.et_card_number).updateText(it)
        }
        viewModel.currencies.observe(owner) { currencies ->
            requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).items = currencies
        }
        viewModel.currency.observe(owner) { currency ->
            requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency).selectItem(currency)
        }
        viewModel.ratioText.observe(owner) { text ->
            requireView().findViewById<TextInputEditText>(R.id.et_ratio).updateText(text)
        }
        // Before leaving, the activity-scoped UserCreationSharedViewModel is notified so the
        // previous screen can react to the created or saved user.
        viewModel.navigateBackEvent.observe(owner) {
            activity?.run {
                val viewModel = ViewModelProviders.of(this)
                    .get(UserCreationSharedViewModel::class.java)
                viewModel.onUserCreated()
            } ?: throw IllegalStateException("Fragment is not attached to any activity")
            navigateBack()
        }

        viewModel.error.observeSafe(owner) { error ->
            toastError(error)
        }

        // Moving focus to the empty name field points the user at the field that blocked saving.
        viewModel.emptyNameErrorEvent.observe(owner) {
            requireView().findViewById<TextInputLayout>(R.id.til_name).requestFocus()
        }

        viewModel.emptyRatioErrorEvent.observe(owner) {
            requireView().findViewById<TextInputEditText>(R.id.et_ratio).requestFocus()
        }

        // Opens a group transaction by id through the generated navigation directions.
        viewModel.navigateToViewGTransactionEvent.observeSafe(owner){ transactionId ->
            val action = UserFragmentDirections.viewTransaction()
            action.transactionId = transactionId
            navController.navigate(action)
        }

        // The save item is enabled or disabled in the toolbar menu inflated in onViewCreated.
        viewModel.saveButtonEnabled.observeSafe(owner) { isEnabled ->
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).menu.findItem(R.id.action_save).isEnabled = isEnabled
        }

        // Writes only when the state differs, so an unchanged value does not trigger the
        // checked-change listener.
        viewModel.isMe.observeSafe(owner){ isMe ->
            if(requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).isChecked != isMe){
                requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).isChecked = isMe
            }
        }

        viewModel.isMeEnabled.observeSafe(owner){ isEnabled ->
            requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).isEnabled = isEnabled
        }

        viewModel.isMeVisible.observeSafe(owner){ visible ->
            requireView().findViewById<MaterialCheckBox>(R.id.chb_is_me).isVisible = visible
        }

        viewModel.occupiedVisible.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.tv_occupied).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.navigateToTransactionEvent?.observeSafe(owner){ id ->
            val action = UserFragmentDirections.edit()
            action.transactionId = id
            navController.navigateSafely(action)
        }

        viewModel.navigateToPHistoryEvent.observeSafe(owner){ id ->
            val action = UserFragmentDirections.showHistory()
            action.userId = id
            navController.navigate(action)
        }

        viewModel.ratioVisibility.observeSafe(owner){ visible ->
            requireView().findViewById<LinearLayout>(R.id.ll_ratio_group).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.categoryVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<LinearLayout>(R.id.ll_category_group).isVisible = visible
        }
        (viewModel as? PVUserViewModel)?.approvalCheckboxVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<MaterialCheckBox>(R.id.chb_with_approval).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.pvUser?.observeSafe(owner, GroupsBinder(this, owner))

        (viewModel as? PVUserViewModel)?.groups?.observeSafe(owner){ groups ->
            (requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter as GroupAdapter).apply { submitItems(groups) }
        }

        (viewModel as? PVUserViewModel)?.personalTransactions?.observeSafe(owner){ transactions ->
            (requireView().findViewById<RecyclerView>(R.id.rv_p_transactions).adapter as PTransactionAdapter).submitItems(transactions)
        }

        (viewModel as? PVUserViewModel)?.personalTransactionContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<LinearLayout>(R.id.personal_settlements_content).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.personalTransactionEmptyContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.personal_settlements_empty_content_tv).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.groupsContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<LinearLayout>(R.id.group_content).isVisible = visible
        }


        (viewModel as? PVUserViewModel)?.groupsEmptyContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.groups_empty_content_tv).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.requestTransactionConfirmation?.observeSafe(owner){ isChecked ->
            requireView().findViewById<MaterialCheckBox>(R.id.chb_with_approval).updateChecked(isChecked)
        }

        (viewModel as? PVUserViewModel)?.showShareDialogEvent?.observeSafe(owner, ShareLinkDialog(viewModel, this, owner))

        (viewModel as? PVUserViewModel)?.showUnbindDialogEvent?.observeSafe(owner, UnsyncDialog(viewModel, this, owner))

        (viewModel as? PVUserViewModel)?.currencyEnabled?.observeSafe(owner) { enabled ->
            val view = requireView().findViewById<LimitedCurrencySelector>(com.jalmenia.settlements.R.id.selector_currency)
            // Enabled and alpha change together; 0.3 alpha dims the selector visibly while it is
            // disabled.
            view.isEnabled = enabled
            view.alpha = if (enabled) 1f else 0.3f
        }

        (viewModel as? PVUserViewModel)?.approvalsEnabled?.observeSafe(owner) { enabled ->
            val view = requireView().findViewById<MaterialCheckBox>(com.jalmenia.settlements.R.id.chb_with_approval)
            // Only enables or disables the approval checkbox; visibility is driven separately by
            // approvalCheckboxVisibility.
            view.isEnabled = enabled
        }

        (viewModel as? PVUserViewModel)?.showMorePTransactionsButtonVisibility?.observeSafe(owner) { visible ->
            requireView().findViewById<TextView>(R.id.btn_show_all_p_transactions).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.navigateToGroupEvent?.observeSafe(owner){ groupId ->
            navController.navigate(UserFragmentDirections.viewGroup(groupId))
        }

        (viewModel as? PVUserViewModel)?.goToGroupsButtonVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.btn_go_to_groups).isVisible = visible
        }

        (viewModel as? PVUserViewModel)?.navigateToGroupsEvent?.observeSafe(owner){ pvUserId ->
            val action = UserFragmentDirections.viewGroups()
            action.pvUserId = pvUserId
            navController.navigate(action)
        }

        (viewModel as? PVUserViewModel)?.categories?.observe(owner){ categories ->
            requireView().findViewById<CategorySelector>(R.id.selector_category).items = categories
        }

        (viewModel as? PVUserViewModel)?.selectedCategory?.observe(owner){ category ->
            requireView().findViewById<CategorySelector>(R.id.selector_category).selectItem(category)
        }

        (viewModel as? PVUserViewModel)?.isNeedToShowSyncGivePremium?.observeSafe(owner){ isNeeded ->
            if(isNeeded){
                // Shows the indefinite sync hint snackbar while the model requests it, and
                // dismisses it when it no longer does.
                showHint()
            } else {
                hideHint()
            }
        }

        (viewModel as? GVUserViewModel)?.isActive?.observeSafe(owner){ isActive ->
            requireView().findViewById<MaterialCheckBox>(R.id.chb_is_active).isChecked = isActive

        }

        (viewModel as? GVUserViewModel)?.isSaving?.observeSafe(owner){ isSaving ->
            if(isSaving){
                // Saving shows a non-cancellable progress dialog so the user cannot dismiss it
                // while the save runs.
                showProgressDialog(getString(R.string.saving), cancellable = false)
            } else {
                hideProgressDialog()
            }
        }

        // The event carries a string resource id, which is resolved here and shown in a simple
        // dismissible dialog.
        viewModel.showRateDescriptionEvent.observeSafe(owner){ descriptionId ->
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(true)
                .setMessage(getString(descriptionId))
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        (viewModel as? GVUserViewModel)?.groupTransactions?.observeSafe(owner){ transactions ->
            (requireView().findViewById<RecyclerView>(R.id.rv_group_transactions).adapter as GTransactionInfoAdapter).apply {submitItems(transactions)}
        }

        // The same dialog observer is used for every user type, since the event is declared on the
        // base view model.
        viewModel.showConfirmItsMeDialogEvent.observeSafe(owner, ConfirmIsMeDialog(this, owner))

        (viewModel as? GVUserViewModel)?.groupTransactionContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<LinearLayout>(R.id.group_transactions_content).isVisible = visible
        }

        (viewModel as? GVUserViewModel)?.groupTransactionEmptyContentVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.group_transactions_empty_content_tv).isVisible = visible
        }

        (viewModel as? GVUserViewModel)?.showMoreGTransactionsButtonVisibility?.observeSafe(owner){ visible ->
            requireView().findViewById<TextView>(R.id.show_all_gtransactions_button).isVisible = visible
        }

        (viewModel as? GVUserViewModel)?.navigateToGHistoryEvent?.observeSafe(owner){ (groupId, userId) ->
            val action = UserFragmentDirections.viewFullHistory(groupId, userId)
            // The destructured pair supplies both arguments of the full group history route.
            navController.navigate(action)
        }

        (viewModel as? PVUserViewModel)?.navigateToEditCurrencyRatiosEvent?.observeSafe(owner){ (userId, currency, baseCurrency) ->
            val action = UserFragmentDirections.editCurrencyRatios(userId, baseCurrency, currency)
            // Destructuring order is userId, currency, baseCurrency, while the action takes
            // baseCurrency before currency.
            navController.navigate(action)
        }

        (viewModel as? PVUserViewModel)?.getLinkIconId()?.observeSafe(owner, LinkIconUpdater(viewModel, this, owner))

        (viewModel as? PVUserViewModel)?.isProcessingShareLink?.observeSafe(owner){ isProcessing ->
            if(isProcessing){
                // This progress dialog uses the default message and cancellability, unlike the
                // saving dialog above.
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        (viewModel as? PVUserViewModel)?.shareLinkEvent?.observeSafe(owner){ link ->
            context?.let{
                // Skipped silently if the fragment has lost its context.
                startActivity(createSharePVUserLinkIntent(it, link))
            }
        }

        (viewModel as? PVUserViewModel)?.showAdEvent?.observeSafe(owner){
            (requireActivity() as? AdManager)?.showRewardedAd()
        }

        (viewModel as? PVUserViewModel)?.signUpEvent?.observeSafe(owner){
            (requireActivity() as MainNavigator).setSignInGraphStartDestination(R.id.signUpThroughGmailFragment)
            // The sign-in graph's start destination is set on the activity before navigating, so
            // the graph opens at sign-up through Gmail.
            navController.navigateSafely(UserFragmentDirections.signInGraph())
        }

        // Shares one confirmation dialog class across all user types, since the event is declared
        // on the base view model.
        viewModel.askConfirmationToDiscardChangesEvent.observeSafe(owner, SaveConfirmDialog(this, owner))

        viewModel.navigateUpEvent.observeSafe(owner){
            // Plain navigateUp here, unlike navigateBack, which pops further for new members.
            navController.navigateUp()
        }

    }


    /**
     * A new group member returns straight to groupSettlementsFragment, keeping that screen
     * (inclusive = false) and dropping any screens stacked above it; every other type goes up one
     * step.
     */
    private fun navigateBack(){
        if(viewModel is CreateNewMemberViewModel){
            navController.popBackStack(R.id.groupSettlementsFragment, false)
        } else {
            navController.navigateUp()
        }
    }


    /**
     * Maps the collapse progress to a fraction: maxOffset is the app bar height minus the toolbar
     * height, and fraction = |verticalOffset| / maxOffset. For example, a 400 px bar, a 100 px
     * toolbar and an offset of -150 give 0.5, so the header alpha and the corner radius are both
     * halved. At full collapse the fraction is 1, so the header is transparent and the corners are
     * square.
     */
    private val onOffsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val maxOffset = appBar.measuredHeight - requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).measuredHeight
        val offsetFraction = Math.abs(verticalOffset.toFloat()) / maxOffset

        requireView().findViewById<ConstraintLayout>(R.id.cl_header).alpha = 1 - offsetFraction

        val radius = headerShapeCornerRadius * (1 - offsetFraction)
        // Rebuilds from the current model via toBuilder so other shape settings are kept;
        // assigning a new model makes the drawable redraw.
        headerShapeDrawable.shapeAppearanceModel = headerShapeDrawable.shapeAppearanceModel.toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()
    }


    /**
     * Focuses the name field and asks the input method to show the keyboard for it; a null context
     * skips the keyboard but not the focus.
     */
    private val focusOnNameCallback = Runnable {
        requireView().findViewById<TextInputEditText>(R.id.et_name).requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(requireView().findViewById<TextInputEditText>(R.id.et_name), InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Wraps the parent's request in a circle crop and uses a circle-cropped default user icon as
     * the error fallback, so a missing or failed image still shows a round avatar.
     */
    override fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> {
        val request = Glide.with(this)
            .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_default))
            .circleCrop()
        return super.makeGlideRequest(image)
            .circleCrop()
            .error(request)
    }

    /**
     * The parent's handling runs first, and then only a personal-user model is told to show the
     * ad.
     */
    override fun onShowAdChoosed() {
        super.onShowAdChoosed()
        (viewModel as? PVUserViewModel)?.onShowAdChoosed()
    }

    /**
     * Forwards the sign-up choice only to personal-user models, after the parent's handling.
     */
    override fun onSignUpChoosed() {
        super.onSignUpChoosed()
        (viewModel as? PVUserViewModel)?.onSignUpAdChoosed()
    }

    /**
     * Builds the hint from the first string, two spaces, an icon and the second string. The
     * ImageSpan covers just the last of the two spaces. For example, with a 10-character first
     * part the builder is 12 long and the span covers [11, 12), so the icon replaces that space
     * and one plain space stays before it.
     */
    private fun showHint(){
        val text = SpannableStringBuilder()
        text.append(requireContext().getString(R.string.sync_and_get_premium_days_one))
        text.append("  ")
        text.setSpan(
            ImageSpan(requireContext(), R.drawable.ic_sync),
            text.length - 1,
            text.length,
            0
        )
        text.append(" ")
        text.append(requireContext().getString(R.string.sync_and_get_premium_days_two))
        // LENGTH_INDEFINITE keeps the hint on screen until the action dismisses it or hideHint
        // runs.
        hintSnackbar = Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.cl_root), text, Snackbar.LENGTH_INDEFINITE)
        hintSnackbar?.setAction(R.string.got_it, SnackbarDismissListener(hintSnackbar!!))
        // Reaches into the snackbar's own text view to force white text and allow up to three
        // lines for the longer hint.
        val text_view = hintSnackbar!!.view.findViewById(R.id.snackbar_text) as TextView
        text_view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_0))
        text_view.maxLines = 3
        hintSnackbar!!.show()
    }

    /**
     * Clearing the field after dismissing means a later hideHint with no hint shown does nothing.
     */
    private fun hideHint(){
        hintSnackbar?.dismiss()
        hintSnackbar = null
    }
}
