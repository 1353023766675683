/*
 * Runs a change-password screen. Each edit in the three text fields is sent to
 * ChangePasswordViewModel, and LiveData from that view model drives the progress dialog, the
 * button state, the field errors, the text shown back in two fields and the final success dialog.
 * Views are wired in onViewCreated, and observers are attached later in onActivityCreated against
 * viewLifecycleOwner, so they are removed together with the view. When the navigate-back event
 * arrives, a dialog that cannot be cancelled is shown, and the back stack is popped only after OK
 * is tapped, using the navController set in onViewCreated.
 */
package com.jalmenia.settlements.ui.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.view.CenteredTitleToolbar

class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated from the inflated view. Because it is lateinit, reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Created on first access, which is the first watcher callback or observer setup. The shared
     * factory is fetched from the app component once and cached in commonVMFactory.
     * ViewModelProviders scopes the instance to this fragment, so it outlives configuration
     * changes.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        // The exception is reached only if the factory is still null after the fetch above.
        commonVMFactory?.let {
            ViewModelProviders.of(this, it).get(ChangePasswordViewModel::class.java)
        } ?: throw IllegalStateException("Failed to inject common VM factory")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        NavigationUI.setupWithNavController(
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions), navController
        )

        // The theme colour is resolved once and reused for the marker in all three hints.
        val markerColor = Styles.getColorAttributeValue(requireContext(), R.attr.markerTint)

        // The span covers the last '*' to the end of the string, so only the trailing required
        // marker is tinted. For example, a 17-character hint ending in '*' gets a span over index
        // 16 to 17. The string resource must therefore contain a '*'.
        val currentPasswordHint = SpannableString(getString(R.string.old_password_required))
        currentPasswordHint.setSpan(
            ForegroundColorSpan(markerColor), currentPasswordHint.lastIndexOf('*'),
            currentPasswordHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextInputLayout>(R.id.til_current_password).hint =
            currentPasswordHint
        requireView().findViewById<TextInputEditText>(R.id.edt_current_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The whole current text is sent after every change. A null Editable becomes
                    // an empty string, so the view model always receives a non-null value.
                    viewModel.onCurrentPasswordTyped(editable?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }
            })

        // Same marker tinting and forwarding as for the current-password field, but edits go to
        // onNewPasswordTyped.
        val newPasswordHint = SpannableString(getString(R.string.new_password_required))
        newPasswordHint.setSpan(
            ForegroundColorSpan(markerColor), newPasswordHint.lastIndexOf('*'),
            newPasswordHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextInputLayout>(R.id.til_new_password).hint = newPasswordHint
        requireView().findViewById<TextInputEditText>(R.id.edt_new_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onNewPasswordTyped(editable?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }
            })

        // Same pattern again, with edits sent to onPasswordRepeated.
        val repeatedPasswordHint =
            SpannableString(getString(R.string.repeat_new_password_required))
        repeatedPasswordHint.setSpan(
            ForegroundColorSpan(markerColor), repeatedPasswordHint.lastIndexOf('*'),
            repeatedPasswordHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextInputLayout>(R.id.til_repeated_password).hint =
            repeatedPasswordHint
        requireView().findViewById<TextInputEditText>(R.id.edt_repeated_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onPasswordRepeated(editable?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int,
                    i2: Int
                ) {
                }
            })

        // No field values are read on click. The view model relies on the values it already
        // received through the three watchers.
        requireView().findViewById<TextView>(R.id.btn_change).setOnClickListener {
            viewModel.onChangeButtonClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // viewLifecycleOwner ties the observers to the view's lifetime, which the requireView
        // calls inside them depend on.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // The progress dialog is shown or hidden strictly from this flag, so it stays visible for
        // as long as the view model reports a change in progress.
        viewModel.isChangingPassword.observeSafe(lifecycleOwner) { isChanging ->
            if (isChanging) showProgressDialog() else hideProgressDialog()
        }
        viewModel.currentPassword.observe(lifecycleOwner) { /* currently empty */ }
        // The new-password and repeated-password fields take their text back from the view model
        // through updateText. The current-password field is not written back.
        viewModel.newPassword.observe(lifecycleOwner) {
            requireView().findViewById<TextInputEditText>(R.id.edt_new_password).updateText(it)
        }
        viewModel.repeatedPassword.observe(lifecycleOwner) {
            requireView().findViewById<TextInputEditText>(R.id.edt_repeated_password).updateText(it)
        }
        // The change button's enabled state is decided entirely by the view model, and the
        // fragment adds no conditions of its own.
        viewModel.changeButtonEnabled.observeSafe(lifecycleOwner) { isEnabled ->
            requireView().findViewById<TextView>(R.id.btn_change).isEnabled = isEnabled
        }
        // Only the presence of a payload matters. Non-null shows a fixed mismatch message on the
        // repeated-password layout, and null clears it. The observer on
        // notifyInvalidRepeatedPasswordEvent writes the same layout's error, so whichever event
        // arrives last decides what is shown.
        viewModel.notifyPasswordsDoNotMatchEvent.observe(lifecycleOwner) { errorNotify ->
            if (errorNotify != null) requireView().findViewById<TextInputLayout>(R.id.til_repeated_password).error =
                getString(R.string.passwords_do_not_match)
            else requireView().findViewById<TextInputLayout>(R.id.til_repeated_password).error = null
        }
        // The payload is a string resource id, shown as the current-password error. Null removes
        // the error.
        viewModel.notifyInvalidPasswordEvent.observe(lifecycleOwner) { errorResId ->
            if (errorResId != null) requireView().findViewById<TextInputLayout>(R.id.til_current_password).error =
                getString(errorResId)
            else requireView().findViewById<TextInputLayout>(R.id.til_current_password).error = null
        }
        // Same pattern for the new-password layout.
        viewModel.notifyInvalidNewPasswordEvent.observe(lifecycleOwner) { errorResId ->
            if (errorResId != null) requireView().findViewById<TextInputLayout>(R.id.til_new_password).error =
                getString(errorResId)
            else requireView().findViewById<TextInputLayout>(R.id.til_new_password).error = null
        }
        // Same pattern for the repeated-password layout, sharing that field's error slot with the
        // mismatch event above.
        viewModel.notifyInvalidRepeatedPasswordEvent.observe(lifecycleOwner) { errorResId ->
            if (errorResId != null) requireView().findViewById<TextInputLayout>(R.id.til_repeated_password).error =
                getString(errorResId)
            else requireView().findViewById<TextInputLayout>(R.id.til_repeated_password).error = null
        }
        // The event payload is ignored. Because the dialog cannot be cancelled, OK is the only way
        // to dismiss it.
        viewModel.navigateBackEvent.observe(lifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.password_changed)
                .setCancelable(false).setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Leaving the screen happens only here, after the user has seen the
                    // confirmation.
                    navController.popBackStack()
                }.show()
        }
    }
}
