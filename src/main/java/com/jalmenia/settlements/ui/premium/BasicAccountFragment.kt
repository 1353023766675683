/*
 * Lists account features in a RecyclerView and shows the include_your_account_now section only
 * while isBasicAccount is true. BasicAccountViewModel is created lazily and exposes two LiveData
 * values: a pair of string-array resource ids, and a Boolean. onActivityCreated subscribes to both
 * with the view lifecycle owner. Each emission of the pair replaces the adapter with a freshly
 * built list. Each non-null Boolean fades the section in or out.
 */
package com.jalmenia.settlements.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Feature
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel

class BasicAccountFragment : BaseFragment() {

    /**
     * The factory is fetched from the app component only when it is not already set. If it is
     * still null, checkNotNull throws IllegalStateException with this message.
     */
    private val viewModel: BasicAccountViewModel by lazy {
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        
        val factory = checkNotNull(commonVMFactory) { "Failed to inject common VM factory" }
        
        ViewModelProviders.of(this, factory)
            .get(BasicAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_basic_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The section starts hidden and appears only once isBasicAccount emits true.
        requireView().findViewById<View>(R.id.include_your_account_now).visibility = View.GONE

        requireView().findViewById<RecyclerView>(R.id.rv_features).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, and a
        // recreated view registers new ones.
        viewLifecycleOwner.let {
            observeViewModel(it)
            observeBaseViewModel(this, viewModel)
        }
    }

    private fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.basicFeatures.observeSafe(viewLifecycleOwner) {
            val features = mutableListOf<Feature>()

            // Entries from the first array are added with true, followed by entries from the
            // second with false. For example, arrays of three and two strings give five rows, with
            // the three true entries first.
            requireContext().resources.getStringArray(it.first)
                .toList()
                .forEach {
                    features.add(Feature(true, it))
                }

            requireContext().resources.getStringArray(it.second)
                .toList()
                .forEach {
                    features.add(Feature(false, it))
                }

            // A new adapter replaces the previous one on every emission.
            requireView().findViewById<RecyclerView>(R.id.rv_features).apply {
                adapter = FeatureAdapter(features)
            }
        }

        viewModel.isBasicAccount.observeSafe(viewLifecycleOwner) {
            // A null value is ignored, so the section keeps its current visibility.
            if (it != null) {
                (view as? ViewGroup)
                    ?.run {
                        // The transition is started before the visibility change so the fade can
                        // capture the starting state. The 200 ms fade applies only to the section.
                        TransitionManager.beginDelayedTransition(this, Fade().also {
                            it.duration = 200
                            it.addTarget(requireView().findViewById<View>(R.id.include_your_account_now))
                            it.interpolator = FastOutLinearInInterpolator()
                        })
                    }

                requireView().findViewById<View>(R.id.include_your_account_now).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {

        /**
         * Returns a new fragment each time it is called. No arguments are set.
         */
        fun getInstance(): BaseFragment = BasicAccountFragment()
    }
}
