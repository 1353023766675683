/*
 * Base fragment that lazily creates ViewModels from one app-wide factory, manages a single
 * progress dialog, and launches the sign-in and premium-required activities, sending their results
 * back to overridable hooks. Each launcher sets a pending flag, so a second call made while its
 * activity is open does not start another one. onActivityResult clears that flag whatever the
 * result code. Sign-in success callbacks wait in a list until the result arrives.
 */
package com.jalmenia.settlements.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.di.modules.ViewModelModule
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.signin.SignInActivity

abstract class BaseFragment : Fragment() {
    // Lazily obtains a ViewModel through the shared app-wide factory.
    internal inline fun <reified  T: ViewModel> viewModel(): Lazy<T> {
        // The factory is fetched from the app component on the first access of any delegate and
        // kept in commonVMFactory, so later delegates reuse it; ViewModels are scoped to this
        // fragment.
        return lazy {
            if(commonVMFactory == null)
                commonVMFactory = App.appComponent
                        .provideCommonVMFactory()
            ViewModelProviders
                    .of(this, commonVMFactory
                            ?: throw IllegalStateException("Failed to inject common VM factory"))
                    .get(T::class.java)
        }
    }

    var commonVMFactory: ViewModelModule.ViewModelFactory? = null

    fun requireApp(): App {
        return requireContext().applicationContext as App
    }

    fun toastError(err: Throwable) {
        Toast.makeText(requireContext(), "${err.javaClass.simpleName}: " +
                "${err.message}", Toast.LENGTH_SHORT)
                .show()
    }

    open protected fun onSignedIn() {}

    open protected fun onShowAdChoosed() {}

    open protected fun onSignUpChoosed() {}

    private var progressDialog: Dialog? = null

    fun showProgressDialog(
        message: String = getString(R.string.loading),
        cancellable: Boolean = false,
        doOnCancelled: (() -> Unit)? = null
    ) {
        // Any earlier dialog is cancelled so only one is held; cancel runs the old dialog's cancel
        // listener, so its doOnCancelled also fires here and in hideProgressDialog.
        progressDialog?.cancel()
        progressDialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_progress)
            findViewById<TextView>(R.id.tv_message).text = message
            setCancelable(cancellable)
            setOnCancelListener {
                doOnCancelled?.invoke()
            }
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    fun setProgressDialogMessage(message: String) {
        progressDialog?.findViewById<TextView>(R.id.tv_message)?.text = message
    }

    override fun onDestroyView() {
        // dismiss, unlike cancel, does not run the cancel listener, so doOnCancelled is not
        // invoked when the view is destroyed.
        progressDialog?.dismiss()
        progressDialog = null
        closeKeyboard()
        super.onDestroyView()
    }

    private var pendingSignInResult = false
    private val signInSuccessCallbacks = ArrayList<Runnable>(3)

    internal fun signIn(onSuccess: Runnable? = null) {
        // The callback is queued even while a sign-in is already pending, so several callers share
        // one SignInActivity; all of them run on RESULT_OK and are dropped otherwise.
        onSuccess?.also(signInSuccessCallbacks::add)
        if(!pendingSignInResult) {
            startActivityForResult(Intent(requireContext(),
                SignInActivity::class.java), RC_SIGN_IN)
            pendingSignInResult = true
        }
    }

    private var pendingRequirePremiumResult = false

    internal fun requirePremium(proposeShowAd: Boolean = false,
                                proposeSignUp: Boolean = false) {
        if(!pendingRequirePremiumResult) {
            startActivityForResult(PremiumRequiredActivity.getIntent(requireContext(),
                proposeShowAd, proposeSignUp), RC_REQUIRE_PREMIUM)
            pendingRequirePremiumResult = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For a premium result, show_ad takes priority: extras with show_ad and sign_up both true
        // call only onShowAdChoosed, and with neither set the fragment navigates to buyPremium.
        if(requestCode == RC_SIGN_IN) {
            if(resultCode == Activity.RESULT_OK) {
                onSignedIn()
                for(callback in signInSuccessCallbacks)
                    callback.run()
            }
            // Cleared on any result code, so callbacks never carry over to a later sign-in.
            signInSuccessCallbacks.clear()
            pendingSignInResult = false
        } else if(requestCode == RC_REQUIRE_PREMIUM) {
            if(resultCode == Activity.RESULT_OK) {
                if(data?.getBooleanExtra("show_ad", false) == true)
                    onShowAdChoosed()
                else if(data?.getBooleanExtra("sign_up", false) == true)
                    onSignUpChoosed()
                else findNavController().navigateSafely(
                    R.id.buyPremium)
            }
            pendingRequirePremiumResult = false
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the two launched activities apart.
         */
        const val RC_SIGN_IN = 1861
        const val RC_REQUIRE_PREMIUM = 1862
    }
}
