/*
 * Lists the feature pages in pager order, PREMIUM first and then BASIC, and creates the fragment
 * for each one.
 */
package com.jalmenia.settlements.ui.premium

import com.jalmenia.settlements.ui.base.BaseFragment

enum class FeatureFragments {
    PREMIUM,
    BASIC;

    fun getFragment() : BaseFragment {
        return when (this) {
            PREMIUM -> PremiumFragment.getInstance()
            BASIC -> BasicAccountFragment.getInstance()
        }
    }
}
