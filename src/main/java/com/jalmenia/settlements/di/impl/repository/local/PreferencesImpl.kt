/*
 * Stores the app's settings, counters, sign-in data and premium state in one private
 * SharedPreferences file named by STORAGE_NAME, opened lazily on first use. Each setting pairs a
 * writer that edits one key and commits with apply() with a reader: a Flow built by the flowOf*
 * helpers, or a direct get* call. Credentials go through Gson as JSON, enums are stored as ids,
 * indexes or codes, and dynamic link parameters are packed into a single string. Premium state
 * rests on one expiry timestamp, which a one-second ticker re-checks so that observers see expiry
 * as time passes.
 */
package com.jalmenia.settlements.di.impl.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmenia.settlements.di.impl.repository.flowOfBoolean
import com.jalmenia.settlements.di.impl.repository.flowOfInt
import com.jalmenia.settlements.di.impl.repository.flowOfLong
import com.jalmenia.settlements.di.impl.repository.flowOfString
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseSortOrder
import com.jalmenia.settlements.model.Language
import com.jalmenia.settlements.model.SortOrder
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import com.jalmenia.settlements.model.features.PremiumStatus
import com.jalmenia.settlements.repository.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import java.util.Locale

class PreferencesImpl(
    val context: Context,
) : Preferences {

    /**
     * These strings are the key names on disk, so changing one orphans data that is already
     * stored; several differ from their constant names, and only the string counts.
     */
    private companion object {
        const val STORAGE_NAME = "settlements"
        const val KEY_NIGHT_MODE_ENABLED = "night_mode_enabled"
        const val KEY_THEME_ID = "theme_id"
        const val KEY_APP_LAUNCH_COUNT = "app_launched_count"
        const val KEY_P_USER_SCREEN_LAUNCH_COUNT_WITH_TRIAL = "user_screen_launch_count_with_trial"
        const val KEY_NEED_TO_SHOW_INTRO = "is_first_run"
        const val KEY_SHOW_PERSONAL_SETTLEMENTS_NOTIFICATIONS = "show_personal_settlements_notifications"
        const val KEY_SHOW_GROUP_SETTLEMENTS_NOTIFICATIONS = "show_group_settlements_notifications"
        const val KEY_SHOW_APP_FEATURE_NOTIFICATIONS = "show_app_feature_notifications"
        const val KEY_EDIT_MODE_TIP_SHOWN = "edit_mode_tip_shown"
        const val KEY_TRANSACTIONS_WITH_HINT_LIMIT_REACHED = "transactions_with_hint_limit_reached"
        const val KEY_CREDENTIALS = "credentials"
        const val KEY_GOOGLE_CREDENTIALS = "google_credentials"
        const val KEY_LANG_ID = "lang_id"
        const val KEY_DEFAULT_CURRENCY = "default_currency"
        const val KEY_PERSONAL_SORT_ORDER = "personal_sort_order"
        const val KEY_PERSONAL_SORT_ORDER_REVERSED = "personal_sort_order_reversed"
        const val KEY_EXPENSE_SORT_ORDER = "expense_sort_order"
        const val KEY_EXPENSE_SORT_ORDER_REVERSED = "expense_sort_order_reversed"
        const val KEY_REFUSE_TO_UPDATE_TIME = "refuse_to_update_time"
        const val KEY_LAST_DATA_IMPORT_DATE = "last_data_import_date"
        const val KEY_LAST_EXPENSE_DATA_IMPORT_DATE = "last_expense_data_import_date"
        const val KEY_LAST_CURRENCY_UPDATE_DATE = "last_currency_update_date"
        const val KEY_CURRENCY_ID = "currency_id"
        const val KEY_P_TRANSACTION_CREATED_COUNT = "key_p_transaction_created_count"
        const val KEY_G_TRANSACTION_CREATED_COUNT = "key_g_transaction_created_count"
        const val KEY_EXPENSE_TRANSACTION_CREATED_COUNT =
            "key_expense_transaction_created_count"
        const val KEY_TUTORIAL_PART = "tutorial_shown"
        const val KEY_DYNAMIC_LINK_PARAMS = "dynamic_link_params"
        const val KEY_NEED_TO_SHOW_GIFT_THIS_TIME = "need_to_show_gift_this_time"
        const val KEY_CURRENT_PURCHASE_TOKEN = "current_purchase_token"
        const val KEY_CURRENT_SKU = "current_sku"
        const val KEY_PREMIUM_USED = "premium_used"
        const val KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP = "free_premium_expire_timestamp"
        const val KEY_PREMIUM_PURCHASED = "premium_purchased"
        const val KEY_LAST_FREE_PREMIUM_NOTIFICATION_TIME = "LastFreePremiumNotificationTime"
    }

    /**
     * Built on first use and shared by both credential flows and their writers.
     */
    internal val gson by lazy { Gson() }

    /**
     * Opened lazily, so constructing the class does not touch storage; every reader and writer
     * below goes through this one instance.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Wipes every key in the file, including the per-user id associations whose keys are bare
     * numbers.
     */
    override fun clear() {
        prefs.edit().clear().apply()
    }

    override val launchCount: Flow<Int>
        get() = prefs.flowOfInt(KEY_APP_LAUNCH_COUNT, 0)

    override fun saveLaunchCount(count: Int) {
        prefs.edit().putInt(KEY_APP_LAUNCH_COUNT, count).apply()
    }

    override val pUserScreenLaunchCountWithTrial: Flow<Int>
        get() = prefs.flowOfInt(KEY_P_USER_SCREEN_LAUNCH_COUNT_WITH_TRIAL, 0)

    override fun savePUserScreenLaunchCountWithTrial(count: Int) {
        prefs.edit().putInt(KEY_P_USER_SCREEN_LAUNCH_COUNT_WITH_TRIAL, count).apply()
    }

    /**
     * Reads the JSON string under KEY_CREDENTIALS and parses it with Gson, passing null through
     * when the key is absent; the anonymous TypeToken supplies the full type to the parser.
     */
    override val credentials: Flow<Credentials?>
        get() = prefs
            .flowOfString(KEY_CREDENTIALS)
            .map { credentialsString ->
                val typeToken = object : TypeToken<Credentials>() {}
                credentialsString?.let { gson.fromJson<Credentials>(it, typeToken.type) }
            }

    /**
     * Gson turns a null argument into the text "null", which the flow above parses back to null.
     */
    override fun saveCredentials(credentials: Credentials?) {
        prefs.edit().putString(KEY_CREDENTIALS, gson.toJson(credentials)).apply()
    }

    override val googleCredentials: Flow<GoogleCredentials?>
        get() = prefs
            .flowOfString(KEY_GOOGLE_CREDENTIALS)
            .map { credentialsString ->
                val typeToken = object : TypeToken<GoogleCredentials>() {}
                credentialsString?.let { gson.fromJson<GoogleCredentials>(it, typeToken.type) }
            }

    override fun saveGoogleCredentials(credentials: GoogleCredentials?) {
        prefs.edit().putString(KEY_GOOGLE_CREDENTIALS, gson.toJson(credentials)).apply()
    }

    /**
     * Read directly, not as a flow, so each access re-checks storage and the system locale.
     */
    override val lang: Language
        get() {
            // The default of -1 means no saved choice, and an id that matches no Language also
            // falls through to the locale check below.
            val langId = prefs.getLong(KEY_LANG_ID, -1)
            var newLang = Language.values().find { it.id == langId }
            if (newLang == null) {
                // No saved language: Russian for ru/be/uk system locales, English otherwise
                val defaultLang =
                    context.resources.configuration.locale.language
                newLang = when (defaultLang) {
                    // Example: with no saved id and a system language of "uk", the result is
                    // Language.RU; with "de" it is Language.EN.
                    Locale("ru").language, Locale("be").language, Locale("uk").language -> Language.RU
                    else -> Language.EN
                }
            }
            return newLang
        }

    override fun saveLang(lang: Language) {
        prefs.edit().putLong(KEY_LANG_ID, lang.id).apply()
    }

    /**
     * A missing key reads as id 0, which Theme.fromId turns into a theme.
     */
    override val theme: Flow<Theme>
        get() = prefs
            .flowOfLong(KEY_THEME_ID, 0L)
            .map { Theme.fromId(it) }

    override suspend fun saveTheme(theme: Theme) {
        // The edit runs on the IO dispatcher, so callers on the main thread do not block on it.
        withContext(Dispatchers.IO) {
            prefs.edit().putLong(KEY_THEME_ID, theme.id).apply()
        }
    }

    override val isNightModeEnabled: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_NIGHT_MODE_ENABLED, false)

    override suspend fun setNightModeEnabled(nightMode: Boolean) {
        withContext(Dispatchers.IO) {
            prefs.edit().putBoolean(KEY_NIGHT_MODE_ENABLED, nightMode).apply()
        }
    }

    /**
     * Unlike most settings here, a plain property reading storage on every get.
     */
    override var editModeTipShown: Boolean
        get() = prefs.getBoolean(KEY_EDIT_MODE_TIP_SHOWN, false)
        set(shown) {
            prefs.edit().putBoolean(KEY_EDIT_MODE_TIP_SHOWN, shown).apply()
        }

    /**
     * Defaults to true, so a fresh install shows the intro until setNeedToShowIntro(false) is
     * saved.
     */
    override val needToShowIntro: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_NEED_TO_SHOW_INTRO, true)

    override fun setNeedToShowIntro(needToShowIntro: Boolean) {
        prefs.edit().putBoolean(KEY_NEED_TO_SHOW_INTRO, needToShowIntro).apply()
    }

    /**
     * The stored int is used as an index into SortOrder.values(), and a missing key gives index 0.
     */
    override val personalSortOrder: Flow<SortOrder>
        get() = prefs
            .flowOfInt(KEY_PERSONAL_SORT_ORDER, 0)
            .map { SortOrder.values()[it] }

    override suspend fun setPersonalSortOrder(sortOrder: SortOrder) {
        withContext(Dispatchers.IO) {
            // Stores an explicit index per constant, which the reader above takes as a position in
            // values().
            val sortOrderIndex = when (sortOrder) {
                SortOrder.BY_NAME -> 0
                SortOrder.BY_DATE -> 1
                SortOrder.SHUFFLED -> 2
            }
            prefs.edit().putInt(KEY_PERSONAL_SORT_ORDER, sortOrderIndex).apply()
        }
    }

    override val isPersonalSortOrderReversed: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_PERSONAL_SORT_ORDER_REVERSED, false)

    override suspend fun setPersonalSortOrderReversed(reversed: Boolean) {
        prefs.edit().putBoolean(KEY_PERSONAL_SORT_ORDER_REVERSED, reversed).apply()
    }

    /**
     * Same index scheme as the personal sort order, over ExpenseSortOrder.values().
     */
    override val expenseSortOrder: Flow<ExpenseSortOrder>
        get() = prefs
            .flowOfInt(KEY_EXPENSE_SORT_ORDER, 0)
            .map { ExpenseSortOrder.values()[it] }

    override suspend fun setExpenseSortOrder(expenseSortOrder: ExpenseSortOrder) {
        withContext(Dispatchers.IO) {
            val sortOrderIndex = when (expenseSortOrder) {
                ExpenseSortOrder.BY_DATE -> 0
                ExpenseSortOrder.BY_BALANCE -> 1
                ExpenseSortOrder.SHUFFLED -> 2
            }
            prefs.edit().putInt(KEY_EXPENSE_SORT_ORDER, sortOrderIndex).apply()
        }
    }

    override val isExpenseSortOrderReversed: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_EXPENSE_SORT_ORDER_REVERSED, false)

    override suspend fun setExpenseSortOrderReversed(reversed: Boolean) {
        prefs.edit().putBoolean(KEY_EXPENSE_SORT_ORDER_REVERSED, reversed).apply()
    }

    /**
     * A missing key or a code that Currency.ofCode does not know both give USD.
     */
    override val defaultCurrency: Flow<Currency>
        get() = prefs
            .flowOfString(KEY_DEFAULT_CURRENCY)
            .map { it?.let { code -> Currency.ofCode(code) } ?: Currency.USD }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * the flow then falls back to USD.
     */
    override suspend fun setDefaultCurrency(currency: Currency?) {
        withContext(Dispatchers.IO) {
            // The flow above looks the currency up by this stored code.
            prefs.edit().putString(KEY_DEFAULT_CURRENCY, currency?.code).apply()
        }
    }

    /**
     * Defaults to the ordinal of TutorialResult.UNDEFINED, so the stored value is meant to be a
     * TutorialResult ordinal.
     */
    override val tutorialShownFlow: Flow<Int>
        get() = prefs.flowOfInt(KEY_TUTORIAL_PART, TutorialResult.UNDEFINED.ordinal)

    override val tutorialShown: Int
        get() = prefs.getInt(KEY_TUTORIAL_PART, TutorialResult.UNDEFINED.ordinal)

    /**
     * Moves the blocking write onto the IO dispatcher; the blocking variant can be called where no
     * coroutine is running.
     */
    override suspend fun setTutorialShown(shown: Int) = withContext(Dispatchers.IO) {
        setTutorialShownBlocking(shown)
    }

    override fun setTutorialShownBlocking(shown: Int) = prefs
        .edit()
        .putInt(KEY_TUTORIAL_PART, shown)
        .apply()

    /**
     * The three notification switches default to true, so notifications are on until the user
     * turns them off.
     */
    override val showPersonalSettlementsNotifications: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_SHOW_PERSONAL_SETTLEMENTS_NOTIFICATIONS, true)

    override fun setShowPersonalSettlementsNotifications(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_PERSONAL_SETTLEMENTS_NOTIFICATIONS, show).apply()
    }

    override val showGroupSettlementsNotifications: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_SHOW_GROUP_SETTLEMENTS_NOTIFICATIONS, true)

    override fun setShowGroupSettlementsNotifications(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_GROUP_SETTLEMENTS_NOTIFICATIONS, show).apply()
    }

    override val showAppFeatureNotifications: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_SHOW_APP_FEATURE_NOTIFICATIONS, true)

    override fun setShowAppFeatureNotifications(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_APP_FEATURE_NOTIFICATIONS, show).apply()
    }

    /**
     * A one-way flag: the code only ever sets it to true, and only clear() resets it.
     */
    override suspend fun setTransactionsWithHintLimitReached() {
        prefs.edit().putBoolean(KEY_TRANSACTIONS_WITH_HINT_LIMIT_REACHED, true).apply()
    }

    override val isTransactionsWithHintLimitReached: Flow<Boolean>
        get() = prefs.flowOfBoolean(KEY_TRANSACTIONS_WITH_HINT_LIMIT_REACHED, false)

    /**
     * Uses the decimal text of the first id as the key and stores the second id under it, so these
     * entries share the namespace of the named keys above.
     */
    override suspend fun associateGUserIdWithPUserId(pair: Pair<Long, Long>) {
        prefs.edit()
            .putLong(pair.first.toString(), pair.second)
            .apply()
    }

    /**
     * Returns -1 when no association was saved for this id.
     */
    override fun getAssociatedPUserId(gUserId: Long): Long {
        return prefs.getLong(gUserId.toString(), -1)
    }

    override suspend fun setCurrentPurchaseToken(token: String?) = withContext(Dispatchers.IO) {
        prefs.edit().putString(KEY_CURRENT_PURCHASE_TOKEN, token).apply()
    }

    override val currentPurchaseToken: Flow<String?> get() {
        return prefs.flowOfString(KEY_CURRENT_PURCHASE_TOKEN, null)
    }

    /**
     * A missing expiry reads as 0, which is always in the past, so a user who never had premium
     * gets false.
     */
    override suspend fun isPremium(): Boolean {
        return withContext(Dispatchers.IO) {
            val expiryTimestamp = prefs.getLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, 0)
            !isExpired(expiryTimestamp)
        }
    }

    /**
     * Combines the stored expiry with a one-second ticker so the result is recomputed even when
     * storage does not change. Example: with expiry at now plus 1500 ms it reports true, and the
     * tick about two seconds later yields false. distinctUntilChanged keeps each tick from
     * re-emitting an unchanged answer, and onStart emits the current value before the first
     * combined one arrives.
     */
    override val isPremiumFlow: Flow<Boolean>
        get() = prefs.flowOfLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, 0)
            .combine(reactor(1000)) { expiryTimestamp, _ -> !isExpired(expiryTimestamp) }
            .distinctUntilChanged()
            .onStart {
                emit(isPremium())
            }

    /**
     * Strictly greater than: at exactly the expiry millisecond premium still counts as active.
     */
    private fun isExpired(expiryTimestamp: Long): Boolean {
        return System.currentTimeMillis() > expiryTimestamp
    }

    // Ticks every interval so that expiry is re-evaluated over time
    private fun reactor(interval: Long): Flow<Unit> {
        // An endless cold flow: it runs for as long as a collector holds it and stops only when
        // that collector is cancelled.
        return flow {
            while (true) {
                emit(Unit)
                delay(interval)
            }
        }
    }

    /**
     * Reads the timestamp once and derives the flag from that same value, so the two fields cannot
     * disagree. Example: a stored 0 gives isPremium false with expiryTimestamp 0.
     */
    override suspend fun getPremiumStatus(): PremiumStatus {
        return withContext(Dispatchers.IO) {
            val expiryTimestamp = prefs.getLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, 0)
            val isPremium = !isExpired(expiryTimestamp)
            PremiumStatus(
                isPremium = isPremium,
                expiryTimestamp = expiryTimestamp,
            )
        }
    }

    override fun setIsPremiumPurchased(isPurchased: Boolean) {
        prefs.edit().putBoolean(KEY_PREMIUM_PURCHASED, isPurchased).apply()
    }

    override fun getIsPremiumPurchased(): Flow<Boolean> {
        return prefs.flowOfBoolean(KEY_PREMIUM_PURCHASED, false)
    }

    /**
     * Only moves the expiry forward unless forced is true. Example: with 5000 stored, 3000 is
     * ignored, while 3000 with forced set replaces it; 8000 replaces it either way.
     */
    override suspend fun setPremiumExpiredTime(newExpirationTime: Long, forced: Boolean) {
        withContext(Dispatchers.IO) {
            val expiryTimestamp = prefs.getLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, 0)
            if (newExpirationTime > expiryTimestamp || forced) {
                prefs.edit().putLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, newExpirationTime).apply()
            }
            // Runs whether or not the timestamp changed, so any call marks premium as used.
            setPremiumUsed()
        }
    }

    override val premiumExpiredTime get() = prefs
        .flowOfLong(KEY_FREE_PREMIUM_EXPIRY_TIMESTAMP, 0)

    override suspend fun setPremiumUsed() {
        prefs.edit().putBoolean(KEY_PREMIUM_USED, true).apply()
    }

    override val isPremiumUsed: Flow<Boolean> get() {
        return prefs.flowOfBoolean(KEY_PREMIUM_USED, false)
    }

    /**
     * Stored as given; the reader returns -1 when nothing was saved.
     */
    override suspend fun setRefuseToUpdateTime(time: Long) {
        prefs.edit().putLong(KEY_REFUSE_TO_UPDATE_TIME, time).apply()
    }

    override val refuseToUpdateTime: Long get() {
        return prefs.getLong(KEY_REFUSE_TO_UPDATE_TIME, -1)
    }

    // Stored as space-separated entries, key and value joined by U+200E
    override suspend fun saveDynamicLinkParameters(parameters: Map<String, String>) {
        // Example: {"a" to "x y", "b" to "z"} is built as "a", U+200E, "x y", a space, then "b",
        // U+200E, "z" and a trailing space, which trim() removes. An empty map stores an empty
        // string.
        val stringBuilder = StringBuilder()
        for ((key, value) in parameters) {
            stringBuilder.append("$key\u200e$value ")
        }
        prefs.edit().putString(KEY_DYNAMIC_LINK_PARAMS, stringBuilder.trim().toString()).apply()
    }

    /**
     * Returns null only when the key is absent; a stored empty string gives an empty map because
     * the filter drops the single blank piece.
     */
    override fun getDynamicLinkParams(): Map<String, String>? {
        return prefs.getString(KEY_DYNAMIC_LINK_PARAMS, null)?.let {
            // An entry ends at the space before the next key and its separator, so values keep
            // their own spaces.
            it.trim()
                .split(Regex(" (?=[^ \u200e]*\u200e)"))
                .filter { entry -> entry.contains("\u200e") }
                .associate { entry ->
                    val split = entry.split("\u200e")
                    // Everything after a second U+200E in one entry is dropped, because only the
                    // first two pieces are kept.
                    split[0] to split[1]
                }
        }
    }

    override fun setNeedToShowProposeGiftThisTime(needToShow: Boolean) {
        prefs
            .edit()
            .putBoolean(KEY_NEED_TO_SHOW_GIFT_THIS_TIME, needToShow)
            .apply()
    }

    /**
     * Defaults to true until a false value is saved.
     */
    override val needToShowProposeGiftThisTime: Flow<Boolean> get() {
        return prefs
            .flowOfBoolean(KEY_NEED_TO_SHOW_GIFT_THIS_TIME, true)
    }

    override fun setCurrentSku(sku: String?) {
        prefs.edit().putString(KEY_CURRENT_SKU, sku).apply()
    }

    override val currentSku: Flow<String?> get() {
        return prefs.flowOfString(KEY_CURRENT_SKU, null)
    }

    /**
     * Reads the current count, 0 if absent, and writes it back plus one, so 3 becomes 4. This is
     * the same key that saveLaunchCount and launchCount use.
     */
    override suspend fun noteAppLaunched() {
        withContext(Dispatchers.IO) {
            val appLaunchCount = prefs.getInt(KEY_APP_LAUNCH_COUNT, 0) + 1
            prefs.edit().putInt(KEY_APP_LAUNCH_COUNT, appLaunchCount).apply()
        }
    }

    /**
     * Same read-then-write increment as noteAppLaunched, on the trial screen counter.
     */
    override suspend fun notePUserScreenLaunchedWithTrial() {
        withContext(Dispatchers.IO) {
            val appLaunchCount = prefs.getInt(KEY_P_USER_SCREEN_LAUNCH_COUNT_WITH_TRIAL, 0) + 1
            prefs.edit().putInt(KEY_P_USER_SCREEN_LAUNCH_COUNT_WITH_TRIAL, appLaunchCount).apply()
        }
    }

    /**
     * Import dates default to 0 when never set; each import kind keeps its own key.
     */
    override fun setLastDataImportDate(date: Long) {
        prefs.edit().putLong(KEY_LAST_DATA_IMPORT_DATE, date).apply()
    }

    override fun getLastDataImportDate(): Long {
        return prefs.getLong(KEY_LAST_DATA_IMPORT_DATE, 0)
    }

    override fun setLastExpenseDataImportDate(date: Long) {
        prefs.edit().putLong(KEY_LAST_EXPENSE_DATA_IMPORT_DATE, date).apply()
    }

    override fun getLastExpenseDataImportDate(): Long {
        return prefs.getLong(KEY_LAST_EXPENSE_DATA_IMPORT_DATE, 0)
    }

    /**
     * A plain property that reads and writes storage directly, with 0 meaning never updated.
     */
    override var lastCurrencyUpdateDate: Long
        get() = prefs.getLong(KEY_LAST_CURRENCY_UPDATE_DATE, 0)
        set(date) {
            prefs.edit().putLong(KEY_LAST_CURRENCY_UPDATE_DATE, date).apply()
        }

    /**
     * Counts are stored as Long and incremented in one expression: the value is read, 1 is added
     * and the result is written back.
     */
    override suspend fun notePTransactionCreated() = withContext(Dispatchers.IO) {
        prefs
            .edit()
            .putLong(KEY_P_TRANSACTION_CREATED_COUNT, prefs.getLong(KEY_P_TRANSACTION_CREATED_COUNT, 0) + 1)
            .apply()
    }

    override fun getPTransactionCreatedCount(): Long {
        return prefs.getLong(KEY_P_TRANSACTION_CREATED_COUNT, 0)
    }

    override suspend fun noteGTransactionCreated() = withContext(Dispatchers.IO) {
        prefs
            .edit()
            .putLong(KEY_G_TRANSACTION_CREATED_COUNT, prefs.getLong(KEY_G_TRANSACTION_CREATED_COUNT, 0) + 1)
            .apply()
    }

    override fun getGTransactionCreatedCount(): Long {
        return prefs.getLong(KEY_G_TRANSACTION_CREATED_COUNT, 0)
    }

    /**
     * Increments like the two counters above, but without switching to the IO dispatcher.
     */
    override suspend fun noteExpenseTransactionCreated() {
        prefs
            .edit()
            .putLong(KEY_EXPENSE_TRANSACTION_CREATED_COUNT, prefs.getLong(KEY_EXPENSE_TRANSACTION_CREATED_COUNT, 0) + 1)
            .apply()
    }

    override fun getExpenseTransactionCreatedCount(): Long {
        return prefs.getLong(KEY_EXPENSE_TRANSACTION_CREATED_COUNT, 0)
    }

    /**
     * Stored as given; the flow below emits 0 when no time was saved.
     */
    override fun setLastFreePremiumNotificationTime(date: Long) {
        prefs.edit().putLong(KEY_LAST_FREE_PREMIUM_NOTIFICATION_TIME, date).apply()
    }

    override val lastFreePremiumNotificationTime: Flow<Long> get() {
        return prefs.flowOfLong(KEY_LAST_FREE_PREMIUM_NOTIFICATION_TIME, 0)
    }
}
