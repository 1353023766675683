/*
 * ViewModel for an expense-type picker that runs in one of two fixed modes. In single-choice mode,
 * any category toggle ends the picker at once with that one type. In multi-choice mode, toggles
 * add types to or remove them from a selection list, and accept emits that list. The selection
 * starts from the distinct types of the active expenses that the use case loads. It is held in a
 * MediatorLiveData, and every change replaces it with a fresh list copy, while closing and
 * finishing go out as one-shot SingleLiveEvents.
 */
package com.jalmenia.settlements.ui.expense.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The isMultiTypePicker flag is fixed at construction and picks the branch that every on...Changed
 * handler takes, so the mode cannot change for the life of this ViewModel.
 */
class ExpenseTypePickerViewModel @Inject constructor(
    private val isMultiTypePicker: Boolean,
    getActiveExpensesUseCase: GetActiveExpensesUseCase
) : BaseViewModel() {

    /**
     * Exposes the mode so the view can bind to it, for example to show the accept control; the
     * value is set once here and never posted again.
     */
    private val _isMultiTypePickerLD = MutableLiveData(isMultiTypePicker)
    val isMultiTypePickerLD: LiveData<Boolean> = _isMultiTypePickerLD

    /**
     * Active expenses start loading at construction. The selection mediator below is their only
     * consumer in this class, so the load result matters only as the seed for the selection.
     */
    private val actualExpenses = getActiveExpensesUseCase.run().handleErrors().asSafeLiveData()

    // Adds the types of active expenses that are not selected yet
    private val _selectedExpensesTypes: MediatorLiveData<List<ExpenseType>> =
        MediatorLiveData<List<ExpenseType>>().apply {
            // MediatorLiveData observes its sources only while it has an active observer itself,
            // so seeding happens once the view observes selectedExpensesTypes, not at
            // construction.
            addSource(actualExpenses) {
                // A null emission is ignored and leaves the selection untouched.
                it?.let {
                    var actualExpensesList = it
                    // If a selection already exists, expenses whose type is already selected are
                    // dropped so a re-emission does not duplicate them. For example, with
                    // selection [FOOD] and expense types FOOD, CAR, CAR, the filter leaves CAR,
                    // CAR.
                    value?.let { actualSelectedTypes ->
                        actualExpensesList =
                            actualExpensesList.filter { expense ->
                                !actualSelectedTypes.any { expenseType -> expenseType == expense.type }
                            }
                    }
                    // mapNotNull skips expenses that have no type, and distinct collapses repeats.
                    // Continuing the example, CAR, CAR becomes [CAR] and the selection becomes
                    // [FOOD, CAR].
                    addSelectedExpenseTypes(actualExpensesList.mapNotNull { expense -> expense.type }.distinct())
                }
            }
        }
    /**
     * Read-only view of the selection; the order is seed types first, then types in the order they
     * were toggled on.
     */
    val selectedExpensesTypes: LiveData<List<ExpenseType>> = _selectedExpensesTypes


    /**
     * One-shot close signal with no payload, so a configuration change does not replay it.
     */
    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = _closeEvent

    /**
     * Carries the chosen types back to the caller. It is fired by accept, by the without-category
     * choice, and by any category toggle in single-choice mode.
     */
    private val _finishWithResultEvent = SingleLiveEvent<List<ExpenseType>>()
    val finishWithResultEvent: LiveData<List<ExpenseType>> = _finishWithResultEvent

    /**
     * Builds a new list instead of mutating the current one, so observers always receive a
     * distinct instance. A null current value counts as empty, and the caller must remove
     * duplicates beforehand.
     */
    private fun addSelectedExpenseTypes(expenseTypes: List<ExpenseType>) {
        val newList = mutableListOf<ExpenseType>()
        _selectedExpensesTypes.value?.let { newList.addAll(it) }
        newList.addAll(expenseTypes)
        _selectedExpensesTypes.value = newList
    }

    /**
     * Appends one type after a copy of the current selection; it does not check whether the type
     * is already present.
     */
    private fun addSelectedExpenseType(expenseType: ExpenseType) {
        val newList = mutableListOf<ExpenseType>()
        _selectedExpensesTypes.value?.let { newList.addAll(it) }
        newList.add(expenseType)
        _selectedExpensesTypes.value = newList
    }

    /**
     * List.remove drops only the first equal element. When the selection is still null, nothing
     * happens and no value is posted.
     */
    private fun removeSelectedExpenseType(expenseType: ExpenseType) {
        _selectedExpensesTypes.value?.let {
            val newList = mutableListOf<ExpenseType>()
            newList.addAll(it)
            newList.remove(expenseType)
            _selectedExpensesTypes.value = newList
        }
    }

    /**
     * Closes without emitting any result, so the caller receives no selection.
     */
    fun onCloseClicked() = _closeEvent.call()

    /**
     * Emits the selection as it stands. This is null if nothing was ever seeded or toggled, or an
     * empty list if every type was removed.
     */
    fun onAcceptClicked() {
        _finishWithResultEvent.value = _selectedExpensesTypes.value
    }

    /**
     * Ignores both the mode and the current selection and always finishes with the single-element
     * list [WITHOUT_CATEGORY].
     */
    fun onWithoutCategoryClicked() {
        _finishWithResultEvent.value = listOf(ExpenseType.WITHOUT_CATEGORY)
    }

    /**
     * Every on...Changed handler follows this shape. In single-choice mode isChecked is ignored
     * and the tap finishes at once with [FOOD]. In multi-choice mode, checked adds the type and
     * unchecked removes its first occurrence.
     */
    fun onFoodChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.FOOD)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.FOOD)
        } else {
            removeSelectedExpenseType(ExpenseType.FOOD)
        }
    }

    fun onLunchChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.LUNCH)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.LUNCH)
        } else {
            removeSelectedExpenseType(ExpenseType.LUNCH)
        }
    }

    fun onCafeChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.CAFE)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.CAFE)
        } else {
            removeSelectedExpenseType(ExpenseType.CAFE)
        }
    }

    fun onBarChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.BAR)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.BAR)
        } else {
            removeSelectedExpenseType(ExpenseType.BAR)
        }
    }

    fun onRentChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.RENT)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.RENT)
        } else {
            removeSelectedExpenseType(ExpenseType.RENT)
        }
    }

    /**
     * Same three-branch shape as onFoodChanged, bound to UTILITIES; single-choice mode finishes
     * with [UTILITIES].
     */
    fun onUtilitiesChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.UTILITIES)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.UTILITIES)
        } else {
            removeSelectedExpenseType(ExpenseType.UTILITIES)
        }
    }

    fun onPhoneChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.PHONE)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.PHONE)
        } else {
            removeSelectedExpenseType(ExpenseType.PHONE)
        }
    }

    fun onInternetChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.INTERNET)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.INTERNET)
        } else {
            removeSelectedExpenseType(ExpenseType.INTERNET)
        }
    }

    fun onClothesChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.CLOTHES)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.CLOTHES)
        } else {
            removeSelectedExpenseType(ExpenseType.CLOTHES)
        }
    }

    fun onGiftsChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.GIFTS)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.GIFTS)
        } else {
            removeSelectedExpenseType(ExpenseType.GIFTS)
        }
    }

    fun onGoodsChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.GOODS)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.GOODS)
        } else {
            removeSelectedExpenseType(ExpenseType.GOODS)
        }
    }

    fun onMedicinesChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.MEDICINES)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.MEDICINES)
        } else {
            removeSelectedExpenseType(ExpenseType.MEDICINES)
        }
    }

    /**
     * MEDICINE and MEDICINES are separate enum values, each with its own handler, so toggling one
     * never adds or removes the other.
     */
    fun onMedicineChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.MEDICINE)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.MEDICINE)
        } else {
            removeSelectedExpenseType(ExpenseType.MEDICINE)
        }
    }

    fun onTransportChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.TRANSPORT)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.TRANSPORT)
        } else {
            removeSelectedExpenseType(ExpenseType.TRANSPORT)
        }
    }

    fun onCarChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.CAR)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.CAR)
        } else {
            removeSelectedExpenseType(ExpenseType.CAR)
        }
    }

    fun onBeautyChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.BEAUTY)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.BEAUTY)
        } else {
            removeSelectedExpenseType(ExpenseType.BEAUTY)
        }
    }

    /**
     * OTHER is an ordinary category handled like the rest, unlike onWithoutCategoryClicked, which
     * bypasses the mode and the selection.
     */
    fun onOtherChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.OTHER)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.OTHER)
        } else {
            removeSelectedExpenseType(ExpenseType.OTHER)
        }
    }

    fun onKidsChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.KIDS)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.KIDS)
        } else {
            removeSelectedExpenseType(ExpenseType.KIDS)
        }
    }

    fun onEducationChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.EDUCATION)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.EDUCATION)
        } else {
            removeSelectedExpenseType(ExpenseType.EDUCATION)
        }
    }

    fun onEntertainmentsChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.ENTERTAINMENTS)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.ENTERTAINMENTS)
        } else {
            removeSelectedExpenseType(ExpenseType.ENTERTAINMENTS)
        }
    }

    /**
     * Last category handler. No mapping from types to handlers exists here, so a new ExpenseType
     * needs its own handler of this same shape.
     */
    fun onBadHabitsChanged(isChecked: Boolean) {
        if (!isMultiTypePicker) {
            _finishWithResultEvent.value = listOf(ExpenseType.BAD_HABITS)
        } else if (isChecked) {
            addSelectedExpenseType(ExpenseType.BAD_HABITS)
        } else {
            removeSelectedExpenseType(ExpenseType.BAD_HABITS)
        }
    }

}
