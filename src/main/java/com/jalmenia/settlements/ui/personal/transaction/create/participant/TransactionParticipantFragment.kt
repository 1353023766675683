/*
 * Lets the user pick one participant from a list and confirm with an OK button. Taps and the
 * button go to TransactionParticipantViewModel. The fragment observes that model's list, selection
 * and button state and updates the adapter and the button from them. When the model emits its
 * confirmation event, the fragment copies the chosen user into the activity-scoped
 * ParticipantSharedViewModel and pops the back stack.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar

class TransactionParticipantFragment : BaseFragment() {

    // The common factory is injected lazily on first access to the view model
    private val viewModel: TransactionParticipantViewModel by lazy {
        // The app component is asked for a factory only while commonVMFactory is still unset; if
        // it is still null afterwards, the next line throws.
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        val factory = commonVMFactory ?: throw IllegalStateException("Failed to inject common VM factory")
        ViewModelProviders.of(this, factory).get(TransactionParticipantViewModel::class.java)
    }
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_participant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be set here because the confirmation observer, registered later in
        // onActivityCreated, calls popBackStack on it.
        navController = Navigation.findNavController(view)

        requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).run {
            NavigationUI.setupWithNavController(this, navController)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_participants).apply {
            layoutManager = LinearLayoutManager(context)
            // Taps go to the view model and do not select the row directly; the highlight follows
            // only through the selectedParticipant observer below.
            adapter = ParticipantAdapter { viewModel.onItemClicked(it) }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_item_divider_with_padding)!!)
            })
        }

        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener { viewModel.onOkButtonClicked() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner ties the observers to the view, so they are removed when the view is
        // destroyed and are not added twice when it is recreated from the back stack.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.run {

            okButtonEnabled.observeSafe(owner) {
                requireView().findViewById<TextView>(R.id.btn_ok).isEnabled = it
            }
            participants.observe(owner, Observer {
                requireView().findViewById<RecyclerView>(R.id.rv_participants).run {
                    (adapter as? ParticipantAdapter)?.submitItems(it)
                }
            })
            selectedParticipant.observe(owner, Observer {
                requireView().findViewById<RecyclerView>(R.id.rv_participants).run {
                    // A null selection leaves the adapter's current highlight unchanged.
                    it?.let { user -> (adapter as? ParticipantAdapter)?.selectItem(user) }
                }
            })
            // The shared model is scoped to the activity, so it outlives this fragment. The lambda
            // parameter shadows the view model's selectedParticipant property.
            notifyParticipantSelectedEvent.observeSafe(owner) { selectedParticipant ->
                val parentViewModel = activity?.run { ViewModelProviders.of(this).get(ParticipantSharedViewModel::class.java) }
                    ?: throw IllegalStateException("Fragment is not attached to any activity")
                parentViewModel.selectParticipant(selectedParticipant)
                // The result is stored before popping, so it is already set when the previous
                // destination resumes.
                navController.popBackStack()
            }
        }
    }
}
