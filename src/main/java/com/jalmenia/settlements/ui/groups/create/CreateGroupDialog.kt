/*
 * Dialog for creating a group: the user types a name and picks a currency, and the dialog forwards
 * these inputs and button clicks to CreateGroupViewModel. The view model drives the dialog back
 * through LiveData for the currency list and selection, name text, name error, OK button state,
 * dismissal and navigation to the new group. Observers are registered in onCreate, before
 * onCreateDialog inflates the layout. That is why they reach the views through the nullable
 * dialog.
 */
package com.jalmenia.settlements.ui.groups.create

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.base.BaseDialogFragment
import com.jalmenia.settlements.ui.base.closeKeyboardPopupListener
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.view.spinner.AbsSelector

import kotlinx.android.synthetic.main.dialog_create_group.*

class CreateGroupDialog : BaseDialogFragment(), AbsSelector.SelectorListener<Currency> {

    private lateinit var navController: NavController

    // Fills the shared commonVMFactory from the app component on first use if it is still null. It
    // throws if no factory is available after that.
    private val viewModel: CreateGroupViewModel by lazy {
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }

        val factory = commonVMFactory ?: throw IllegalStateException("Failed to inject common VM factory")
        ViewModelProviders.of(this, factory).get(CreateGroupViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateDialog sets the content view, so each observer must cope with dialog
        // or its views being null.
        observeViewModel(this)
        observeBaseViewModel(this, viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Needs the parent fragment's view to find the NavController and throws if that view is
        // missing. The controller is stored for the navigateToGroupEvent observer.
        navController = Navigation.findNavController(requireParentFragment().requireView())

        dialog.setContentView(R.layout.dialog_create_group)

        setupDialogSize(dialog)
        initUI(dialog)
        requestFocus(dialog)

        return dialog
    }

    private fun setupDialogSize(dialog: Dialog) {
        setDefaultSize(dialog)
    }

    private fun initUI(dialog: Dialog) {
        dialog.currency_selector.listener = this
        dialog.currency_selector.popupListener = closeKeyboardPopupListener()

        // Each keystroke reports the full current text to the view model; the name observer writes
        // values back through updateText.
        dialog.edt_group_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onNameTyped(s.toString())
            }
        })

        dialog.btn_ok.setOnClickListener { viewModel.onSaveClicked() }
        dialog.btn_cancel.setOnClickListener { dialog.dismiss() }
    }

    private fun requestFocus(dialog: Dialog) {
        // Asks for the soft keyboard to be shown, so the name field gets focus with the keyboard
        // open.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.edt_group_name.requestFocus()
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) = with(viewModel) {
        observeSafe(error, lifecycleOwner, ::toastError)
        observe(currencies, lifecycleOwner) { dialog?.currency_selector?.items = it }
        observe(selectedCurrency, lifecycleOwner) { dialog?.currency_selector?.selectItem(it) }
        observe(dismissEvent, lifecycleOwner) { dismiss() }
        observe(name, lifecycleOwner) {
            dialog?.edt_group_name?.updateText(it)
        }
        observeSafe(notifyWrongNameEvent, lifecycleOwner) {
            dialog?.til_group_name?.error = getString(R.string.invalid_name)
        }
        observeSafe(navigateToGroupEvent, lifecycleOwner) {
            // Relies on navController, which onCreateDialog has already set by the time an event
            // can be delivered to the dialog.
            navController.navigate(CreateGroupDialogDirections.viewGroup(it))
        }
        observeSafe(buttonOkEnabled, lifecycleOwner) {
            dialog?.btn_ok?.isEnabled = it
        }
    }

    override fun onItemSelected(item: Currency) {
        viewModel.onCurrencySelected(item)
    }

    // Choosing the selector's action entry does nothing here.
    override fun onActionSelected() {
    }

}
