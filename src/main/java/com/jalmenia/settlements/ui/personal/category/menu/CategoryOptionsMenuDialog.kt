/*
 * Shows a dialog where the user can rename one category, ask to archive it, or cancel. Text typed
 * and button clicks go to a per-category view model, built lazily from the navigation argument
 * through an injected factory creator. The view model's LiveData streams push back the name, the
 * OK button state, errors and a navigate-back event. Requests to archive are passed to an
 * activity-scoped shared view model instead of being handled here.
 */
package com.jalmenia.settlements.ui.personal.category.menu

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseDialogFragment
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.ui.personal.ArchiveCategorySharedViewModel

class CategoryOptionsMenuDialog : BaseDialogFragment() {

    /**
     * Created on first access and scoped to this fragment; requireArguments throws if the dialog
     * was opened without arguments carrying categoryId.
     */
    private val viewModel: CategoryOptionsMenuViewModel by lazy {
        val categoryId = CategoryOptionsMenuDialogArgs.fromBundle(requireArguments()).categoryId

        val vmFactoryCreator = App.appComponent.provideCategoryOptionsMenuVMFactoryCreator()
        val factory = vmFactoryCreator.create(categoryId)
        ViewModelProviders.of(this, factory).get(CategoryOptionsMenuViewModel::class.java)
    }
    /**
     * Scoped to the activity, so every fragment that gets it through requireActivity() receives
     * this same instance.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders.of(requireActivity())
                .get(ArchiveCategorySharedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here, before onCreateDialog has built the dialog, which is why
        // the observers null-check dialog.
        observeViewModel(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.dialog_category_options_menu)

        initUI(dialog)
        dialog.setDefaultSize()

        return dialog
    }

    private fun initUI(dialog: Dialog) {
        val edtCategoryName = dialog.findViewById<TextInputEditText>(R.id.edt_category_name)
        edtCategoryName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes an empty string, so the view model always receives
                // non-null text.
                viewModel.onNameTyped(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, end: Int, inserted: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, end: Int, inserted: Int) {}
        })

        val btnArchive = dialog.findViewById<TextView>(R.id.btn_archive)
        btnArchive.setOnClickListener { viewModel.onArchiveOptionClicked() }

        val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)
        btnOk.setOnClickListener { viewModel.onSaveClicked() }

        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        btnCancel.setOnClickListener { viewModel.onCancelClicked() }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.error.observeSafe(owner) { toastError(it) }
        // The name pushed back lands in the same field whose watcher reports typed text to
        // onNameTyped.
        viewModel.name.observe(owner) { name ->
            dialog?.let { it.findViewById<TextInputEditText>(R.id.edt_category_name).updateText(name) }
        }
        viewModel.buttonOkEnabled.observeSafe(owner) {
            dialog?.findViewById<TextView>(R.id.btn_ok)?.isEnabled = it
        }
        viewModel.navigateBackEvent.observe(owner) {
            // Pops the back stack of the NavController found from the parent fragment's view; with
            // no parent fragment or no view, nothing happens.
            parentFragment?.view?.let { Navigation.findNavController(it).popBackStack() }
        }
        viewModel.showArchivationConfirmationEvent.observeSafe(owner) {
            // This dialog only forwards the payload; it does not archive anything itself.
            sharedViewModel.confirmCategoryArchivation(it)
        }
    }

}
