/*
 * Shows and edits one group: its name, currency, avatar image and transaction history, under a
 * collapsing app bar. User input from the toolbar menu, name field, currency selector and clicks
 * goes straight to GroupViewModel. The view model's LiveData outputs then drive the widgets and
 * navigation in observeViewModel. The view model is built lazily by a factory keyed on the groupId
 * navigation argument. Avatar picking and loading come from ImageFragment, with the view model
 * acting as the image delegate.
 */
package com.jalmenia.settlements.ui.groups.group

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.closeKeyboardPopupListener
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageFragment
import com.jalmenia.settlements.ui.common.transaction_info.GTransactionInfoAdapter
import com.jalmenia.settlements.view.spinner.AbsSelector
import kotlinx.android.synthetic.main.fragment_group.*

class GroupFragment : ImageFragment() {

    // Assigned in onViewCreated; the toolbar, the selector action and the navigation observers all
    // rely on it being set before they fire.
    private lateinit var navController: NavController

    // Created on first access, which happens inside listeners and observers, so the groupId
    // argument is read only once the view exists; ViewModelProviders keeps one instance per
    // fragment.
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            App.appComponent.provideGroupVMFactoryCreator().create(navArgs<GroupFragmentArgs>().value.groupId)
        ).get(GroupViewModel::class.java)
    }

    override val imageView: ImageView
        get() = imv_group_avatar

    // Fades the overlay in as the app bar collapses towards the toolbar.
    private val onOffsetChangeListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Space the app bar can scroll before only the toolbar remains, e.g. a 600px bar with
            // a 150px toolbar gives 450.
            val verticalSpace = appBarLayout.measuredHeight - tb_actions.measuredHeight
            // verticalOffset is zero or negative while collapsing, so with 450px of space an
            // offset of -225 gives alpha 0.5 and -450 gives a fully opaque overlay.
            val alpha = kotlin.math.abs(verticalOffset.toFloat()) / verticalSpace
            view_overlay.alpha = alpha
        }
    }

    override val imageDelegate: ImageDelegate
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(tb_actions, navController)
        tb_actions.inflateMenu(R.menu.fragment_group)
        tb_actions.setOnMenuItemClickListener {
            when (it.itemId) {
                // run { true } reports the item as handled after asking the view model to save.
                R.id.action_save -> viewModel.onSaveOptionClicked().run { true }
                else -> false
            }
        }
        imv_group_avatar.setOnClickListener { promptImageOptions() }
        et_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Sends the full text on every change, including changes made by setText in the
                // groupWithBalance observer, so the view model also receives the name it
                // published.
                viewModel.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        selector_currency.listener = object : AbsSelector.SelectorListener<Currency> {
            override fun onItemSelected(item: Currency) = viewModel.onCurrencySelected(item)
            override fun onActionSelected() {
                // Falls back to USD as the starting choice when the selector has nothing selected
                // yet.
                navController.pickCurrency(selector_currency.selectedItem ?: Currency.USD)
            }
        }
        selector_currency.popupListener = closeKeyboardPopupListener()
        // This view is shown only while currency is disabled (see the currencyEnabled observer),
        // so taps on the dimmed selector reach the view model here.
        disabled_currency.setOnClickListener { viewModel.onDisabledCurrencyClicked() }
        rv_history.layoutManager = LinearLayoutManager(requireContext())
        rv_history.adapter = GTransactionInfoAdapter(
            object : GTransactionInfoAdapter.Listener {
                // The position is ignored; long clicks do nothing.
                override fun onItemClick(item: GTransactionInfo, position: Int) = viewModel.onTransactionInfoClicked(item)
                override fun onItemLongClick(item: GTransactionInfo, position: Int) {}
            }
        )
        show_all_gtransactions_button.setOnClickListener { viewModel.onShowAllTransactionsClicked() }

        // The listener touches this view's widgets, so it is removed again in onDestroyView.
        app_bar_layout.addOnOffsetChangedListener(onOffsetChangeListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses viewLifecycleOwner so observers stop when the view is destroyed, even if the
        // fragment instance is kept on the back stack.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        observeSafe(viewModel.groupWithBalance, owner) {
            tv_title.text = it.group.name
            et_name.setText(it.group.name)
        }
        viewModel.currencies.observe(owner, Observer {
            selector_currency.items = it
        })
        viewModel.selectedCurrency.observe(owner, Observer {
            selector_currency.selectItem(it)
        })
        observeSafe(viewModel.navigateBackEvent, owner) {
            navController.navigateUp()
        }
        observeSafe(viewModel.transactions, owner) {
            (rv_history.adapter as GTransactionInfoAdapter).submitItems(it)
        }
        // When disabled, the selector is dimmed to 30% opacity and the overlay is shown to catch
        // taps.
        observeSafe(viewModel.currencyEnabled, owner) {
            selector_currency.isEnabled = it
            disabled_currency.isVisible = !it
            selector_currency.alpha = when (it) { true -> 1f; else -> 0.3f }
        }
        observeSafe(viewModel.showCurrencyDisabledDialog, owner) {
            MaterialAlertDialogBuilder(requireContext()).setMessage(it).show()
        }
        observeSafe(viewModel.navigateToTransactionEvent, owner) {
            // The transaction id is set on the generated directions object rather than passed to
            // the builder call.
            val directions = GroupFragmentDirections.viewTransaction().apply { transactionId = it }
            navController.navigate(directions)
        }
        observeSafe(viewModel.nameError, owner) {
            // The emitted value is ignored; any emission shows the same fixed message.
            et_name.error = getString(R.string.this_field_must_not_be_empty)
        }
        observeSafe(viewModel.showAllTransactionsButtonVisibility, owner) {
            show_all_gtransactions_button.isVisible = it
        }
        observeSafe(viewModel.navigateToHistoryEvent, owner) {
            val directions = GroupFragmentDirections.viewHistory(it)
            navController.navigate(directions)
        }
        observeSafe(viewModel.noHistoryVisibility, owner) {
            tv_placeholder.isVisible = it
        }
    }

    override fun onDestroyView() {
        // Removed before the views go away so the app bar cannot call back into a destroyed
        // overlay.
        app_bar_layout.removeOnOffsetChangedListener(onOffsetChangeListener)
        super.onDestroyView()
    }

    // Builds on the inherited request: the avatar is cropped to a circle, the crossfade is
    // switched off by dontTransition(), and the default group icon is shown if loading fails.
    override fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> {
        return super.makeGlideRequest(image)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade().dontTransition())
            .error(ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_default))
    }
}
