/*
 * Runs the intro pager screen: a ViewPager2 filled by IntroFragmentsAdapter, with a circle
 * indicator, back, forward and skip buttons. Button clicks go to IntroViewModel, and the fragment
 * observes its one-shot events to move the pager or to navigate to My Settlements. The window
 * status bar color is saved and replaced in onViewCreated, then restored in onDestroyView.
 * navController must be set in onViewCreated before the observers set up in onActivityCreated can
 * navigate.
 */
package com.jalmenia.settlements.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import me.relex.circleindicator.CircleIndicator3

class IntroHostFragment : BaseFragment(), IntroHost {

    private lateinit var navController: NavController

    /**
     * Built on first access: commonVMFactory is filled from the app component only when it is
     * still null, and an IllegalStateException is thrown if no factory results.
     */
    private val viewModel: IntroViewModel by lazy {
        commonVMFactory = commonVMFactory ?: App.appComponent.provideCommonVMFactory()
        val factory = commonVMFactory ?: throw IllegalStateException("Failed to inject common VM factory")
        ViewModelProviders.of(this, factory).get(IntroViewModel::class.java)
    }

    /**
     * Status bar color held before this screen changed it; it stays null when there was no window,
     * and then onDestroyView restores nothing.
     */
    private var statusBarColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_intro_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before any navigation event arrives, because reading an unset lateinit
        // navController throws.
        navController = Navigation.findNavController(view)

        val vp = requireView().findViewById<ViewPager2>(R.id.intro_vp)
        vp.adapter = IntroFragmentsAdapter(childFragmentManager, lifecycle)

        val indicator = view.findViewById<CircleIndicator3>(R.id.indicator)
        indicator.setViewPager(requireView().findViewById<ViewPager2>(R.id.intro_vp))

        requireView().findViewById<ViewPager2>(R.id.intro_vp).registerOnPageChangeCallback(onPageChangedCallback)

        // The current color is kept first so it can be put back, then the bar takes the theme's
        // colorSurface value.
        activity?.window?.let {
            statusBarColor = it.statusBarColor
            val statusBarColorCompat = Styles.getColorAttributeValue(requireContext() , R.attr.colorSurface)
            it.statusBarColor = statusBarColorCompat
        }

        requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            viewModel.onButtonPrevClicked()
        }

        requireView().findViewById<MaterialButton>(R.id.skip_btn).setOnClickListener {
            viewModel.onIntroFinished()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(R.id.intro_vp).unregisterOnPageChangeCallback(onPageChangedCallback)
        activity?.window?.let { window ->
            statusBarColor?.let { statusBarColor ->
                window.statusBarColor = statusBarColor
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to the view lifecycle, so events stop being delivered once the view
        // is destroyed.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(viewModel)
    }

    private fun observeViewModel(viewLifecycleOwner: LifecycleOwner) = with(viewModel) {
        navigateToMySettlementsEvent.observeSafe(viewLifecycleOwner) {
            navController.navigate(R.id.moveToMySettlements)
        }

        navigateToPrevIntro.observeSafe(viewLifecycleOwner) {
            // ViewPager2 clamps the index, so a back event on page 0 leaves the pager where it is.
            requireView().findViewById<ViewPager2>(R.id.intro_vp).setCurrentItem(requireView().findViewById<ViewPager2>(R.id.intro_vp).currentItem - 1)
        }

        navigateToNextIntro.observeSafe(viewLifecycleOwner) {
            requireView().findViewById<ViewPager2>(R.id.intro_vp).setCurrentItem(requireView().findViewById<ViewPager2>(R.id.intro_vp).currentItem + 1)
        }
    }

    /**
     * A successful sign-up reported through IntroHost ends the intro the same way as the skip and
     * last-page buttons do.
     */
    override fun onSignUpSuccess() {
        viewModel.onIntroFinished()
    }

    /**
     * This runs each time a page is selected and sets the buttons for that page. The back button
     * is hidden on page 0. The forward listener is replaced so that it captures the current
     * position. With that position it asks the adapter's hasNext whether to go to the next page;
     * when there is no next page, the intro is finished instead.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val backBtn = requireView().findViewById<ImageButton>(R.id.back_btn)
            backBtn.visibility = if (position > 0) View.VISIBLE else View.GONE
            requireView().findViewById<ImageButton>(R.id.forward_btn).setOnClickListener {
                if((requireView().findViewById<ViewPager2>(R.id.intro_vp).adapter as IntroFragmentsAdapter).hasNext(position)) {
                    viewModel.onButtonNextClicked()
                } else {
                    viewModel.onIntroFinished()
                }
            }
            val skipBtn = requireView().findViewById<MaterialButton>(R.id.skip_btn)
            // The skip button shows only while the page at index 2 is selected.
            skipBtn.visibility = if(position == 2) View.VISIBLE else View.GONE
        }
    }
}
