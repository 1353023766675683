/*
 * Connects the one-shot events of a BaseViewModel to the screen that owns it, with variants for
 * fragments, dialog fragments and activities. Each event is observed under a lifecycle owner and
 * handled by the owner's sign-in or premium helpers or by the Context dialog helpers. The activity
 * variant handles only connection problems and error messages. The file also has Java-named
 * forwarding overloads, a keyboard-closing popup listener and navigation to the currency picker.
 */
package com.jalmenia.settlements.ui.base

import androidx.navigation.NavController
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.currency.CurrenciesFragmentArgs
import com.jalmenia.settlements.view.spinner.AbsSelector

fun BaseFragment.observeBaseViewModel(viewModel: BaseViewModel) {
    // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
    // observing again after the view is recreated does not stack duplicate observers.
    viewModel.signInEvent.observe(viewLifecycleOwner) {
        signIn()
    }
    viewModel.requirePremiumEvent.observeSafe(viewLifecycleOwner) { (title, message) ->
        requirePremium(title, message)
    }
    viewModel.notifyConnectionProblemEvent.observe(viewLifecycleOwner) {
        // context is null once the fragment is detached, and then no dialog is shown.
        context?.connectionProblemDialog()
    }
    viewModel.showErrorMessageEvent.observeSafe(viewLifecycleOwner) { errBundle ->
        context?.handleError(errBundle)
    }
}

fun BaseDialogFragment.observeBaseViewModel(viewModel: BaseViewModel) {
    viewModel.signInEvent.observe(this) {
        signIn()
    }
    // Only the title half of the pair is passed here, unlike the fragment variant, which passes
    // both title and message.
    viewModel.requirePremiumEvent.observeSafe(this) { msg ->
        requirePremium(msg.first)
    }
    viewModel.notifyConnectionProblemEvent.observe(this) {
        context?.connectionProblemDialog()
    }
    viewModel.showErrorMessageEvent.observeSafe(this) { errBundle ->
        context?.handleError(errBundle)
    }
}

fun BaseActivity.observeBaseViewModel(viewModel: BaseViewModel) {
    viewModel.notifyConnectionProblemEvent.observe(this) {
        connectionProblemDialog()
    }
    viewModel.showErrorMessageEvent.observeSafe(this) { errBundle ->
        handleError(errBundle)
    }
}

/**
 * All three overloads share one JVM name, and their parameter types keep the signatures apart.
 */
@JvmName("observeBaseViewModelOf")
fun observeBaseViewModel(baseView: BaseFragment, baseViewModel: BaseViewModel) = baseView.observeBaseViewModel(baseViewModel)

@JvmName("observeBaseViewModelOf")
fun observeBaseViewModel(baseView: BaseDialogFragment, baseViewModel: BaseViewModel) = baseView.observeBaseViewModel(baseViewModel)

@JvmName("observeBaseViewModelOf")
fun observeBaseViewModel(baseView: BaseActivity, baseViewModel: BaseViewModel) = baseView.observeBaseViewModel(baseViewModel)

fun BaseFragment.closeKeyboardPopupListener(): AbsSelector.PopupListener {
    return object : AbsSelector.PopupListener {
        override fun onPopupShown() {
            closeKeyboard()
        }
    }
}

fun BaseDialogFragment.closeKeyboardPopupListener(): AbsSelector.PopupListener {
    return object : AbsSelector.PopupListener {
        override fun onPopupShown() {
            closeKeyboard()
        }
    }
}

fun NavController.pickCurrency(selectedCurrency: Currency) {
    val args = CurrenciesFragmentArgs.Builder(selectedCurrency)
        .build()
    // The current currency goes to the picker destination as its arguments bundle.
    navigateSafely(R.id.pickCurrency, args.toBundle())
}

@JvmName("pickCurrencyOf")
fun pickCurrency(navController: NavController, selectedCurrency: Currency) = navController.pickCurrency(selectedCurrency)
