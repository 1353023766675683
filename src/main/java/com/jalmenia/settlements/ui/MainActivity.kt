/*
 * Hosts the app's single navigation graph and side drawer, and acts as the hub that turns
 * MainViewModel events into navigation, dialogs, ads, review prompts, update checks and sign-in.
 * onCreate builds the views first, then the NavController, then the LiveData observers, and only
 * after that handles the launch intent, dynamic links, a pending theme-change reveal, ads and the
 * daily currency refresh. Requests from other screens (show an ad, change the sign-in start page)
 * come in through the implemented interfaces, go to the view model, and return as events that the
 * observers handle. Ad results go back to shared view models. A theme change survives recreate()
 * through a parcelled ThemeChangeInfo that holds a snapshot bitmap for a circular reveal.
 */
package com.jalmenia.settlements.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.jalmenia.settlements.App
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Snapshots
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.clock.DefaultClock
import com.jalmenia.settlements.createRateUsIntent
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.LaunchDirections
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.model.info.Info
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.service.CurrencyUpdaterService
import com.jalmenia.settlements.ui.base.BaseActivity
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsFragmentArgs
import com.jalmenia.settlements.ui.info.info_list.InfoListFragmentArgs
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserDialogArgs
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragmentArgs
import com.jalmenia.settlements.ui.signin.SignInActivity
import com.jalmenia.settlements.ui.signin.SignInCallback
import com.jalmenia.settlements.ui.user.UserFragmentArgs

import java.util.concurrent.TimeUnit
import kotlin.math.max

class MainActivity : BaseActivity(), SignInCallback, ThemeCallback, SnapshotProducer, AdManager, MainNavigator {

    /**
     * Top-level destinations show the drawer icon instead of Up. infoListFragment counts as top
     * level only when it was not opened from another infoListFragment, which matches
     * isAtTopDestination, so a nested info list gets an Up arrow.
     */
    fun provideAppbarConfiguration(): AppBarConfiguration {
        val topLevelDestinationsBase = mutableSetOf(
                R.id.mySettlementsFragment,
                R.id.groupsFragment,
                R.id.archiveFragment,
                R.id.settingsFragment,
                R.id.myExpensesFragment
        )
        // The isInitialized check lets this be called before setupMainNavigation has assigned
        // navController. In that case infoListFragment is treated as top level.
        if (!this::navController.isInitialized
                || navController.previousBackStackEntry?.destination?.id != R.id.infoListFragment) {
            topLevelDestinationsBase.add(R.id.infoListFragment)
        }
        return AppBarConfiguration.Builder(topLevelDestinationsBase)
                .setDrawerLayout(findViewById(R.id.drawer_layout))
                .build()
    }

    /**
     * Built on first access with the app component's factory and scoped to this activity through
     * ViewModelProviders, so the same instance outlives recreate() after a theme change.
     */
    internal val viewModel by lazy {
        App.appComponent.provideCommonVMFactory().let {
            ViewModelProviders.of(this, it).get(MainViewModel::class.java)
        }
    }
    /**
     * Assigned in setupMainNavigation. Members that may run earlier check isInitialized first; any
     * other early read would throw.
     */
    internal lateinit var navController: NavController

    /**
     * Holds at most one progress dialog. showProgressDialog replaces it, and hideProgressDialog
     * and onDestroy clear it.
     */
    private var progressDialog: Dialog? = null
    /**
     * Created on the main looper in onCreate and used only for the back-press exit timer.
     */
    private lateinit var uiHandler: Handler

    /**
     * True between the first back press on a top-level destination and either the timeout or a
     * second press, which finishes the activity.
     */
    private var pressedBackAtTopDestination: Boolean = false
    /**
     * Posted with BACK_PRESS_EXIT_DELAY so that the "press again" window expires.
     */
    private val resetBackPressCallback = Runnable { pressedBackAtTopDestination = false }

    /**
     * Assigned in initAds, which onCreate calls, and read by the showInterstitialAdEvent observer.
     */
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Replaced by each call to loadNextRewardedAd, so the observer always shows the most recently
     * created instance.
     */
    private lateinit var rewardedAd: RewardedAd

    /**
     * Passed to rewardedAd.show. Earning the reward and failing to show both report onAdShowed to
     * RewardedAdSharedViewModel, so the waiting screen continues in either case. Closing the ad
     * prepares a new RewardedAd for the next request.
     */
    private val rewardedAdCallback = object : RewardedAdCallback() {
        override fun onUserEarnedReward(reward: RewardItem) {
            ViewModelProviders.of(this@MainActivity).get(RewardedAdSharedViewModel::class.java).onAdShowed()
        }

        override fun onRewardedAdFailedToShow(errorCode: Int) {
            ViewModelProviders.of(this@MainActivity).get(RewardedAdSharedViewModel::class.java).onAdShowed()
        }

        override fun onRewardedAdClosed() {
            loadNextRewardedAd()
        }
    }

    /**
     * Non-null only after onThemeChanged. It is written to the saved state before recreate() and
     * read back by checkThemeChanged in the new instance.
     */
    private var themeChangeInfo: ThemeChangeInfo? = null

    /**
     * The order matters: the layout must exist before initUI and setupMainNavigation look up
     * views, and navController must be set before the observers and handleNavIntent navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiHandler = Handler(mainLooper)
        setContentView(R.layout.activity_main)
        initUI()
        setupMainNavigation()
        observeViewModel(this)
        observeBaseViewModel(this, viewModel)

        val defaultLaunchIntent = intent
        // The view model is told the launch was handled only when the intent itself caused
        // navigation.
        if (handleNavIntent(defaultLaunchIntent)) {
            viewModel.onLaunchHandled()
        }
        catchDynamicLinks(defaultLaunchIntent)
        // Reads the ThemeChangeInfo that onSaveInstanceState stored before the theme-driven
        // recreate().
        checkThemeChanged(savedInstanceState)
        initAds()
        // FcmTokenLogger receives the outcome of the token fetch.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenLogger)
        updateCurrenciesIfNeed()
    }

    /**
     * Starts the currency updater at most once per 24 hours. For example, a last update 30 hours
     * ago passes the check, while one 10 hours ago does nothing. The time is stored as soon as the
     * service is started, not when it finishes.
     */
    private fun updateCurrenciesIfNeed() {
        val prefs = App.appComponent.providePreferences()
        val lastUpdateTime = prefs.lastCurrencyUpdateDate
        if (DefaultClock.now() - lastUpdateTime >= TimeUnit.HOURS.toMillis(24)) {
            ContextCompat.startForegroundService(this, CurrencyUpdaterService.newIntent(this))
            prefs.lastCurrencyUpdateDate = DefaultClock.now()
        }
    }

    /**
     * Runs on every resume. If an immediate update was already in progress (for example, the user
     * left the app during it), the update flow is resumed. Its result arrives in onActivityResult
     * under RC_UPDATE.
     */
    override fun onResume() {
        super.onResume()
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RC_UPDATE
                )
            }
        }
    }

    /**
     * Only RC_UPDATE is handled here. A result other than RESULT_OK, including a cancel, records a
     * refusal time in the view model; RESULT_OK clears it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                viewModel.setRefuseTime()
            } else {
                viewModel.setNotRefused()
            }
        }
    }

    /**
     * Triggered by the needToCheckForUpdate observer. Whether to start a flow is decided by
     * UpdateInfoListener once the update info arrives.
     */
    private fun checkForUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(this, appUpdateManager))
    }

    /**
     * Initializes the ads SDK, loads the first interstitial and prepares the first rewarded ad, so
     * both can be shown later from view model events.
     */
    private fun initAds() {
        MobileAds.initialize(this)

        interstitialAd = InterstitialAd(this)
        val adRequest = AdRequest.Builder().build()
        interstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        interstitialAd.loadAd(adRequest)
        // After an interstitial closes, the next one is loaded straight away and
        // InterstitialAdSharedViewModel is notified so the caller can continue.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                interstitialAd.loadAd(AdRequest.Builder().build())
                ViewModelProviders.of(this@MainActivity).get(InterstitialAdSharedViewModel::class.java).onAdShowed()
            }
        }
        loadNextRewardedAd()
    }

    /**
     * The load callbacks are empty. Readiness is checked later through rewardedAd.isLoaded in the
     * showRewardedAdEvent observer.
     */
    private fun loadNextRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        rewardedAd = RewardedAd(this, getString(R.string.rewarded_ad_unit_id))
        rewardedAd.loadAd(adRequest, object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
            }
        })
    }

    /**
     * Unlike onCreate, the result of handleNavIntent is ignored here and onLaunchHandled is not
     * called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        catchDynamicLinks(intent)
        handleNavIntent(intent)
    }

    /**
     * The toolbar home button goes through onBackPressed so that it follows the same two-press
     * exit rule. super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: on mySettlementsFragment the first press shows a toast and arms the flag. A second
     * press within 2500 ms finishes the activity. Otherwise the posted runnable clears the flag
     * and the next press shows the toast again.
     */
    override fun onBackPressed() {
        if (isAtTopDestination()) {
            if (pressedBackAtTopDestination) finish() else {
                pressedBackAtTopDestination = true
                Toast.makeText(this, R.string.press_again_to_exit_app, Toast.LENGTH_SHORT).show()
                // Removing the earlier callback first leaves only one pending reset, so the 2500
                // ms window always counts from the latest press.
                uiHandler.removeCallbacks(resetBackPressCallback)
                uiHandler.postDelayed(resetBackPressCallback, BACK_PRESS_EXIT_DELAY)
            }
        } else {
            // Leaving a non-top screen disarms the exit, so reaching a top-level screen always
            // starts a fresh two-press sequence.
            pressedBackAtTopDestination = false
            uiHandler.removeCallbacks(resetBackPressCallback)
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null when no theme change is pending, in which case checkThemeChanged does nothing.
        outState.putParcelable(EXTRA_STATE_THEME_CHANGE_INFO, themeChangeInfo)
    }

    override fun onDestroy() {
        // Drops the pending reset so it cannot run after destruction. The dialog is dismissed so
        // its window does not outlive the activity.
        uiHandler.removeCallbacks(resetBackPressCallback)
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * The header is looked up again on every access rather than cached. Index 0 is the first
     * header view of the drawer.
     */
    private val headerView get() = findViewById<NavigationView>(R.id.nv_main_navigation).getHeaderView(0)

    private val premiumViewGroup get() = headerView?.findViewById<View>(R.id.group_premium)
    private val premiumClickView get() = headerView?.findViewById<View>(R.id.view_premium_desc_background)

    internal val syncImageView get() = headerView?.findViewById<ImageView>(R.id.btn_sync)
    internal val avatarImageView get() = headerView?.findViewById<ImageView>(R.id.civ_avatar)
    internal val headerTitleTextView get() = headerView?.findViewById<TextView>(R.id.tv_nav_title)
    private val headerEmailTextView get() = headerView?.findViewById<TextView>(R.id.tv_email)
    private val headerPremiumTrialTimeTextView get() = headerView?.findViewById<TextView>(R.id.tv_premium_trial_time)

    /**
     * Wires the drawer header clicks to view model calls. Most of them close the drawer first; the
     * sync button leaves it open.
     */
    private fun initUI() {
        headerTitleTextView?.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            viewModel.onHeaderTitleClicked()
        }
        avatarImageView?.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            viewModel.onHeaderAvatarClicked()
        }
        syncImageView?.setOnClickListener {
            viewModel.onSyncImageClicked()
        }
        premiumClickView?.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            viewModel.onLearnAboutPremiumFeaturesClicked()
        }
        with(findViewById<NavigationView>(R.id.nv_main_navigation)) {
            val layoutParams = layoutParams
            val point = Point()
            // Integer division happens before multiplying: a width of 1080 gives 1080 / 6 * 5 =
            // 900, and 1085 gives 180 * 5 = 900 as well.
            windowManager.defaultDisplay.getSize(point)
            // the drawer takes five sixths of the screen width
            layoutParams.width = point.x / 6 * 5
        }
    }

    /**
     * NavigationUI handles drawer items whose ids match destinations. The three items given below
     * get their own listeners, which return true to consume the click so NavigationUI does not try
     * to navigate for them.
     */
    private fun setupMainNavigation() {
        navController = Navigation.findNavController(this, R.id.main_nav_host_fragment)
        val navView = findViewById<NavigationView>(R.id.nv_main_navigation)
        NavigationUI.setupWithNavController(navView, navController)
        navView.menu.findItem(R.id.infoFragment)?.setOnMenuItemClickListener {
            viewModel.onInfoItemClicked()
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            true
        }
        navView.menu.findItem(R.id.action_rate_us)?.setOnMenuItemClickListener {
            viewModel.onRateUsClicked()
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            true
        }
        navView.menu.findItem(R.id.action_contact_us)?.setOnMenuItemClickListener {
            viewModel.onContactUsClicked()
            findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
            true
        }
    }

    /**
     * Uses the same set of destinations as provideAppbarConfiguration. An infoListFragment opened
     * from another infoListFragment is not top level, so back pops it instead of starting the exit
     * prompt.
     */
    private fun isAtTopDestination(): Boolean {
        return (navController.currentDestination?.id == R.id.mySettlementsFragment
                || navController.currentDestination?.id == R.id.groupsFragment
                || navController.currentDestination?.id == R.id.archiveFragment
                || navController.currentDestination?.id == R.id.settingsFragment
                || navController.currentDestination?.id == R.id.myExpensesFragment
                || navController.currentDestination?.id == R.id.infoListFragment)
                && navController.previousBackStackEntry?.destination?.id != R.id.infoListFragment
    }

    /**
     * Connects every view model stream to UI work. Some events also report back
     * (onNavigatedToJoinGroup, onNavigatedToSyncUser) once navigation is done.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.versionName.observeSafe(lifecycleOwner) {
            findViewById<TextView>(R.id.tv_version)
                    .text = getString(R.string.format_version, it)
        }
        viewModel.error.observeSafe(lifecycleOwner) {
            toastError(it)
        }
        viewModel.needToCheckForUpdate.observeSafe(lifecycleOwner) {
            if (it) {
                checkForUpdate()
            }
        }
        viewModel.canShowTutorial.observeSafe(lifecycleOwner) {
            ViewModelProviders.of(this).get(CanShowTutorialSharedViewModel::class.java)
                    .setCanShowTutorial(it)
        }
        // A null status means signed out, which hides the sync button and the premium block. The
        // rest is handled by a new UserStatusObserver built for each emission.
        viewModel.userStatus.observe(lifecycleOwner) { status ->
            val signedIn = status != null
            syncImageView?.isVisible = signedIn
            premiumViewGroup?.isVisible = signedIn
            UserStatusObserver(this, lifecycleOwner)(status)
        }
        // A blank email hides the field and clears its text, so an old address is not left behind.
        viewModel.userEmail.observeSafe(lifecycleOwner) { email ->
            headerEmailTextView?.also { it ->
                if (email!!.isNotBlank()) {
                    it.text = email
                    it.isVisible = true

                } else {
                    it.text = ""
                    it.isVisible = false
                }
            }
        }
        // Days are computed as whole days plus one, so 1 ms left shows 1 day and 36 hours shows 2.
        // A value of zero or less hides the label.
        viewModel.trialLeftTime.observeSafe(lifecycleOwner) { timeMillis ->
            headerPremiumTrialTimeTextView?.also {
                if (timeMillis > 0) {
                    it.isVisible = true
                    val days = timeMillis / TimeUnit.DAYS.toMillis(1) + 1
                    val freeForDaysFormat = baseContext.getString(R.string.free_for_show_time)
                    val text = String.format(freeForDaysFormat, days.toString())
                    it.text = text
                } else {
                    it.text = ""
                    it.isVisible = false
                }
            }
        }
        // The graph is inflated fresh and given the start destination chosen by the view model.
        // setGraph then replaces the current graph and back stack with it.
        viewModel.launchDirection.observeSafe(lifecycleOwner) {
            navController.navInflater.inflate(R.navigation.main_graph).apply {
                startDestination = when (it) {
                    LaunchDirections.INTRO -> R.id.introHostFragment
                    LaunchDirections.MY_SETTLEMENTS -> R.id.mySettlementsFragment
                }
            }
                    .also(navController::setGraph)
        }
        viewModel.moveToSignInEvent.observe(lifecycleOwner) {
            navController.navigate(R.id.signInGraph)
        }
        // Joining a group opens the group screen with NO_ID and only the sync id set.
        viewModel.navigateToJoinGroupEvent.observeSafe(lifecycleOwner) {
            val groupSettlementsFragmentArgs = GroupSettlementsFragmentArgs.Builder(NO_ID)
                    .setGroupSyncId(it)
                    .build()
                    .toBundle()
            navController.navigate(R.id.syncGroup, groupSettlementsFragmentArgs)
            viewModel.onNavigatedToJoinGroup()
        }
        viewModel.navigateToSyncPVUserEvent.observeSafe(lifecycleOwner) {
            val args = SyncPVUserDialogArgs.Builder(it!!)
                    .build()
                    .toBundle()
            navController.navigate(R.id.syncPVUser, args)
            viewModel.onNavigatedToSyncUser()
        }
        viewModel.navigateToBuyPremiumEvent.observe(lifecycleOwner) {
            navController.navigateSafely(R.id.buyPremium)
        }
        viewModel.navigateToInfoListEvent.observeSafe(lifecycleOwner) {
            val args = InfoListFragmentArgs.Builder(it).build().toBundle()
            navController.navigateSafely(R.id.viewInfoList, args)
        }
        viewModel.navigateToMyself.observeSafe(lifecycleOwner) {
            val args = UserFragmentArgs.Builder().apply {
                setPersonId(it.first)
                setIsFriend(it.second)
            }.build().toBundle()
            navController.navigateSafely(R.id.moveToPUser, args)
        }
        // createRateUsIntent can return null, in which case nothing is started.
        viewModel.rateUsEvent.observe(lifecycleOwner) {
            val intent = createRateUsIntent()
            if (intent != null) {
                startActivity(intent)
            }
        }
        // When no interstitial is loaded, the shared view model is told at once that the ad was
        // shown, so the requesting screen does not wait.
        viewModel.showInterstitialAdEvent.observeSafe(lifecycleOwner) {
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
            } else {
                ViewModelProviders.of(this).get(InterstitialAdSharedViewModel::class.java).onAdShowed()
            }
        }
        viewModel.showRewardedAdEvent.observeSafe(lifecycleOwner) {
            if (rewardedAd.isLoaded) {
                rewardedAd.show(this, rewardedAdCallback)
            } else {
                ViewModelProviders.of(this).get(RewardedAdSharedViewModel::class.java).onAdShowed()
            }
        }
        viewModel.showSignInDialog.observeSafe(lifecycleOwner) {
            showSignInDialog()
        }
        // ReviewFlowTrigger handles each review request.
        viewModel.askForReviewEvent.observeSafe(lifecycleOwner, ReviewFlowTrigger(this, lifecycleOwner))
        // The event carries a string resource id; its text is parsed as the URI for ACTION_SENDTO
        // and offered through a chooser.
        viewModel.navigateToSendEmailEvent.observeSafe(lifecycleOwner) {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(getString(it))
            startActivity(Intent.createChooser(emailIntent, getString(R.string.support)))
        }
        viewModel.navigateToGiftDialog.observeSafe(lifecycleOwner) {
            navController.navigateSafely(R.id.action_global_giftPremiumDialogFragment)
        }
        // The sign-in graph's start destination is switched to the Gmail sign-up screen before
        // SignInActivity starts. resetSignInGraphStartDestination restores the default.
        viewModel.moveToSignUp.observeSafe(lifecycleOwner) {
            setSignInGraphStartDestination(R.id.signUpThroughGmailFragment)
            Intent(this, SignInActivity::class.java)
                    .also {
                        startActivityForResult(it, RC_SIGN_IN)
                    }
        }
    }

    /**
     * Any previous dialog is cancelled before the new one is shown. The cancel listener runs
     * doOnCancelled only when the dialog is cancellable, and because hideProgressDialog also calls
     * cancel(), hiding a cancellable dialog runs doOnCancelled too.
     */
    fun showProgressDialog(message: String = getString(R.string.loading),
                           cancellable: Boolean = false,
                           doOnCancelled: (() -> Unit)? = null) {
        progressDialog?.cancel()
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_progress)
            findViewById<TextView>(R.id.tv_message).text = message
            setCancelable(cancellable)
            setOnCancelListener {
                if (cancellable) {
                    doOnCancelled?.invoke()
                }
            }
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * The listeners are bound to this activity. When no link is attached, the result or its link
     * is null and nothing is forwarded to the view model.
     */
    private fun catchDynamicLinks(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) {
                    val deepLink = it?.link
                    Logger.d(LOG_TAG, "Caught a dynamic link: $deepLink")
                    deepLink?.toString()?.also {
                        viewModel.onDynamicLinkCaught(it)
                    }
                }
                .addOnFailureListener(this) {
                    Logger.d(LOG_TAG, "Failed to get a dynamic link: $it")
                }
    }

    /**
     * The sign-up flag is checked first and takes priority over nav data. Nav data opens
     * PTransaction, GTransaction or Group details; any other Parcelable, or none at all, returns
     * false.
     */
    private fun handleNavIntent(intent: Intent): Boolean {
        if (intent.getBooleanExtra(EXTRA_TO_SIGN_UP, false)) {
            viewModel.onSignUpIntent()
            return true // the intent was handled
        }

        val navData = intent.getParcelableExtra<Parcelable>(ARG_NAV_DATA)
        if (navData != null) {
            when (navData) {
                is PTransaction -> {
                    val args = PTransactionDetailsFragmentArgs.Builder()
                            .setTransactionId(navData.id)
                            .build()
                            .toBundle()
                    navController.navigateSafely(R.id.viewPTransaction, args)
                    return true
                }
                is GTransaction -> {
                    val args = GTransactionDetailsFragmentArgs.Builder()
                            .setTransactionId(navData.id)
                            .build()
                            .toBundle()
                    navController.navigateSafely(R.id.viewGTransaction, args)
                    return true
                }
                is Group -> {
                    val args = GroupSettlementsFragmentArgs.Builder(navData.id)
                            .build()
                            .toBundle()
                    navController.navigateSafely(R.id.viewGroup, args)
                    return true
                }
            }
        }
        return false
    }

    /**
     * OK closes the drawer and passes on to the view model. Cancel only dismisses the dialog.
     */
    private fun showSignInDialog() {
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.sign_in)
                .setMessage(R.string.sign_in_for_sync)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    findViewById<DrawerLayout>(R.id.drawer_layout)
                            .closeDrawer(findViewById<NavigationView>(R.id.nv_main_navigation))
                    dialog.dismiss()
                    viewModel.onSignInOkClicked()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    /**
     * Pops back to the screen that asked for sign-in. When nothing can be popped, it navigates to
     * main_graph instead. It returns true either way.
     */
    override fun onSignInSuccess(): Boolean {
        if (navController.popBackStack()) {
            return true
        } else {
            navController.navigate(R.id.main_graph)
            return true
        }
    }

    override fun onSignInFailure(): Boolean {
        return false
    }

    /**
     * Captures the drawer layout as a bitmap before recreate(). The coordinates stay null, so the
     * reveal later starts from the centre.
     */
    override fun onThemeChanged(newTheme: Theme) {
        val snapshot = Snapshots.make(findViewById<DrawerLayout>(R.id.drawer_layout))
        themeChangeInfo = ThemeChangeInfo(true, null, null, snapshot)
        recreate()
    }

    /**
     * Runs in the recreated activity. The default window transition is suppressed, the old
     * snapshot is shown as the background behind the hidden content, and the new content is
     * revealed over it. The background is cleared when the animation ends.
     */
    private fun checkThemeChanged(savedInstanceState: Bundle?) {
        val info = savedInstanceState?.getParcelable<ThemeChangeInfo>(EXTRA_STATE_THEME_CHANGE_INFO)

        if (info?.changed == true) {
            overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)
            info.snapshot?.also {
                findViewById<DrawerLayout>(R.id.drawer_layout)
                        .background = BitmapDrawable(resources, it)
            }
            val rootView = findViewById<LinearLayout>(R.id.fl_root)
            rootView.visibility = View.INVISIBLE
            // The reveal needs measured sizes. Before the first layout these are zero, so the
            // reveal waits for doOnNextLayout instead.
            if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
                performCircularReveal(rootView, info.absX, info.absY) {
                    findViewById<DrawerLayout>(R.id.drawer_layout)
                            .background = null
                }
            } else {
                rootView.doOnNextLayout {
                    performCircularReveal(it, info.absX, info.absY) {
                        findViewById<DrawerLayout>(R.id.drawer_layout)
                                .background = null
                    }
                }
            }
        }
    }

    /**
     * Missing centre coordinates default to the view's centre. The end radius is the larger side:
     * for a 1080x1920 view centred at (540, 960), the radius of 1920 goes past the corner distance
     * of about 1101. The view becomes visible just before start, so it appears from radius 0.
     */
    internal fun performCircularReveal(rootLayout: View, cx: Int? = null, cy: Int? = null, function: (() -> Unit)? = null) {
        ViewAnimationUtils.createCircularReveal(
                rootLayout,
                cx ?: (rootLayout.measuredWidth / 2),
                cy ?: (rootLayout.measuredHeight / 2),
                0F,
                max(rootLayout.measuredWidth, rootLayout.measuredHeight).toFloat()
        ).apply {
            duration = 1000
            doOnEnd { function?.invoke() }
        }.also {
            rootLayout.visibility = View.VISIBLE
        }.start()
    }

    /**
     * Captures the whole activity, unlike onThemeChanged, which captures only the drawer layout.
     */
    override fun makeSnapshot(): Bitmap {
        return Snapshots.make(this)
    }

    /**
     * Ads are not shown directly here. The view model emits showInterstitialAdEvent, and the
     * observer shows the ad.
     */
    override fun showInterstitialAd() {
        viewModel.onShowInterstitalAdRequested()
    }

    override fun showRewardedAd() {
        viewModel.onShowRewardedAdRequested()
    }

    /**
     * Does nothing until navController exists. It assumes sign_in_graph is a nested NavGraph node
     * of the current graph, as the cast requires.
     */
    override fun setSignInGraphStartDestination(@IdRes id: Int) {
        if (this::navController.isInitialized) {
            (navController.graph.findNode(R.id.sign_in_graph) as NavGraph).startDestination = id
        }
    }

    override fun resetSignInGraphStartDestination() {
        if (this::navController.isInitialized) {
            (navController.graph.findNode(R.id.sign_in_graph) as NavGraph).startDestination = R.id.signInFragment
        }
    }

    /**
     * Parcel layout: changed as an int, then absX, absY and snapshot, each preceded by a 1/0
     * presence flag. For example, absX null and absY 5 are written as 0, then 1, 5.
     * createFromParcel must read in exactly this order.
     */
    class ThemeChangeInfo(
            val changed: Boolean,
            val absX: Int?,
            val absY: Int?,
            val snapshot: Bitmap?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (changed) 1 else 0)
            if (absX != null) {
                parcel.writeInt(1)
                parcel.writeInt(absX)
            } else {
                parcel.writeInt(0)
            }
            if (absY != null) {
                parcel.writeInt(1)
                parcel.writeInt(absY)
            } else {
                parcel.writeInt(0)
            }
            if (snapshot != null) {
                parcel.writeInt(1)
                snapshot.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds Parcelable creators through a static CREATOR field, which the companion
         * object named CREATOR provides.
         */
        companion object CREATOR : Parcelable.Creator<ThemeChangeInfo> {
            override fun createFromParcel(parcel: Parcel): ThemeChangeInfo {
                return ThemeChangeInfo(
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<ThemeChangeInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        /**
         * getIntent writes these extras and handleNavIntent reads them.
         */
        const val ARG_NAV_DATA = "nav_data"
        const val EXTRA_TO_SIGN_UP = "extra_to_sign_up"

        private const val EXTRA_STATE_THEME_CHANGE_INFO = "theme_change_info"

        /**
         * Time delay between 2 presses "back"
         * at the top-level
         * to exit the app
         */
        private const val BACK_PRESS_EXIT_DELAY = 2500L

        private const val LOG_TAG = "MainActivity"
        private const val RC_SIGN_IN = 1461
        /**
         * The request code passed to startUpdateFlowForResult and matched in onActivityResult.
         */
        private const val RC_UPDATE = 0

        /**
         * navData may be null, which makes handleNavIntent return false unless toSignUp is true.
         */
        fun getIntent(context: Context, navData: Parcelable?, toSignUp: Boolean = false): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(ARG_NAV_DATA, navData)
                putExtra(EXTRA_TO_SIGN_UP, toSignUp)
            }
        }

    }
}
