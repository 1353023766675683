/*
 * Dialog in which the user edits the currency ratios for a user, a group and a target currency,
 * all taken from its navigation arguments. The view model is built lazily through a factory from
 * the app component. onCreate starts observing the view model, and onCreateDialog inflates the
 * layout and wires up the adapter and the OK button. The initial ratios are passed to the adapter.
 * When the OK event arrives, the ratios go to an activity-scoped shared view model and the
 * navigation back stack is popped.
 */
package com.jalmenia.settlements.ui.user.edit

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseDialogFragment

class EditCurrencyRatiosDialog : BaseDialogFragment() {

    /**
     * The view model is built lazily, so the arguments are only read on first access, which is in
     * onCreate. Scoping it to this fragment means every access returns the same instance.
     */
    private val viewModel: EditCurrencyRatiosViewModel by lazy {
        val args = EditCurrencyRatiosDialogArgs.fromBundle(requireArguments())

        val vmFactoryCreator = App.appComponent.provideEditCurrencyRatiosVMFactoryCreator()
        val vmFactory = vmFactoryCreator.create(args.userId, args.groupId, args.targetCurrency)
        ViewModelProviders.of(this, vmFactory).get(EditCurrencyRatiosViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing starts before onCreateDialog has run. The initial-ratios observer goes through
        // dialog?.run, so if it fires while there is no dialog it does nothing.
        observeViewModel(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.run {
            setContentView(R.layout.dialog_edit_currency_ratios)

            // This must follow setContentView, because the views are looked up in the layout that
            // call inflates.
            initUI(this)
            setDefaultSize(this)
        }
        return dialog
    }

    private fun initUI(dialog: Dialog) {
        dialog.findViewById<RecyclerView>(R.id.rv_currency_ratios).apply {
            layoutManager = LinearLayoutManager(context)
            // Each edit goes straight to the view model. The adapter is not stored in a field; the
            // observer finds it again through the RecyclerView.
            adapter = CurrencyRatioAdapter { currFrom, currTo, ratio ->
                viewModel.onRatioTyped(currFrom, currTo, ratio)
            }
        }

        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            viewModel.onOkClicked()
        }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.run {
            observe(initialCurrencyRatios, lifecycleOwner) { currencyRatios ->
                dialog?.run {
                    val recyclerView = findViewById<RecyclerView>(R.id.rv_currency_ratios)
                    (recyclerView.adapter as? CurrencyRatioAdapter)?.submitList(currencyRatios)
                }
            }

            observeSafe(onOkClickedEvent, lifecycleOwner) { currencyRatios ->
                val sharedViewModel = (activity ?: error("Fragment is not attached to any activity"))
                    .run {
                        // The scope is the activity, so another fragment that gets
                        // EditCurrencyRatiosSharedViewModel from the same activity receives these
                        // ratios.
                        ViewModelProviders.of(this).get(EditCurrencyRatiosSharedViewModel::class.java)
                    }
                sharedViewModel.submitCurrencyRatios(currencyRatios)

                // The back stack is popped through the parent fragment's view. If there is no
                // parent fragment or no view, nothing is popped.
                parentFragment?.view?.let { defaultView ->
                    Navigation.findNavController(defaultView).popBackStack()
                }
            }
        }
    }
}
