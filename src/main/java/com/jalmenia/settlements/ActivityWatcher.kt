/*
 * Records each activity from creation to destruction and, on creation, applies the preferred theme
 * and language to it. The list keeps creation order, so its last entry is the newest activity
 * still alive, and only the create and destroy callbacks change it.
 */
package com.jalmenia.settlements

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jalmenia.settlements.arch.blockingFirst
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.ui.NoThemeOverride

class ActivityWatcher(private val preferences: Preferences) : Application.ActivityLifecycleCallbacks {

    private val createdActivities: ArrayList<Activity> = ArrayList(1)
    /**
     * Returns a copy, so callers are unaffected by later additions and removals.
     */
    val liveActivities: List<Activity> get() = createdActivities.toList()
    val currentActivity: Activity? get() = createdActivities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
        // Activities marked NoThemeOverride keep their own theme, and all others get the stored
        // theme, read by blocking for its first value.
        if (activity !is NoThemeOverride) {
            activity.setTheme(
                Themes.resolveAndroidThemeId(
                    preferences.theme.blockingFirst()
                )
            )
        }
        val r = activity.resources
        r.setLanguage(preferences)
    }
    override fun onActivityDestroyed(activity: Activity) {
        createdActivities.remove(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }
    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }
    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }
    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

}
