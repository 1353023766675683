/*
 * One-shot listener that waits for a view's next layout and then starts the activity's circular
 * reveal at the stored absolute coordinates. It passes performCircularReveal a callback that
 * clears the drawer layout's background.
 */
package com.jalmenia.settlements.ui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.jalmenia.settlements.R

class ThemeChangeLayoutListener(
    private val activity: MainActivity,
    private val themeChangeInfo: MainActivity.ThemeChangeInfo
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so a later layout pass cannot start a second reveal.
        v.removeOnLayoutChangeListener(this)
        activity.performCircularReveal(v, themeChangeInfo.absX, themeChangeInfo.absY) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                .background = null
        }
    }
}
