/*
 * Declares the app's stored settings and counters: language, sign-in credentials, appearance,
 * currency, onboarding and tutorial progress, purchase and premium state, notification switches
 * and sort orders. Most values are read as a Flow, so collectors receive later changes, while a
 * few are plain properties or getters read once. Writes go through suspend setters, which need a
 * coroutine, or plain setters that need none.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseSortOrder
import com.jalmenia.settlements.model.Language
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import com.jalmenia.settlements.model.features.PremiumStatus
import kotlinx.coroutines.flow.Flow

interface Preferences {

    val lang: Language
    fun saveLang(lang: Language)

    /**
     * Reads back what associateGUserIdWithPUserId writes. The return type is a non-null Long, so
     * the implementation chooses the value for an id with no association.
     */
    fun getAssociatedPUserId(gUserId: Long): Long
    suspend fun associateGUserIdWithPUserId(userPair: Pair<Long, Long>)

    /**
     * Both credential flows and both setters use nullable types, so a null can be saved and
     * collectors must handle an absent value.
     */
    val credentials: Flow<Credentials?>
    val googleCredentials: Flow<GoogleCredentials?>
    fun saveCredentials(credentials: Credentials?)
    fun saveGoogleCredentials(credentials: GoogleCredentials?)

    val theme: Flow<Theme>
    suspend fun saveTheme(theme: Theme)

    /**
     * Boolean? leaves null as a third state beside true and false.
     */
    val isNightModeEnabled: Flow<Boolean?>
    suspend fun setNightModeEnabled(nightMode: Boolean)

    val defaultCurrency: Flow<Currency>
    /**
     * The setter accepts null but defaultCurrency emits a non-null Currency, so the implementation
     * must turn a null write into some currency.
     */
    suspend fun setDefaultCurrency(currency: Currency?)

    var lastCurrencyUpdateDate: Long
    /**
     * This is read as a plain value but can only be written through the suspend setter below.
     */
    val refuseToUpdateTime: Long
    suspend fun setRefuseToUpdateTime(time: Long)

    val needToShowIntro: Flow<Boolean>
    fun setNeedToShowIntro(needToShowIntro: Boolean)

    val launchCount: Flow<Int>
    fun saveLaunchCount(count: Int)

    suspend fun noteAppLaunched()
    suspend fun isPremium(): Boolean

    val tutorialShownFlow: Flow<Int>
    suspend fun setTutorialShown(tutorialShown: Int)

    /**
     * This is the non-suspend counterpart of setTutorialShown for callers outside a coroutine.
     * tutorialShown gives the current value without collecting tutorialShownFlow.
     */
    fun setTutorialShownBlocking(tutorialShown: Int)
    val tutorialShown: Int

    val currentSku: Flow<String?>
    fun setCurrentSku(sku: String?)
    val currentPurchaseToken: Flow<String?>
    suspend fun setCurrentPurchaseToken(purchaseToken: String?)

    val premiumExpiredTime: Flow<Long>
    /**
     * forced defaults to false, so callers that omit it pass false.
     */
    suspend fun setPremiumExpiredTime(time: Long, forced: Boolean = false)

    val needToShowProposeGiftThisTime: Flow<Boolean>
    fun setNeedToShowProposeGiftThisTime(needToShow: Boolean)

    /**
     * Premium state is offered in several ways here: this purchased flag as a Flow, the suspend
     * isPremium check, isPremiumFlow and getPremiumStatus. The interface does not say how they
     * relate.
     */
    fun setIsPremiumPurchased(isPurchased: Boolean)
    fun getIsPremiumPurchased(): Flow<Boolean>
    suspend fun getPremiumStatus(): PremiumStatus

    suspend fun saveDynamicLinkParameters(parameters: Map<String, String>)
    fun getDynamicLinkParams(): Map<String, String>?

    fun clear()

    val isTransactionsWithHintLimitReached: Flow<Boolean>
    suspend fun setTransactionsWithHintLimitReached()
    /**
     * Each note call is paired with a get call that returns the count for that kind as a plain
     * Long, without suspending.
     */
    suspend fun notePTransactionCreated()
    fun getPTransactionCreatedCount(): Long
    suspend fun noteGTransactionCreated()
    fun getGTransactionCreatedCount(): Long
    suspend fun noteExpenseTransactionCreated()
    fun getExpenseTransactionCreatedCount(): Long
    fun setLastExpenseDataImportDate(date: Long)

    fun getLastExpenseDataImportDate(): Long

    fun setLastDataImportDate(date: Long)
    fun getLastDataImportDate(): Long

    var editModeTipShown: Boolean

    fun setLastFreePremiumNotificationTime(date: Long)
    val lastFreePremiumNotificationTime: Flow<Long>

    val personalSortOrder: Flow<SortOrder>
    suspend fun setPersonalSortOrder(personalSortOrder: SortOrder)

    val isPersonalSortOrderReversed: Flow<Boolean>
    suspend fun setPersonalSortOrderReversed(isReversed: Boolean)

    val pUserScreenLaunchCountWithTrial: Flow<Int>
    fun savePUserScreenLaunchCountWithTrial(count: Int)
    suspend fun notePUserScreenLaunchedWithTrial()
    val isPremiumUsed: Flow<Boolean>
    suspend fun setPremiumUsed()
    
    val showGroupSettlementsNotifications: Flow<Boolean>
    fun setShowGroupSettlementsNotifications(showGroupSettlementsNotification: Boolean)

    val showPersonalSettlementsNotifications: Flow<Boolean>
    fun setShowPersonalSettlementsNotifications(showPersonalSettlementsNotification: Boolean)

    val showAppFeatureNotifications: Flow<Boolean>
    fun setShowAppFeatureNotifications(showAppFeatureNotification: Boolean)
    
    val isExpenseSortOrderReversed: Flow<Boolean>
    val expenseSortOrder: Flow<ExpenseSortOrder>
    suspend fun setExpenseSortOrder(expenseSortOrder: ExpenseSortOrder)

    suspend fun setExpenseSortOrderReversed(isReversed: Boolean)
    val isPremiumFlow: Flow<Boolean>
}
