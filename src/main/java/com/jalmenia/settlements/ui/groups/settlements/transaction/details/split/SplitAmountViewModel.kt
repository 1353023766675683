/*
 * Holds the per-user split of one transaction's amount for a split screen. usersWithAmounts starts
 * from SplitInitialAmountUseCase. Item clicks and typed calculator input then overwrite it in
 * place through asMutable. The total text, calculator value and open-calculator flag all derive
 * from that list, so every update flows through to them. onGoToDetailsClicked hands the current
 * list back through a single-fire event.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.asMutable
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.group.SplitAmountUseCase
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.SplitError
import com.jalmenia.settlements.model.SplitType
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class SplitAmountViewModel(
    private val forWhomList: List<ForWhom>,
    private val splitType: SplitType,
    private val currency: Currency,
    private val splitInitialAmountUseCase: SplitInitialAmountUseCase,
    private val splitAmountUseCase: SplitAmountUseCase,
) : BaseViewModel() {

    val usersWithAmounts: LiveData<List<GVUserWithAmount>> = safeLiveData {
        onFailureDefault(
            splitInitialAmountUseCase.execute(
                SplitInitialAmountUseCase.Params(
                    forWhomList,
                    splitType
                )
            )
        )
            .onSuccessNonNull { emit(it) }
    }

    private val _splitError = MutableLiveData<SplitError>()
    val splitError: LiveData<SplitError> = _splitError

    // Sum of all user amounts, rounded half-up to two decimal places
    private val totalAmount: LiveData<Double> = Transformations.map(usersWithAmounts) {
        // Summing raw doubles can leave binary noise, for example 0.1 + 0.2 gives
        // 0.30000000000000004. The rounding below turns that into 0.3.
        val rawResult: Double = it.sumOf { user ->
            user.amount
        }
        BigDecimal(rawResult).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
    val totalAmountText: LiveData<String> = Transformations.map(totalAmount) {
        "$it ${currency.code}"
    }

    private val _calculatorValue = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(usersWithAmounts) { result ->
            result.firstOrNull { it.focused }?.let {
                // BY_AMOUNT shows the focused user's amount. Every other split type shows their
                // weight.
                if (splitType == SplitType.BY_AMOUNT) {
                    mediator.value = roundToIntIfNeeded(it.amount)
                } else {
                    mediator.value = roundToIntIfNeeded(it.weight)
                }
            }
        }
    }
    val calculatorValue: LiveData<String> = _calculatorValue
    private val _expression = MutableLiveData<String>()
    val expression: LiveData<String> = _expression

    /**
     * Becomes true as soon as a non-empty list arrives.
     */
    val openCalculatorEvent: LiveData<Boolean> = Transformations.map(usersWithAmounts) {
        !it.isNullOrEmpty()
    }

    private val _navigateUpEvent = SingleLiveEvent<List<GVUserWithAmount>>()
    val navigateUpEvent: LiveData<List<GVUserWithAmount>> = _navigateUpEvent

    /**
     * Uses identity (===), so only the exact clicked instance becomes focused, even if another
     * entry is equal by value.
     */
    fun onItemClick(item: GVUserWithAmount, position: Int, value: Double) {
        usersWithAmounts.value?.let { usersList ->
            usersWithAmounts.asMutable().value =
                usersList.map { user ->
                    if (user === item) {
                        user.copy(focused = true)
                    } else {
                        user.copy(focused = false)
                    }
                }
        }

        // Writing the list above makes the mediator put the focused user's stored amount or weight
        // here. This line runs afterwards and overrides it with the passed value.
        _calculatorValue.value = roundToIntIfNeeded(value)
    }

    /**
     * Whole numbers drop the decimal part, for example 5.0 shows as "5" while 2.5 stays "2.5".
     */
    private fun roundToIntIfNeeded(value: Double) =
        if (value % 1 == 0.0) value.toInt().toString()
        else value.toString()

    fun onExpressionTyped(expression: String, value: String) {
        _expression.value = expression

        safeViewModelScope.launch {
            // If the list has not loaded yet, the typed value is dropped.
            val usersWithAmounts = usersWithAmounts.value ?: return@launch

            onFailureDefault(
                splitAmountUseCase.execute(
                    SplitAmountUseCase.Params(
                        usersWithAmounts,
                        value.toDoubleOrZero(),
                        splitType
                    )
                )
            )
                .onSuccessNonNull {
                    this@SplitAmountViewModel.usersWithAmounts.asMutable().value =
                        it.usersWithAmounts
                    _splitError.value = it.error
                }
        }
    }

    fun onGoToDetailsClicked() {
        // Sends an empty list if nothing has loaded.
        _navigateUpEvent.value = usersWithAmounts.value.orEmpty()
    }
}
