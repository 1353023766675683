/*
 * Shows the users who could join a group, lets the user select some of them and add them, or move
 * on to creating a new member. The ViewModel is built lazily from the group id in the fragment
 * arguments, through a factory taken from the app component. onViewCreated sets up the toolbar,
 * the list adapter and the button clicks, and every one of them forwards to the ViewModel.
 * onActivityCreated, which runs after onViewCreated, then starts observing the ViewModel's
 * streams. These push items and selection into the adapter, toggle the placeholder and the add
 * button, and drive navigation.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.view.CenteredTitleToolbar

class AddMemberFragment : BaseFragment() {

  /**
   * Assigned in onViewCreated; the navigation observers read it, which works because observation
   * begins only afterwards in onActivityCreated.
   */
  private lateinit var navController: NavController

  /**
   * Built on first access, whether from a click or onActivityCreated; ViewModelProviders scoped to
   * this fragment returns the existing instance if one is stored, so the factory only runs when
   * none exists.
   */
  private val viewModel: AddMemberViewModel by lazy {
    val args = GroupSettlementsFragmentArgs.fromBundle(requireArguments())
    val factory = App.appComponent
        .provideAddMemberVMFactoryCreator()
        .create(args.groupId)
    ViewModelProviders
        .of(this, factory)
        .get(AddMemberViewModel::class.java)
  }

  // ---------- Lifecycle ----------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_add_member, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    navController = Navigation.findNavController(view)
    requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
        .let { NavigationUI.setupWithNavController(it, navController) }

    requireView().findViewById<RecyclerView>(R.id.rv_users).apply {
      layoutManager = LinearLayoutManager(requireContext())
      // The click callback hands the clicked item to the ViewModel; this single adapter instance
      // is later found by the observers through a safe cast.
      adapter = MemberAdapter(Glide.with(this@AddMemberFragment)) {
        viewModel.onItemClick(it)
      }
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // The non-null assertion throws if the divider drawable cannot be loaded.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_item_divider_with_padding)!!)
      })
    }

    requireView().findViewById<LinearLayout>(R.id.btn_add_new_member).setOnClickListener {
      viewModel.onNewMemberClicked()
    }

    requireView().findViewById<TextView>(R.id.btn_add_selected_members).setOnClickListener {
      viewModel.onAddSelectedUsersClicked()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Using viewLifecycleOwner ties every observer to the view, so the requireView calls inside
    // them only run while a view exists.
    observeViewModel(viewLifecycleOwner)
    observeBaseViewModel(this, viewModel)
  }

  private fun observeViewModel(owner: LifecycleOwner) = with(viewModel) {
    // If the RecyclerView does not hold a MemberAdapter, the safe cast yields null and the update
    // is skipped.
    observeSafe(targetUsers, owner) {
      (requireView().findViewById<RecyclerView>(R.id.rv_users)
          .adapter as? MemberAdapter)?.submitItems(it)
    }
    observeSafe(placeholderVisible, owner) {
      requireView().findViewById<TextView>(R.id.view_placeholder).visibility = if (it) View.VISIBLE else View.GONE
    }
    // Selection is pushed separately from the item list, so selection changes need not resubmit
    // the whole list.
    observeSafe(selectedUsers, owner) {
      (requireView().findViewById<RecyclerView>(R.id.rv_users)
          .adapter as? MemberAdapter)?.submitSelection(it)
    }
    observeSafe(navigateBackEvent, owner) {
      navController.popBackStack()
    }
    observeSafe(navigateToCreateNewMemberEvent, owner) {
      // The group id carried by the event becomes the argument of the create-new-member
      // destination.
      navController.navigate(AddMemberFragmentDirections.createNewMember().setGroupId(it))
    }
    observeSafe(isAddButtonEnabled, owner) {
      requireView().findViewById<TextView>(R.id.btn_add_selected_members).isEnabled = it
    }
    observeSafe(error, owner, this@AddMemberFragment::toastError)
  }
}
