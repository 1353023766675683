/*
 * Builds the archive screen: a toolbar tied to navigation and a tabbed pager of archived user and
 * group lists. The view model is created lazily through a shared factory. onViewCreated assigns
 * navController before onActivityCreated subscribes to view-model events, and the navigation
 * observers depend on that order. Navigation events become generated directions.
 * Delete-confirmation events open a dialog whose callback passes the selection back to the view
 * model.
 */
package com.jalmenia.settlements.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_archive.view.*

class ArchiveFragment : BaseFragment() {

    // Assigned in onViewCreated; every navigation observer calls it, so observers must be
    // registered afterwards.
    private lateinit var navController: NavController

    internal val viewModel by lazy {
        // The common factory is injected on first use and cached in the base fragment
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        // If the provider returned null, the lambda fails here instead of building a view model
        // without a factory.
        val vmFactory = commonVMFactory
            ?: throw IllegalStateException("Failed to inject common VM factory")
        // Scoped to this fragment, so the same ArchiveViewModel instance is returned across
        // configuration changes.
        ViewModelProviders.of(this, vmFactory).get(ArchiveViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_archive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // Unchecked cast: hosting this fragment in any other activity throws ClassCastException.
        val navActivity = activity as MainActivity

        requireView().tb_actions.run {
            NavigationUI.setupWithNavController(this, navController, navActivity.provideAppbarConfiguration())

            inflateMenu(R.menu.fragment_archive)

            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_restore -> startContextualMode()
                }
                // Returning true marks every menu item as handled, including ids other than
                // restore.
                true
            }
        }

        // Uses childFragmentManager so the pages are nested under this fragment; list order sets
        // tab order, with users at index 0 and groups at 1.
        val pageAdapter = ArchivePageAdapter(
            fm = childFragmentManager,
            context = view.context,
            pages = listOf(ArchivePageAdapter.Page.P_USERS, ArchivePageAdapter.Page.GROUPS)
        )

        requireView().vp_pages.adapter = pageAdapter
        // Tab labels come from the adapter's getPageTitle.
        requireView().tl_tabs.setupWithViewPager(requireView().vp_pages)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view's lifecycle is used so observers are dropped when the view is destroyed and are
        // not stacked when it is recreated.
        val lifecycleOwner = viewLifecycleOwner

        observeViewModel(lifecycleOwner)
        observeBaseViewModel(viewModel)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.run {
            navigateToPUser.observeSafe(lifecycleOwner) {
                ArchiveFragmentDirections.viewUser()
                    .setPersonId(it.id)
                    .setIsFriend(true)
                    .let(navController::navigate)
            }

            // Unlike the P-user route, this passes the group id and sets isFriend to false.
            navigateToGUser.observeSafe(lifecycleOwner) {
                ArchiveFragmentDirections.viewUser()
                    .setPersonId(it.id)
                    .setGroupId(it.groupId)
                    .setIsFriend(false)
                    .let(navController::navigate)
            }

            navigateToGroup.observeSafe(lifecycleOwner) {
                ArchiveFragmentDirections.viewGroup(
                    it.id
                ).let(navController::navigate)
            }

            // Deletion is only requested from inside the dialog callback.
            askDeleteUsersConfirmationEvent.observeSafe(lifecycleOwner) { users ->
                requireContext().showConfirmationDialog {
                    viewModel.deletePUsers(users)
                }
            }

            askDeleteGroupsConfirmationEvent.observeSafe(lifecycleOwner) { groups ->
                requireContext().showConfirmationDialog {
                    viewModel.deleteGroups(groups)
                }
            }
        }
    }

    // Does nothing if no list page has been made primary yet, or if the adapter is not an
    // ArchivePageAdapter.
    private fun startContextualMode() {
        (requireView().vp_pages.adapter as? ArchivePageAdapter)?.currItem?.startContextualMode()
    }
}
