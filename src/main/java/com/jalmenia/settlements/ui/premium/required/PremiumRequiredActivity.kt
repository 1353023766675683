/*
 * Full-screen prompt shown when premium is required. It always offers premium options, and offers
 * watching an ad and signing up only when the caller's intent flags ask. The user's choice goes
 * back through setResult: RESULT_OK carries EXTRA_SHOW_AD and EXTRA_SIGN_UP, while closing gives
 * RESULT_CANCELED with no data. The background is a blurred snapshot of the activity below, held
 * in snapshot and recycled when this activity finishes.
 */
package com.jalmenia.settlements.ui.premium.required

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Themes
import com.jalmenia.settlements.arch.Flows
import com.jalmenia.settlements.ui.NoThemeOverride
import com.jalmenia.settlements.ui.SnapshotProducer
import com.jalmenia.settlements.ui.base.BaseActivity
import jp.wasabeef.glide.transformations.BlurTransformation

class PremiumRequiredActivity : BaseActivity(), NoThemeOverride {

    private val preferences by lazy {
        App.appComponent.providePreferences()
    }

    /**
     * Owned by this activity; it is null when no snapshot could be made.
     */
    private var snapshot: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_premium_required)

        // Inflates the content through a ContextThemeWrapper built from the stored theme
        // preference, so it follows the chosen theme rather than the activity's own. It is
        // attached directly into the container.
        LayoutInflater
            .from(
                ContextThemeWrapper(
                    this,
                    Themes.resolveAndroidThemeId(Flows.blockingFirst(preferences.theme))
                )
            )
            .inflate(
                R.layout.include_premium_required,
                findViewById<FrameLayout>(R.id.container),
                true
            )

        val groupAd: Group = findViewById(R.id.group_ad)
        // A missing extra reads as false, so the ad and sign-up groups stay hidden unless
        // getIntent asked for them.
        groupAd.visibility = if (intent.getBooleanExtra(EXTRA_PROPOSE_SHOW_AD, false))
            View.VISIBLE
        else View.GONE

        val groupSignUp: Group = findViewById(R.id.group_sign_up)
        groupSignUp.visibility = if (intent.getBooleanExtra(EXTRA_PROPOSE_SIGN_UP, false))
            View.VISIBLE
        else View.GONE

        // The three buttons map to (showAd, signUp) as (false, false), (true, false) and (false,
        // true); both flags are never true together.
        findViewById<MaterialButton>(R.id.btn_see_premium_options)
            .setOnClickListener { setResultOk(false, false) }

        findViewById<MaterialButton>(R.id.btn_see_ad)
            .setOnClickListener { setResultOk(true, false) }

        findViewById<MaterialButton>(R.id.btn_sign_up)
            .setOnClickListener { setResultOk(false, true) }

        findViewById<ImageView>(R.id.btn_close)
            .setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }

        // Use a blurred snapshot of the activity underneath as the background
        (application as? App)?.let { currentApp ->
            snapshot = currentApp.liveActivities
                .getOrNull(currentApp.liveActivities.size - 2)
                ?.let { it as? SnapshotProducer }
                ?.makeSnapshot()
                ?.also { snapshot -> makeBlurredBackground(snapshot) }
        }
    }

    private fun setResultOk(showAd: Boolean, signUp: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_SHOW_AD, showAd)
        intent.putExtra(EXTRA_SIGN_UP, signUp)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Frees the bitmap as soon as the finishing activity stops instead of waiting for
        // onDestroy.
        if (isFinishing) {
            snapshot?.recycle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        snapshot?.recycle()
    }

    /**
     * Runs only when a live activity sits second from the end of the list, is a SnapshotProducer,
     * and returns a bitmap; otherwise no background is set. It blurs with radius 5 and cross-fades
     * in over 200 ms.
     */
    private fun makeBlurredBackground(snapshot: Bitmap) {
        Glide
            .with(this)
            .load(snapshot)
            .transform(BlurTransformation(5))
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(findViewById<ImageView>(R.id.imv_blurred_background))
    }

    companion object {

        const val EXTRA_SHOW_AD = "show_ad"
        const val EXTRA_SIGN_UP = "sign_up"

        private const val EXTRA_PROPOSE_SHOW_AD = "propose_show_ad"
        private const val EXTRA_PROPOSE_SIGN_UP = "propose_show_sign_up"

        /**
         * Both options default to false, so a bare call shows only the premium-options and close
         * buttons.
         */
        fun getIntent(
            context: Context,
            proposeShowAd: Boolean = false,
            proposeSignUp: Boolean = false
        ): Intent {
            return Intent(context, PremiumRequiredActivity::class.java).apply {
                putExtra(EXTRA_PROPOSE_SHOW_AD, proposeShowAd)
                putExtra(EXTRA_PROPOSE_SIGN_UP, proposeSignUp)
            }
        }
    }

}
