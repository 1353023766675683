/*
 * Shows a list of Info entries with an optional description, built from the infoList navigation
 * argument, and turns taps into navigation. All state comes from InfoListViewModel: onViewCreated
 * subscribes to its streams under the view lifecycle, redrawing the list and description and
 * reacting to three events that open a nested list, a single entry, or a web address in another
 * app. The ViewModel may only be read once arguments are set, because creating it reads them.
 */
package com.jalmenia.settlements.ui.info.info_list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.info.InfoAdapter

class InfoListFragment : BaseFragment() {

    /**
     * Built on first access, which happens in onViewCreated; ViewModelProvider returns the
     * instance already stored for this fragment if there is one, so the factory made from args
     * only matters the first time.
     */
    private val viewModel by lazy {
        val args = InfoListFragmentArgs.fromBundle(requireArguments())

        App.appComponent.provideInfoListViewModelFactoryCreator()
            .create(args.infoList)
            .let { ViewModelProvider(this, it).get(InfoListViewModel::class.java) }
    }

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()

        val toolbar: MaterialToolbar = requireView().findViewById(R.id.tb_actions)
        NavigationUI.setupWithNavController(
            toolbar,
            navController,
            (activity as MainActivity).provideAppbarConfiguration()
        )

        // Each new list replaces both the layout manager and the adapter, so the adapter's item
        // list is never changed in place.
        viewModel.infos.observeSafe(viewLifecycleOwner) {
            requireView().findViewById<RecyclerView>(R.id.rv_info_list).layoutManager =
                LinearLayoutManager(view.context)
            requireView().findViewById<RecyclerView>(R.id.rv_info_list).adapter =
                InfoAdapter(it) { viewModel.handleInfoItemClick(it) }
        }

        viewModel.description.observeSafe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.tv_description).text = getString(it)
            }
        }

        viewModel.descriptionVisible.observeSafe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_description).visibility =
                if (it)
                    View.VISIBLE
                else View.GONE
        }

        viewModel.navigateToListEvent.observeSafe(viewLifecycleOwner) {
            val action = InfoListFragmentDirections.viewInfoList(it)
            navController.navigateSafely(action)
        }

        viewModel.navigateToInfoEvent.observeSafe(viewLifecycleOwner) {
            val action = InfoListFragmentDirections.viewInfoItem(it)
            navController.navigateSafely(action)
        }

        viewModel.navigateToSiteEvent.observeSafe(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            startActivity(intent)
        }
    }
}
