/*
 * Feeds the FeatureFragments pages into a ViewPager2, one page per enum entry.
 */
package com.jalmenia.settlements.ui.premium

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalmenia.settlements.ui.base.BaseFragment

class FeatureFragmentsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = FeatureFragments.values().size

    override fun createFragment(position: Int): BaseFragment {
        // Position indexes the entries in declaration order, so 0 gives the premium page and 1
        // gives the basic one.
        return FeatureFragments.values()[position].getFragment()
    }
}
