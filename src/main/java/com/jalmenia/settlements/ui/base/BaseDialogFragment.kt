/*
 * Base dialog fragment with lazy view model creation, default dialog sizing, error toasts, and
 * sign-in and premium flows that start activities for a result. signIn and requirePremium each set
 * a pending flag, so only one activity of each kind runs at a time. onActivityResult clears that
 * flag and acts on the outcome: queued sign-in callbacks run on success, and a premium success
 * either calls onShowAdChoosed or navigates to the purchase screen.
 */
package com.jalmenia.settlements.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.di.modules.ViewModelModule
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.signin.SignInActivity

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Set from outside, or filled from App.appComponent the first time a view model is requested.
     */
    var commonVMFactory: ViewModelModule.ViewModelFactory? = null
    /**
     * Callbacks waiting on the current sign-in result; they run on success and are discarded on
     * any result.
     */
    private val signInSuccessCallbacks = ArrayList<Runnable>(3)
    private var pendingSignInResult = false
    private var pendingRequirePremiumResult = false

    @CallSuper
    override fun onDestroyView() {
        closeKeyboard()
        super.onDestroyView()
    }

    internal inline fun <reified T : ViewModel> viewModel() =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                if (commonVMFactory == null)
                    commonVMFactory = App.appComponent.provideCommonVMFactory()
                val factory: ViewModelProvider.Factory = commonVMFactory
                        ?: throw IllegalStateException("Failed to inject common VM factory")
                ViewModelProviders.of(this, factory).get(T::class.java)
            }

    protected fun Dialog.setSize(width: Int, height: Int) {
        window?.setLayout(width, height)
    }

    protected fun Dialog.setDefaultSize() {
        // Width is six sevenths of the screen width in integer math, so 1080 px gives 925; height
        // wraps the content.
        setSize(resources.displayMetrics.widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The extension Dialog.setDefaultSize compiles to the same JVM signature, so this member needs
     * its own JVM name.
     */
    @JvmName("setDefaultSizeOf")
    protected fun setDefaultSize(dialog: Dialog) = dialog.setDefaultSize()

    fun toastError(err: Throwable) {
        Toast.makeText(
                requireContext(),
                "${err::class.java.simpleName}: ${err.message}",
                Toast.LENGTH_SHORT
        ).show()
    }

    internal fun signIn(onSuccess: Runnable? = null) {
        if (onSuccess != null) {
            // Enqueue callback
            signInSuccessCallbacks.add(onSuccess)
        }

        // While a sign-in is pending, later calls only queue their callback and start no second
        // activity.
        if (!pendingSignInResult) {
            startActivityForResult(Intent(requireContext(), SignInActivity::class.java),
                RC_SIGN_IN
            )
            pendingSignInResult = true
        }
    }

    internal fun requirePremium(proposeShowAd: Boolean = false) {
        if (!pendingRequirePremiumResult) {
            startActivityForResult(
                PremiumRequiredActivity.getIntent(requireContext(), proposeShowAd),
                RC_REQUIRE_PREMIUM
            )
            pendingRequirePremiumResult = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RC_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    for (callback in signInSuccessCallbacks) callback.run()
                }
                // The queue is cleared and the flag reset for every result code, so a cancelled
                // sign-in drops its callbacks and allows a new attempt.
                signInSuccessCallbacks.clear()
                pendingSignInResult = false
            }

            RC_REQUIRE_PREMIUM -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A show_ad extra set to true leads to the ad hook; any other successful
                    // result opens the buyPremium destination.
                    if (data?.getBooleanExtra("show_ad", false) == true) {
                        onShowAdChoosed()
                    } else {
                        findNavController().navigateSafely(R.id.buyPremium)
                    }
                }
                pendingRequirePremiumResult = false
            }
        }
    }

    protected open fun onShowAdChoosed() = Unit

    private companion object {
        const val RC_SIGN_IN = 1569
        const val RC_REQUIRE_PREMIUM = 1570
    }
}
