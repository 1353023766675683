/*
 * Shows a dialog where the user types a category name, and hands the typing and button clicks to
 * CreateCategoryViewModel. The dialog then reacts to the view model's state and events. Observers
 * are registered in onCreate, before onCreateDialog builds the views, so each observer reaches the
 * views through dialog?. and does nothing while no dialog exists.
 */
package com.jalmenia.settlements.ui.personal.category.create

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseDialogFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.updateText
import kotlinx.android.synthetic.main.dialog_create_category.*

class CreateCategoryDialog : BaseDialogFragment() {

    // The factory is created from the app component only if the base class has not already set it.
    // Creation fails with IllegalStateException if the factory is still null.
    private val viewModel: CreateCategoryViewModel by lazy {
        if (commonVMFactory == null)
            commonVMFactory = App.appComponent.provideCommonVMFactory()

        ViewModelProviders.of(this, commonVMFactory ?: throw IllegalStateException("Failed to inject common VM factory"))
            .get(CreateCategoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(this)
        observeBaseViewModel(this, viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setContentView(R.layout.dialog_create_category)
            initUI(this)
            setDefaultSize(this)
            requestFocus(this)
            setCanceledOnTouchOutside(false)
            // This return exits onCreateDialog itself, not just the apply block.
            return this
        }
    }

    private fun initUI(dialog: Dialog) = with(dialog) {
        edt_category_name.addTextChangedListener(object : TextWatcher {
            // A null Editable is passed on as an empty string, so the view model always gets text.
            override fun afterTextChanged(s: Editable?) = viewModel.onNameTyped(s?.toString() ?: "")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        btn_cancel.setOnClickListener { viewModel.onCancelClicked() }
        btn_ok.setOnClickListener { viewModel.onSaveClick() }
    }

    private fun requestFocus(dialog: Dialog) {
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.edt_category_name.requestFocus()
    }

    private fun observeViewModel(owner: LifecycleOwner) = with(viewModel) {
        name.observeSafe(owner) { dialog?.edt_category_name?.updateText(it) }

        notifyInvalidNameEvent.observe(owner) {
            // The error text shows on the text input layout around the name field.
            dialog?.til_category_name?.error = getString(R.string.invalid_name)
        }
        navigateBackEvent.observe(owner) {
            findNavController().popBackStack()
        }
        error.observeSafe(owner) { toastError(it) }
    }
}
