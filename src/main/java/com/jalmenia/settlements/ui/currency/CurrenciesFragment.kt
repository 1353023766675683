/*
 * Shows the available currencies in a list, with the currency passed in the navigation arguments
 * highlighted, and returns the user's pick to the previous screen. The ViewModel is created lazily
 * through the app component's factory, seeded with that argument. onViewCreated sets up the
 * toolbar and the adapter, whose clicks go to the ViewModel. Observation starts only in
 * onActivityCreated, so the view and adapter already exist when the first data arrives. A click
 * event hands the currency to an activity-scoped CurrencySharedViewModel and pops this screen off
 * the back stack.
 */
package com.jalmenia.settlements.ui.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar

class CurrenciesFragment : BaseFragment() {

    private lateinit var navController: NavController

    private val viewModel by lazy {
        // With no arguments bundle, the selection is null and no row starts highlighted.
        val selectedCurrency = arguments?.let { CurrenciesFragmentArgs.fromBundle(it).selectedCurrency }
        // The factory is only used when no CurrenciesViewModel exists yet for this fragment, so
        // the argument seeds it once and a recreated view reuses the existing instance.
        ViewModelProviders.of(this, App.appComponent.provideCurrenciesVMFactoryCreator().create(selectedCurrency))
            .get(CurrenciesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_currencies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions),
            navController
        )

        requireView().findViewById<RecyclerView>(R.id.rv_currencies).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_item_divider_with_padding)!!)
            })
            // Clicks go to the ViewModel, which turns them into the selection event observed
            // below.
            adapter = CurrencyAdapter { viewModel.onItemClicked(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view lifecycle owner makes these observers end when the view is destroyed, so no
        // emission reaches a torn-down RecyclerView.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.currenciesWithSelection.observe(owner) {
            // If the adapter is not a CurrencyAdapter, the safe cast yields null and the emission
            // is ignored.
            requireView().findViewById<RecyclerView>(R.id.rv_currencies).let { rvCurrencies ->
                (rvCurrencies.adapter as? CurrencyAdapter)?.apply {
                    // Any non-null value replaces the list and then sets or clears the highlight,
                    // so the selection always matches the list just submitted; a null value only
                    // submits a null list.
                    if (it != null) {
                        submitItems(it.list)
                        if (it.selection != null) {
                            selectItem(it.selection)
                        } else {
                            clearSelection()
                        }
                    } else {
                        submitItems(null)
                    }
                }
            }
        }
        // The back-stack pop runs on every emission, including a null one, while only a non-null
        // currency is passed on.
        viewModel.notifyCurrencySelectedEvent.observe(owner) {
            // The activity scope lets the screen underneath, in the same activity, read the chosen
            // currency after this fragment is gone.
            it?.also { currency ->
                (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).let { context ->
                    ViewModelProviders.of(context)
                            .get(CurrencySharedViewModel::class.java)
                            .selectCurrency(currency)
                }
            }
            navController.popBackStack()
        }
    }
}
