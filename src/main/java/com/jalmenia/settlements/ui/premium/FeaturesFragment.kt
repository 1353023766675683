/*
 * Hosts the features screen. It builds a FeaturesViewModel from the gift flag in its navigation
 * arguments. It then connects the toolbar to navigation and fills a ViewPager2 with the premium
 * and basic pages, linked to a circle indicator. The view model is created in onCreateView, before
 * the layout exists, and the view setup runs in onViewCreated in a fixed order.
 */
package com.jalmenia.settlements.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.view.CenteredTitleToolbar
import me.relex.circleindicator.CircleIndicator3

class FeaturesFragment : BaseFragment() {

    private lateinit var viewModel: FeaturesViewModel

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val safeArgs = FeaturesFragmentArgs.fromBundle(requireArguments())
        // The factory carries the needToRequestGift argument into the view model, which
        // ViewModelProvider keeps across configuration changes.
        val factory = App.appComponent
            .provideFeaturesViewModelFactoryCreator()
            .create(safeArgs.needToRequestGift)
        viewModel = ViewModelProvider(this, factory)[FeaturesViewModel::class.java]
        return inflater.inflate(R.layout.fragment_features, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupToolbar, which reads navController; the lateinit property would
        // throw if it were still unset.
        navController = Navigation.findNavController(view)

        setupToolbar()
        setupViewPager()
        setupIndicator()
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
        NavigationUI.setupWithNavController(toolbar, navController)
    }

    private fun setupViewPager() {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.features_vp)
        // With only two pages, a limit of one keeps both pages alive.
        viewPager.offscreenPageLimit = 1
        // отключаю эффект оверскролла у вьюпейджера
        (viewPager.getChildAt(0) as? RecyclerView)?.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        // childFragmentManager nests the page fragments under this fragment.
        viewPager.adapter = FeatureFragmentsAdapter(childFragmentManager, lifecycle)
    }

    private fun setupIndicator() {
        // Runs after setupViewPager, so the pager it binds to already has its adapter.
        val indicator = requireView().findViewById<CircleIndicator3>(R.id.indicator)
        indicator.setViewPager(requireView().findViewById<ViewPager2>(R.id.features_vp))
    }
}
