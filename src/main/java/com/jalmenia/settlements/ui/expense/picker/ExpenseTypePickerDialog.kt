/*
 * Shows a dialog of expense-category checkboxes and passes the chosen categories back to the
 * parent fragment. A boolean argument set through newInstance chooses single-type or multi-type
 * mode, and the view model factory receives it. Checkbox clicks go to the view model, which holds
 * the selection. The fragment only copies the view model's state back onto the checkboxes and
 * reacts to its close and result events. Observers are registered in onCreate but the views are
 * built in onCreateDialog, so every view access inside an observer goes through the nullable
 * dialog.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.ui.base.BaseDialogFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import kotlinx.android.synthetic.main.dialog_expense_type_picker.*

class ExpenseTypePickerDialog : BaseDialogFragment() {

    // Read lazily from the fragment arguments. requireArguments throws if the fragment has no
    // arguments bundle, so instances should come from newInstance. A bundle without the key yields
    // false.
    private val isMultiTypePicker: Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_MULTI_TYPE_PICKER)
    }

    // ViewModelProvider scopes this to the fragment, so the same instance survives configuration
    // changes and the factory's flag only matters when the instance is first created. Reading it
    // also forces isMultiTypePicker, so arguments must already be set.
    internal val viewModel: ExpenseTypePickerViewModel by lazy {
        ViewModelProvider(
            this,
            App.appComponent.provideExpenseTypePickerVMFactoryCreator()
                .create(isMultiTypePicker)
        )
            .get(ExpenseTypePickerViewModel::class.java)
    }

    // The parent fragment implements this to receive the result. If the host is not a parent
    // fragment, or does not implement it, nothing is delivered, but the dialog still closes.
    interface Callback {

        /**
         * Receives the list emitted by the view model's finishWithResultEvent, passed on
         * unchanged.
         */
        fun onSelected(expenseTypes: List<ExpenseType>)
    }

    companion object {

        private const val ARG_IS_MULTI_TYPE_PICKER = "ARG_IS_MULTI_TYPE_PICKER"

        /**
         * Keeps the mode flag in the arguments bundle, so it is restored with the fragment after
         * recreation.
         */
        fun newInstance(isMultipleTypePicker: Boolean) =
            ExpenseTypePickerDialog().apply { arguments = bundleOf(ARG_IS_MULTI_TYPE_PICKER to isMultipleTypePicker) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is the fragment itself. LiveData delivers only once the fragment is started,
        // which comes after onCreateDialog has built the content, so the dialog's views exist when
        // these callbacks run.
        observeViewModel(this)
        // Hands the view model to the shared base observation helper; what that helper observes is
        // defined there.
        observeBaseViewModel(viewModel)
    }

    // Takes the dialog from the base class, then installs the layout, the size and the listeners
    // in that order. initUI must follow setContentView because the synthetic view lookups need the
    // inflated content.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The content is set on the Dialog rather than returned from onCreateView. That is why
        // views are looked up through the dialog's synthetic properties and not through the
        // fragment's.
        dialog.setContentView(R.layout.dialog_expense_type_picker)
        setupDialogSize(dialog)
        // Listeners are attached once per dialog creation, so a recreated dialog gets fresh views
        // and fresh listeners.
        initUI(dialog)

        return dialog
    }

    private fun setupDialogSize(dialog: Dialog) {
        with(dialog) {
            setDefaultSize(this)
        }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.apply {
            // Receives the mode flag. Single-type mode hides the refuse/accept row and checks
            // every category box. Multi-type mode keeps that row and hides the without-category
            // checkbox and its label.
            isMultiTypePickerLD.observeSafe(owner) { isMultiType ->
                if (!isMultiType) {
                    // Only the views are changed here. setAllCheckStatus assigns isChecked
                    // directly, which does not fire the click listeners, so the view model's
                    // selection is not told about these checks.
                    dialog?.ll_refuse_accept?.visibility = View.GONE
                    setAllCheckStatus(true)
                } else {
                    dialog?.cb_without_category?.visibility = View.GONE
                    dialog?.tv_without_category?.visibility = View.GONE
                }
            }
            // Only checks the boxes named in the list. Boxes absent from the list keep whatever
            // state they had, so an emission never unchecks anything.
            selectedExpensesTypes.observeSafe(owner) {
                setPickedExpenses(it)
            }
            // Both the close event and the result event dismiss the dialog, but only the result
            // path hands data to the parent first.
            closeEvent.observe(owner) {
                dialog?.dismiss()
            }
            // The callback runs before dismiss, so the parent gets the list while the dialog is
            // still showing.
            finishWithResultEvent.observeSafe(owner) {
                (parentFragment as? Callback)?.onSelected(it)
                dialog?.dismiss()
            }
        }
    }

    private fun showDeleteWarning() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.warning)
            .setMessage(R.string.delete_expense_warning)
            .setPositiveButton(R.string.got_it) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
            .show()
    }

    // Runs with the dialog as receiver, so each synthetic view reference is resolved against the
    // dialog's content.
    private fun initUI(dialog: Dialog) {
        with(dialog) {

            // The close icon and the refuse button call the same view model handler, so they
            // behave the same way.
            iv_close.setOnClickListener {
                viewModel.onCloseClicked()
            }
            btn_refuse.setOnClickListener {
                viewModel.onCloseClicked()
            }
            btn_accept.setOnClickListener {
                viewModel.onAcceptClicked()
            }
            // The checkbox and its label share one handler that sends no checked state; the view
            // model decides what the toggle means.
            cb_without_category.setOnClickListener {
                viewModel.onWithoutCategoryClicked()
            }
            tv_without_category.setOnClickListener {
                viewModel.onWithoutCategoryClicked()
            }

            // Every category below follows the same pattern. The checkbox sends its new checked
            // state to its own view model handler, and its label clicks the checkbox. For example,
            // tapping tv_food toggles cb_food from unchecked to checked, and the listener then
            // calls onFoodChanged(true).
            cb_food.setOnClickListener {
                viewModel.onFoodChanged(cb_food.isChecked)
                // In multi-type mode, checking any category clears the without-category checkbox.
                // This changes only the view: the view model is not told about that uncheck, and
                // unchecking a category never checks it again.
                if (cb_food.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            // performClick toggles the checkbox before it runs the click listener, so the handler
            // above reads the already-updated isChecked.
            tv_food.setOnClickListener {
                cb_food.performClick()
            }
            cb_lunch.setOnClickListener {
                viewModel.onLunchChanged(cb_lunch.isChecked)
                if (cb_lunch.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_lunch.setOnClickListener {
                cb_lunch.performClick()
            }
            cb_cafe.setOnClickListener {
                viewModel.onCafeChanged(cb_cafe.isChecked)
                if (cb_cafe.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_cafe.setOnClickListener {
                cb_cafe.performClick()
            }
            cb_bar.setOnClickListener {
                viewModel.onBarChanged(cb_bar.isChecked)
                if (cb_bar.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_bar.setOnClickListener {
                cb_bar.performClick()
            }
            cb_rent.setOnClickListener {
                viewModel.onRentChanged(cb_rent.isChecked)
                if (cb_rent.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_rent.setOnClickListener {
                cb_rent.performClick()
            }
            cb_utilities.setOnClickListener {
                viewModel.onUtilitiesChanged(cb_utilities.isChecked)
                if (cb_utilities.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_utilities.setOnClickListener {
                cb_utilities.performClick()
            }
            cb_phone.setOnClickListener {
                viewModel.onPhoneChanged(cb_phone.isChecked)
                if (cb_phone.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_phone.setOnClickListener {
                cb_phone.performClick()
            }
            cb_internet.setOnClickListener {
                viewModel.onInternetChanged(cb_internet.isChecked)
                if (cb_internet.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_internet.setOnClickListener {
                cb_internet.performClick()
            }
            cb_clothes.setOnClickListener {
                viewModel.onClothesChanged(cb_clothes.isChecked)
                if (cb_clothes.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_clothes.setOnClickListener {
                cb_clothes.performClick()
            }
            cb_gifts.setOnClickListener {
                viewModel.onGiftsChanged(cb_gifts.isChecked)
                if (cb_gifts.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_gifts.setOnClickListener {
                cb_gifts.performClick()
            }
            cb_goods.setOnClickListener {
                viewModel.onGoodsChanged(cb_goods.isChecked)
                if (cb_goods.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_goods.setOnClickListener {
                cb_goods.performClick()
            }
            cb_medicines.setOnClickListener {
                viewModel.onMedicinesChanged(cb_medicines.isChecked)
                if (cb_medicines.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_medicines.setOnClickListener {
                cb_medicines.performClick()
            }
            cb_medicine.setOnClickListener {
                viewModel.onMedicineChanged(cb_medicine.isChecked)
                if (cb_medicine.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_medicine.setOnClickListener {
                cb_medicine.performClick()
            }
            cb_transport.setOnClickListener {
                viewModel.onTransportChanged(cb_transport.isChecked)
                if (cb_transport.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_transport.setOnClickListener {
                cb_transport.performClick()
            }
            cb_car.setOnClickListener {
                viewModel.onCarChanged(cb_car.isChecked)
                if (cb_car.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_car.setOnClickListener {
                cb_car.performClick()
            }
            cb_beauty.setOnClickListener {
                viewModel.onBeautyChanged(cb_beauty.isChecked)
                if (cb_beauty.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_beauty.setOnClickListener {
                cb_beauty.performClick()
            }
            cb_other.setOnClickListener {
                viewModel.onOtherChanged(cb_other.isChecked)
                if (cb_other.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_other.setOnClickListener {
                cb_other.performClick()
            }
            cb_kids.setOnClickListener {
                viewModel.onKidsChanged(cb_kids.isChecked)
                if (cb_kids.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_kids.setOnClickListener {
                cb_kids.performClick()
            }
            cb_education.setOnClickListener {
                viewModel.onEducationChanged(cb_education.isChecked)
                if (cb_education.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_education.setOnClickListener {
                cb_education.performClick()
            }
            cb_entertainments.setOnClickListener {
                viewModel.onEntertainmentsChanged(cb_entertainments.isChecked)
                if (cb_entertainments.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_entertainments.setOnClickListener {
                cb_entertainments.performClick()
            }
            cb_bad_habits.setOnClickListener {
                viewModel.onBadHabitsChanged(cb_bad_habits.isChecked)
                if (cb_bad_habits.isChecked && isMultiTypePicker)
                    cb_without_category.isChecked = false
            }
            tv_bad_habits.setOnClickListener {
                cb_bad_habits.performClick()
            }
        }
    }

    // Maps each enum value to its checkbox. A new ExpenseType value gets no checkbox here, in
    // setAllCheckStatus or in initUI unless it is added to each. A duplicate sets the same box
    // twice, and an empty list changes nothing.
    private fun setPickedExpenses(expenseTypes: List<ExpenseType>) {
        expenseTypes.forEach {
            when (it) {
                ExpenseType.FOOD -> dialog?.cb_food?.isChecked = true
                ExpenseType.LUNCH -> dialog?.cb_lunch?.isChecked = true
                ExpenseType.CAFE -> dialog?.cb_cafe?.isChecked = true
                ExpenseType.BAR -> dialog?.cb_bar?.isChecked = true
                ExpenseType.RENT -> dialog?.cb_rent?.isChecked = true
                ExpenseType.UTILITIES -> dialog?.cb_utilities?.isChecked = true
                ExpenseType.PHONE -> dialog?.cb_phone?.isChecked = true
                ExpenseType.INTERNET -> dialog?.cb_internet?.isChecked = true
                ExpenseType.CLOTHES -> dialog?.cb_clothes?.isChecked = true
                ExpenseType.GIFTS -> dialog?.cb_gifts?.isChecked = true
                ExpenseType.GOODS -> dialog?.cb_goods?.isChecked = true
                ExpenseType.MEDICINES -> dialog?.cb_medicines?.isChecked = true
                ExpenseType.MEDICINE -> dialog?.cb_medicine?.isChecked = true
                ExpenseType.TRANSPORT -> dialog?.cb_transport?.isChecked = true
                ExpenseType.CAR -> dialog?.cb_car?.isChecked = true
                ExpenseType.BEAUTY -> dialog?.cb_beauty?.isChecked = true
                ExpenseType.OTHER -> dialog?.cb_other?.isChecked = true
                ExpenseType.KIDS -> dialog?.cb_kids?.isChecked = true
                ExpenseType.EDUCATION -> dialog?.cb_education?.isChecked = true
                ExpenseType.ENTERTAINMENTS -> dialog?.cb_entertainments?.isChecked = true
                ExpenseType.BAD_HABITS -> dialog?.cb_bad_habits?.isChecked = true
                // Without-category has no effect here. Its checkbox is driven only by the click
                // handlers in initUI, not by this list.
                ExpenseType.WITHOUT_CATEGORY -> Unit
            }
        }
    }

    // Gives every category checkbox except without-category the same state. Assigning isChecked
    // fires no click listener, so this call does not update the view model's selection.
    private fun setAllCheckStatus(isAccept: Boolean) {
        dialog?.cb_food?.isChecked = isAccept
        dialog?.cb_lunch?.isChecked = isAccept
        dialog?.cb_cafe?.isChecked = isAccept
        dialog?.cb_bar?.isChecked = isAccept
        dialog?.cb_rent?.isChecked = isAccept
        dialog?.cb_utilities?.isChecked = isAccept
        dialog?.cb_phone?.isChecked = isAccept
        dialog?.cb_internet?.isChecked = isAccept
        dialog?.cb_clothes?.isChecked = isAccept
        dialog?.cb_gifts?.isChecked = isAccept
        dialog?.cb_goods?.isChecked = isAccept
        dialog?.cb_medicines?.isChecked = isAccept
        dialog?.cb_medicine?.isChecked = isAccept
        dialog?.cb_transport?.isChecked = isAccept
        dialog?.cb_car?.isChecked = isAccept
        dialog?.cb_beauty?.isChecked = isAccept
        dialog?.cb_other?.isChecked = isAccept
        dialog?.cb_kids?.isChecked = isAccept
        dialog?.cb_education?.isChecked = isAccept
        dialog?.cb_entertainments?.isChecked = isAccept
        dialog?.cb_bad_habits?.isChecked = isAccept
    }
}
