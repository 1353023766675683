/*
 * Runs one step of a tutorial overlay as a separate activity. A caller builds the intent with
 * newIntent, passing the saved view configurations and the previous step's result, and onCreate
 * uses that result to choose what TutorialLayout shows. The layout reports user actions through
 * the TutorialCallback overrides. Each override closes the activity with RESULT_OK and a
 * TutorialResult ordinal under EXTRA_TUTORIAL_RESULT. Because results travel as ordinals, both
 * sides depend on the declaration order of TutorialResult's constants.
 */
package com.jalmenia.settlements.ui.personal.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.jalmenia.settlements.App
import com.jalmenia.settlements.Themes
import com.jalmenia.settlements.arch.Flows
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.model.TutorialResult.*
import com.jalmenia.settlements.ui.NoThemeOverride

class TutorialActivity : AppCompatActivity(), NoThemeOverride, TutorialCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(intent) {
            // If the configs extra is missing or of another type, the activity closes before
            // setResult is called, so the caller receives the default cancelled result.
            val viewConfigs = getParcelableExtra<Parcelable>(ARG_PERSISTABLE_VIEW_CONFIGS)
            if (viewConfigs == null || viewConfigs !is PersistableViewConfigs) {
                finish()
                return
            }

            val theme = Flows.blockingFirst(App.appComponent.providePreferences().theme)
            val themeId = Themes.resolveAndroidThemeId(theme)

            // The layout uses a context themed from the stored theme preference, not the
            // activity's own theme.
            val themedContext = ContextThemeWrapper(
                this@TutorialActivity,
                themeId
            )

            // The activity itself is passed as the callback, so taps and drags in the layout
            // arrive at the overrides below.
            val layout = TutorialLayout(themedContext, viewConfigs, this@TutorialActivity)
            setContentView(layout)

            // The previous result defaults to UNDEFINED when it is absent. For example, an intent
            // built after USER_ADDED shows the coin with both names, while an intent with no
            // result shows the fab. An ordinal outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            when (TutorialResult.values()[getIntExtra(
                EXTRA_TUTORIAL_RESULT,
                TutorialResult.UNDEFINED.ordinal
            )]) {

                TutorialResult.UNDEFINED -> layout.showFab()

                // Either name is null if newIntent was given null for it.
                USER_ADDED -> layout.showCoin(
                    getStringExtra(EXTRA_NAME),
                    getStringExtra(EXTRA_MY_NAME)
                )

                USER_DRAGGED_TO_MAIN, MAIN_DRAGGED_TO_USER -> layout.showTab()
                else -> Unit
            }
        }
    }

    override fun onAddUserClicked() {
        finish(ADD_USER.ordinal)
    }

    override fun onSkipClicked() {
        finish(FINISHED.ordinal)
    }

    override fun onUserDraggedToMainCoin() {
        finish(USER_DRAGGED_TO_MAIN.ordinal)
    }

    override fun onAddCategoryClicked() {
        finish(ADDED_CATEGORY.ordinal)
    }

    override fun onMainCoinDraggedToUser() {
        finish(MAIN_DRAGGED_TO_USER.ordinal)
    }

    /**
     * Wraps the ordinal in a result intent and closes the activity. For example, onSkipClicked
     * returns the FINISHED ordinal to the caller.
     */
    private fun finish(tutorialResult: Int) {
        val intent = Intent()
        intent.putExtra(EXTRA_TUTORIAL_RESULT, tutorialResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Because super is not called, the activity stays open. It can only be left through one of the
     * callbacks.
     */
    override fun onBackPressed() {
        // prevent going back via hardware button
    }

    companion object {
        const val ARG_PERSISTABLE_VIEW_CONFIGS = "com.jalmenia.settlements.ui.personal.tutorial.PERSISTABLE_VIEW_CONFIGS"

        const val EXTRA_TUTORIAL_RESULT = "com.jalmenia.settlements.ui.personal.tutorial.TUTORIAL_RESULT"
        const val EXTRA_NAME = "com.jalmenia.settlements.ui.personal.tutorial.NAME"
        const val EXTRA_MY_NAME = "com.jalmenia.settlements.ui.personal.tutorial.MY_NAME"

        /**
         * previousResult goes under the same key the activity writes its own result to, so a
         * returned ordinal can be passed straight back in for the next step. Null names are not
         * added at all.
         */
        fun newIntent(
            context: Context,
            persistableViewConfigs: PersistableViewConfigs,
            previousResult: Int,
            name: String?,
            myName: String?
        ): Intent {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra(ARG_PERSISTABLE_VIEW_CONFIGS, persistableViewConfigs)
            intent.putExtra(EXTRA_TUTORIAL_RESULT, previousResult)

            name?.let {
                intent.putExtra(EXTRA_NAME, it)
            }

            myName?.let {
                intent.putExtra(EXTRA_MY_NAME, it)
            }

            return intent
        }

    }
}
