/*
 * Sets up the process-wide application state. onCreate first builds the dependency graph and a
 * shared coroutine scope, then registers a network callback, an activity watcher and several
 * startup tasks that read from them. Network handles reported by ConnectivityManager are kept in a
 * shared set. When that set goes from empty to non-empty, the app checks credentials and runs a
 * full sync on the shared scope. The night-mode preference is applied once, blocking, during
 * onCreate, and after that it is followed as a flow.
 */
package com.jalmenia.settlements

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import com.google.android.gms.ads.MobileAds
import com.jalmenia.settlements.di.AppComponent
import com.jalmenia.settlements.di.DaggerAppComponent
import com.jalmenia.settlements.di.modules.AppModule
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onFailure
import com.jalmenia.settlements.ui.base.BaseActivity
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class App : Application(), Configuration.Provider {

    companion object {

        private const val LOG_TAG = "App"

        lateinit var appComponent: AppComponent
            private set

        lateinit var appScope: CoroutineScope
            private set

        /**
         * Handles of the networks currently reported as available. Internet counts as available
         * exactly when this set is non-empty.
         */
        private val networks: MutableSet<Long> = mutableSetOf()

        private val _internetAvailable: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * Read-only view of _internetAvailable. Values arrive through postValue, so observers get
         * them on the main thread, and rapid posts may be merged into the latest one.
         */
        val internetAvailable: LiveData<Boolean> = _internetAvailable
    }

    private lateinit var activityWatcher: ActivityWatcher

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {

            super.onAvailable(network)

            addNetwork(network)
        }

        override fun onLost(network: Network) {

            super.onLost(network)

            removeNetwork(network)
        }
    }

    private fun addNetwork(network: Network) {

        // The state is captured before the add so a transition can be detected. For example, an
        // empty set plus one handle gives wasAvailable false and isAvailable true, which starts
        // the sync.
        val wasAvailable = networkAvailable()

        networks.add(network.networkHandle)

        onInternetStatusChanged(wasAvailable)
    }

    private fun removeNetwork(network: Network) {

        networks.remove(network.networkHandle)

        // Relies on the default wasAvailable of true, so losing a network never starts a sync.
        onInternetStatusChanged()
    }

    /**
     * Posts the current status on every call, even when it did not change, such as when a second
     * network appears while one is already up.
     */
    private fun onInternetStatusChanged(wasAvailable: Boolean = true) {

        val isAvailable = networkAvailable()

        _internetAvailable.postValue(isAvailable)

        // Sync only when the connection has just come back
        if (!wasAvailable && isAvailable) {

            appScope.launch {

                // Any throwable from the credentials check ends the coroutine before the full sync
                // runs.
                try {
                    appComponent.providePreferences().checkCredentialsExist()
                } catch (refreshNotExistException: Throwable) {
                    return@launch
                }

                try {
                    appComponent.provideFullSyncUseCase().execute()
                } catch (err: Throwable) {
                }
            }
        }
    }

    private fun networkAvailable(): Boolean {

        return networks.isNotEmpty()
    }

    /**
     * Both getters delegate to activityWatcher, so they can only be used after onCreate has
     * assigned it.
     */
    val currentActivity get() = activityWatcher.currentActivity

    val liveActivities get() = activityWatcher.liveActivities

    override fun onCreate() {

        super.onCreate()

        // The scope and the component are created first because the network callback, the startup
        // tasks and getWorkManagerConfiguration all read them.
        appScope = createAppScope()

        appComponent = buildAppComponent()

        val preferences = appComponent.providePreferences()

        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkRequest = NetworkRequest.Builder().build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        activityWatcher = ActivityWatcher(preferences)

        registerActivityLifecycleCallbacks(activityWatcher)

        countAppLaunch()

        observeNightModePreference()

        checkPurchases()

        initAdMob()

        initAppMetrica()

        // These steps run one after another: the gift flag is set to true before the deep link
        // parameters are saved.
        appScope.launch {

            appComponent.provideSetNeedToShowGiftThisTimeUseCase().execute(true)

            appComponent.provideSaveDeepLinkParametersUseCase().execute()
        }

        appComponent.provideFreePremiumNotificationWorkerManager().enqueueFreePremiumNotification()
    }

    private fun createAppScope(): CoroutineScope {

        val coroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->

            Logger.e(LOG_TAG, exception)
        }

        // SupervisorJob keeps one failed child from cancelling the others, and the handler logs
        // any uncaught failure. Children run on the main thread. GlobalScope adds only its empty
        // context.
        return GlobalScope + SupervisorJob() + coroutineExceptionHandler + Dispatchers.Main
    }

    private fun checkPurchases() {

        val hepuc = appComponent.provideHandleExistingPurchasesUseCase()

        // Runs on GlobalScope rather than appScope. Failures returned by the use case are logged,
        // and thrown ones are caught here.
        GlobalScope.launch {
            try {
                hepuc.execute().onFailure {
                    Logger.e(LOG_TAG, it.err)
                }
            } catch (t: Throwable) {
            }
        }
    }

    private fun buildAppComponent(): AppComponent {

        return DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    private fun countAppLaunch() {

        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->

            Logger.e(LOG_TAG, throwable)
        }

        val noteAppLaunchedUseCase = appComponent.provideNoteAppLaunchedUseCase()

        // The handler only sees thrown exceptions. Failures returned as values are logged through
        // onFailure.
        GlobalScope.launch(exceptionHandler) {

            noteAppLaunchedUseCase.execute().onFailure {

                Logger.e(LOG_TAG, it.err)
            }
        }
    }

    private fun setupStrictMode() {

        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )

        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    private fun observeNightModePreference() {

        val preferences = appComponent.providePreferences()

        // Blocks the main thread until the preference flow emits its first value, so the mode is
        // set before onCreate returns. A null value counts as off.
        setupNightModeInternal(runBlocking {
            preferences.isNightModeEnabled.first() ?: false
        })

        // The collector re-applies the mode on every emission, including that first value again.
        appScope.launch {

            preferences.isNightModeEnabled.collect {

                setupNightModeInternal(it ?: false)
            }
        }
    }

    fun setupNightModeInternal(nightModeOn: Boolean) {

        val nightMode = if (nightModeOn) {

            AppCompatDelegate.MODE_NIGHT_YES
        } else {

            AppCompatDelegate.MODE_NIGHT_NO
        }

        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * WorkManager asks for this configuration. It reads appComponent, so it depends on onCreate
     * having built it.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(
                appComponent.provideCommonWorkerFactory()
            )
            .build()
    }

    /**
     * Finishes every live activity, rebuilds the component so later lookups get new instances,
     * then launches the package's launcher activity. appScope and its collectors keep running.
     */
    fun forceRestart() {

        liveActivities.forEach {

            it.finish()
        }

        appComponent = buildAppComponent()

        startActivity(packageManager.getLaunchIntentForPackage("com.jalmenia.settlements"))
    }

    /**
     * Does nothing when there is no current activity or when it is not a BaseActivity.
     */
    fun showDialog(title: String, message: String) {

        val current = currentActivity

        if (current is BaseActivity) {

            current.showMessage(title, message)
        }
    }

    private fun initAdMob() {

        MobileAds.initialize(this)
    }

    private fun initAppMetrica() {

        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()

        YandexMetrica.activate(applicationContext, config)

        // Auto tracking is enabled only after activate has received the config.
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
