/*
 * Shows a dialog with two text links whose clicks go to GiftPremiumViewModel, which turns them
 * into one-shot events. The fragment observes those events and turns each into navigation. The nav
 * controller is set in onCreateDialog, after the observers are registered in onCreate. This works
 * because events come only from clicks on the dialog's views, which exist only after
 * onCreateDialog.
 */
package com.jalmenia.settlements.ui.premium.gift

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.MainNavigator
import com.jalmenia.settlements.ui.base.BaseDialogFragment

class GiftPremiumDialogFragment : BaseDialogFragment() {

    private lateinit var navController: NavController

    /**
     * Reuses commonVMFactory if it is already set, otherwise fetches it from the app component and
     * stores it back. If it is still null, this throws IllegalStateException on first access.
     */
    private val viewModel by lazy {
        commonVMFactory = commonVMFactory ?: App.appComponent.provideCommonVMFactory()

        return@lazy commonVMFactory
            ?.let { ViewModelProviders.of(this, it).get(GiftPremiumViewModel::class.java) }
            ?: throw IllegalStateException("Failed to inject common VM factory")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(this)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.navigateToPremiumFeatures.observeSafe(owner) {
            val navDirection = GiftPremiumDialogFragmentDirections.buyPremium()
            // Marks the generated direction's argument so the premium features screen opens with a
            // gift request.
            navDirection.needToRequestGift = true
            navController.navigateSafely(navDirection)
        }

        viewModel.navigateToSignUpFragment.observeSafe(owner) {
            (requireActivity() as MainNavigator).setSignInGraphStartDestination(R.id.signUpThroughGmailFragment)
            navController.navigateSafely(GiftPremiumDialogFragmentDirections.signInGraph())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Taken from the parent fragment's view, so this dialog must be shown from a fragment;
        // requireParentFragment and requireView throw otherwise.
        navController = Navigation.findNavController(requireParentFragment().requireView())

        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(R.layout.dialog_gift_premium)
            setDefaultSize(this)
        }.also { initUI(it) }
    }

    private fun initUI(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.tv_what_is_premium)
            .setOnClickListener { viewModel.onWhatIsPremiumClicked() }
        dialog.findViewById<TextView>(R.id.tv_free_premium)
            .setOnClickListener { viewModel.onFreePremiumClicked() }
    }
}
