/*
 * A dialog fragment that asks for an email address. Each edit goes to ForgotPasswordViewModel, and
 * OK triggers onSaveClick. The outcome comes back through view model events and is posted as a
 * fragment result under RK_FORGOT_PASSWORD. navigateBackEvent posts true, and notifyUserNotFound
 * posts false with its message, and both then dismiss the dialog. Cancel closes the dialog without
 * posting any result.
 */
package com.jalmenia.settlements.ui.signin.forgot_password_dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseDialogFragment

class ForgotPasswordDialog : BaseDialogFragment() {

    /**
     * RK_FORGOT_PASSWORD is the request key that listeners register for. The two extras are the
     * keys of the result bundle.
     */
    companion object {
        const val RK_FORGOT_PASSWORD = "forgot_password"
        const val EXTRA_IS_OK = "is_ok"
        const val EXTRA_MESSAGE = "message"
    }

    private val viewModel: ForgotPasswordViewModel by lazy {
        // If the inherited factory was not injected, it is taken from the app component.
        // checkNotNull throws IllegalStateException if it is still null.
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        val factory = checkNotNull(commonVMFactory) {
            "Failed to inject common VM factory"
        }
        // The view model is scoped to this fragment, so it survives configuration changes.
        ViewModelProviders.of(this, factory)
            .get(ForgotPasswordViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        with(dialog) {
            setContentView(R.layout.dialog_forgot_password)
            setDefaultSize(this)
            // Observing the view model here is the first access, so the lazy view model is created
            // at this point.
            observeViewModel()
            initUI(this)
        }
        return dialog
    }

    private fun initUI(dialog: Dialog) {
        dialog.findViewById<TextInputEditText>(R.id.edt_email).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A null editable is sent as an empty string, so the view model always gets a
                    // non-null value.
                    viewModel.onEmailTyped(editable?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialog.cancel()
        }
        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // The result arrives later through the observers, not from this click.
            viewModel.onSaveClick()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            navigateBackEvent.observeSafe(this@ForgotPasswordDialog) {
                setResult(true)
            }
            notifyUserNotFound.observeSafe(this@ForgotPasswordDialog) {
                setResult(false, it)
            }
        }
    }

    /**
     * Success leaves message null. The bundle goes to the listener registered for
     * RK_FORGOT_PASSWORD, and then the dialog is dismissed.
     */
    private fun setResult(isOk: Boolean, message: String? = null) {
        val bundle = Bundle().apply {
            putBoolean(EXTRA_IS_OK, isOk)
            putString(EXTRA_MESSAGE, message)
        }
        setFragmentResult(RK_FORGOT_PASSWORD, bundle)
        dismiss()
    }
}
