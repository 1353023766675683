/*
 * Backs the premium purchase screen. Prices are loaded once and split into separate price strings
 * plus a continue signal. Features and premium status come from use cases that are turned into
 * LiveData. The current SKU result decides which purchase buttons are enabled, and the click
 * handlers start billing for a fixed SKU in a coroutine.
 */
package com.jalmenia.settlements.ui.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.features.GetCurrentSkuUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase
import com.jalmenia.settlements.interactor.features.GetPremiumFeaturesUseCase
import com.jalmenia.settlements.interactor.features.GetPremiumPricesUseCase
import com.jalmenia.settlements.interactor.features.LaunchBillingUseCase
import com.jalmenia.settlements.model.features.PremiumFeaturesInfo
import com.jalmenia.settlements.model.features.PremiumPrices
import com.jalmenia.settlements.model.features.SKU
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PremiumViewModel @Inject constructor(
    private val getPremiumFeaturesUseCase: GetPremiumFeaturesUseCase,
    private val getPremiumPricesUseCase: GetPremiumPricesUseCase,
    private val launchBillingUseCase: LaunchBillingUseCase,
    private val getIsPremiumUseCase: GetIsPremiumUseCase,
    private val getCurrentSkuUseCase: GetCurrentSkuUseCase
) : BaseViewModel() {

    /**
     * Emits only on success with non-null prices. After failure handling nothing is emitted, so
     * every LiveData mapped from this one stays without a value.
     */
    private val premiumPrices: LiveData<PremiumPrices> = safeLiveData {
        getPremiumPricesUseCase.execute()
            .onFailureDefault()
            .onSuccessNonNull { prices -> emit(prices) }
    }

    /**
     * Ignores the prices and emits true on each price emission. It never emits false.
     */
    val canContinueEvent: LiveData<Boolean> = Transformations.map(premiumPrices) { true }

    /**
     * The safe call lets a null prices value pass through as a null string instead of throwing.
     */
    val forOneMonth: LiveData<String?> = Transformations.map(premiumPrices) { it?.forOneMonth }
    val pricePerMonthForSixMonth: LiveData<String?> = Transformations.map(premiumPrices) { it?.perMonthForSixMonth }
    val pricePerMonthForSixMonthTotal: LiveData<String?> = Transformations.map(premiumPrices) { it?.forSixMonthTotal }
    val pricePerMonthForYear: LiveData<String?> = Transformations.map(premiumPrices) { it?.perMonthForYear }
    val priceForYearTotal: LiveData<String?> = Transformations.map(premiumPrices) { it?.forYearTotal }

    val features: LiveData<PremiumFeaturesInfo> =
        getPremiumFeaturesUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Kept as a raw Result, without handleErrors, so that compareSkuResult can tell failure apart
     * from success.
     */
    private val currentSku: LiveData<Result<SKU>> =
        getCurrentSkuUseCase.run().asSafeLiveData()

    /**
     * For example, if the current SKU is Sub2, this yields true and buttonSixMonthsEnabled yields
     * false. A failed SKU lookup disables all three buttons.
     */
    val buttonOneMonthEnabled: LiveData<Boolean> = Transformations.map(currentSku) { compareSkuResult(it, SKU.Sub1) }

    val buttonSixMonthsEnabled: LiveData<Boolean> = Transformations.map(currentSku) { compareSkuResult(it, SKU.Sub2) }

    val buttonOneYearEnabled: LiveData<Boolean> = Transformations.map(currentSku) { compareSkuResult(it, SKU.Sub3) }

    private val isPremium: LiveData<Boolean> =
        getIsPremiumUseCase.run().handleErrors().asSafeLiveData()

    // True only when the current SKU is known and differs from the given one.
    private fun compareSkuResult(result: Result<SKU>, sku: SKU): Boolean {
        return result is Result.Success && result.data != sku
    }

    /**
     * Returns the same LiveData instance on every call.
     */
    fun isPremium() = isPremium

    fun onBuyForOneYearClicked() {
        // Each tap launches a separate coroutine, so repeated taps start billing more than once.
        safeViewModelScope.launch {
            launchBillingUseCase.execute(SKU.Sub1).onFailureDefault()
        }
    }

    fun onBuyForThreeMonthsClicked() {
        safeViewModelScope.launch {
            launchBillingUseCase.execute(SKU.Sub2).onFailureDefault()
        }
    }

    fun onBuyFullClicked() {
        safeViewModelScope.launch {
            launchBillingUseCase.execute(SKU.Sub3).onFailureDefault()
        }
    }
}
