/*
 * Feeds the intro pages to a ViewPager2, one page per IntroFragments constant, in declaration
 * order.
 */
package com.jalmenia.settlements.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroFragmentsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = IntroFragments.values().size

    override fun createFragment(position: Int): Fragment =
        IntroFragments.values()[position].fragment

    /**
     * True while another page follows; with three constants, positions 0 and 1 give true and 2
     * gives false.
     */
    fun hasNext(position: Int) = IntroFragments.values().size - 1 > position
}
