/*
 * Runs the sign-up screen. It styles the form hints and legal links, sends every keystroke and tap
 * to SignUpViewModel, and draws that view model's state back into the same views. Google sign-in
 * goes round trip: the Google button tells the view model, the view model emits
 * navigateToGoogleSignInEvent, the fragment starts the sign-in intent, and onActivityResult passes
 * the picked account back to the view model. onViewCreated builds the Google client and the
 * listeners before onActivityCreated subscribes the observers, so every observer can rely on
 * requireView() and the client already existing.
 */
package com.jalmenia.settlements.ui.signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.MainNavigator
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.connectionProblemDialog
import com.jalmenia.settlements.ui.base.handleError
import com.jalmenia.settlements.ui.base.infoDialog
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.ui.signin.SignInCallback

class SignUpThroughGmailFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated and read only by the signInEvent observer, so it is set before any
     * navigation can happen.
     */
    private lateinit var navController: NavController

    /**
     * Created on first access through the app-wide factory and scoped to this fragment, so it
     * outlives configuration changes. The text watchers, click listeners and observers all share
     * this one instance.
     */
    internal val viewModel: SignUpViewModel by lazy {
        App.appComponent.provideCommonVMFactory().let {
            ViewModelProviders.of(this, it).get(SignUpViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? MainNavigator)?.resetSignInGraphStartDestination()
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_sign_up_through_gmail, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view!!)

        // The toolbar arrow only forwards to the activity's back handling and keeps no logic of
        // its own.
        requireView().findViewById<MaterialToolbar>(R.id.tb_actions).apply {
            setNavigationOnClickListener { activity?.onBackPressed() }
            setNavigationIcon(R.drawable.ic_back_arrow)
        }

        // This must run before any Google sign-in request. Otherwise signInGoogle finds the client
        // uninitialized and silently does nothing.
        setUpGoogleOAuth()

        // Theme colour for the trailing asterisk of each required-field hint.
        val markerTintColor = Styles.getColorAttributeValue(requireContext(), R.attr.markerTint)

        val spannableString =
            SpannableStringBuilder(getString(R.string.by_сontinuing_you_accept))
                .apply {
                    // Both spans only report the click to the view model. Any resulting navigation
                    // comes back through the observers.
                    val termsCallback = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.onTermsOfUseClick()
                        }
                    }
                    val privacyPolicyCallback = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            viewModel.onPrivacyPolicyClick()
                        }
                    }

                    // Left-to-right marks in the text bound the two clickable links
                    val indicesOfLRM =
                        generateSequence(this.indexOf('\u200E', 0)) { prev ->
                            val nextIdx = this.indexOf('\u200E', prev + 1)
                            // indexOf returns -1 when no further mark exists, and takeIf turns
                            // that into null, which ends the sequence. For example, marks at 14,
                            // 27, 33 and 47 give [14, 27, 33, 47]. The string must hold at least
                            // four marks, or the indexing below throws.
                            nextIdx.takeIf { it != -1 }
                        }.toList()
                    // The first pair of marks bounds the terms link, 14 to 27 in the example.
                    // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the
                    // link.
                    this.setSpan(
                        termsCallback,
                        indicesOfLRM[0],
                        indicesOfLRM[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The third and fourth marks bound the privacy link. Any marks after the
                    // fourth are ignored.
                    this.setSpan(
                        privacyPolicyCallback,
                        indicesOfLRM[2],
                        indicesOfLRM[3],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

        // ClickableSpan only gets taps under LinkMovementMethod, and BufferType.SPANNABLE keeps
        // the spans on the text.
        requireView().findViewById<TextView>(R.id.tv_terms_of_use)
            .apply { movementMethod = LinkMovementMethod.getInstance() }
            .setText(spannableString, TextView.BufferType.SPANNABLE)

        val emailTextFormatted =
            SpannableString(getString(R.string.email_required)).apply {
                val formattedString = ForegroundColorSpan(markerTintColor)
                // Colours from the last '*' to the end. For "Email *" (length 7) the span is 6..7.
                // The string must contain '*', because lastIndexOf returns -1 otherwise and
                // setSpan rejects it.
                setSpan(
                    formattedString,
                    lastIndexOf('*'),
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        requireView().findViewById<TextInputLayout>(R.id.til_email)
            .apply { hint = emailTextFormatted }
        // Same asterisk colouring as the email hint, applied to the name hint.
        val nameTextFormatted =
            SpannableString(getString(R.string.name_required)).apply {
                val formattedString = ForegroundColorSpan(markerTintColor)
                setSpan(
                    formattedString,
                    lastIndexOf("*"),
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        requireView().findViewById<TextInputLayout>(R.id.til_name)
            .apply { hint = nameTextFormatted }
        // Same asterisk colouring, applied to the password hint.
        val passwordTextFormatted =
            SpannableString(getString(R.string.password_required)).apply {
                val formattedString = ForegroundColorSpan(markerTintColor)
                setSpan(
                    formattedString,
                    lastIndexOf("*"),
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        requireView().findViewById<TextInputLayout>(R.id.til_password)
            .apply { hint = passwordTextFormatted }

        requireView().findViewById<TextInputEditText>(R.id.edt_email)
            .apply {
                // Sends the whole field text to the view model after every edit, with a null
                // Editable sent as "". The email observer writes the view model's value back into
                // this same field through updateText.
                addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.onEmailTyped(s?.toString() ?: "")
                        }

                        // Both remaining callbacks are required by TextWatcher and stay empty,
                        // because only the final text matters.
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    }
                )
            }
        requireView().findViewById<TextInputEditText>(R.id.edt_name)
            .apply {
                // Same forwarding as the email field, going to onNameTyped.
                addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.onNameTyped(s?.toString() ?: "")
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    }
                )
            }
        requireView().findViewById<TextInputEditText>(R.id.edt_password)
            .apply {
                // Same forwarding, going to onPasswordTyped.
                addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.onPasswordTyped(s?.toString() ?: "")
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }
                    }
                )
            }

        // Whether this button can be tapped is set by the isSignUpButtonEnabled observer, not
        // here.
        requireView().findViewById<TextView>(R.id.btn_sign_up).setOnClickListener { viewModel.onSignUpClicked() }
        requireView().findViewById<TextView>(R.id.btn_sign_in).setOnClickListener { viewModel.onSignInClicked() }

        // This does not launch Google sign-in directly. The view model decides and answers through
        // navigateToGoogleSignInEvent.
        requireView().findViewById<AppCompatImageButton>(R.id.sign_in_button_google).setOnClickListener {
            viewModel.onGoogleSignInClick()
        }
    }

    /**
     * Does nothing if setUpGoogleOAuth has not run. RC_GOOGLE_SIGN_IN tags the request so
     * onActivityResult can recognise the reply.
     */
    private fun signInGoogle() {
        if (::mGoogleSignInClient.isInitialized) {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)

        }

    }

    /**
     * Set by setUpGoogleOAuth; signInGoogle checks isInitialized before using it.
     */
    internal lateinit var mGoogleSignInClient: GoogleSignInClient

    private fun setUpGoogleOAuth(){
        // Asks for an ID token for the configured server client id and for the email, on top of
        // the default sign-in scopes.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(requireContext().getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes go only to the superclass.
        if (requestCode == RC_GOOGLE_SIGN_IN){
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task, such as a cancelled picker, as ApiException. That
            // exception is caught below and shown through toastError.
            val account = completedTask.getResult(ApiException::class.java)
            viewModel.onGoogleAccountPicked(account!!)
        } catch (e: ApiException) {
            toastError(e)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner ends the observers when the view is destroyed, so stale views are
        // never touched after recreation.
        observeViewModel(viewLifecycleOwner)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) = viewModel.apply {
        // Values that arrive through observe can be null, as the null checks in the invalid-field
        // handlers show. observeSafe handlers use their value directly.
        observe(notifyConnectionProblemEvent, lifecycleOwner) {
            context?.also { it.connectionProblemDialog() }
        }
        observeSafe(showErrorMessageEvent, lifecycleOwner) { message ->
            context?.also { it.handleError(message) }
        }
        // Pushes the view model's email into the field. This lets clearFields and restored state
        // reach the screen.
        observeSafe(email, lifecycleOwner) { email ->
            requireView().findViewById<TextInputEditText>(R.id.edt_email)
                .updateText(email)
        }
        observeSafe(name, lifecycleOwner) { name ->
            requireView().findViewById<TextInputEditText>(R.id.edt_name)
                .updateText(name)
        }
        observeSafe(password, lifecycleOwner) { password ->
            requireView().findViewById<TextInputEditText>(R.id.edt_password)
                .updateText(password)
        }
        // Shows the progress dialog while sign-up runs and hides it when processing ends.
        observeSafe(isProcessingSignUp, lifecycleOwner) { isProcessing ->
            if (isProcessing) showProgressDialog() else hideProgressDialog()
        }
        // Each stage carries its own string resource, shown as the progress dialog message.
        observeSafe(signingInProgressStage, lifecycleOwner) { stage ->
            setProgressDialogMessage(getString(stage.stringRes))
        }
        observeSafe(isSignUpButtonEnabled, lifecycleOwner) { isEnabled ->
            requireView().findViewById<TextView>(R.id.btn_sign_up).apply { setEnabled(isEnabled) }
        }
        // A non-null value shows the fixed invalid-email message, and null clears the error.
        observe(notifyInvalidEmailEvent, lifecycleOwner) { invalidEmailError ->
            if (invalidEmailError != null) {
                requireView().findViewById<TextInputLayout>(R.id.til_email)
                    .apply { error = getString(R.string.invalid_email) }
            } else {
                requireView().findViewById<TextInputLayout>(R.id.til_email)
                    .apply { error = null }
            }
        }
        // The handler parameter is named after email but carries the name-field error. A non-null
        // value shows invalid_name.
        observe(notifyInvalidNameEvent, lifecycleOwner) { invalidEmailError ->
            if (invalidEmailError != null) {
                requireView().findViewById<TextInputLayout>(R.id.til_name)
                    .apply { error = getString(R.string.invalid_name) }
            } else {
                requireView().findViewById<TextInputLayout>(R.id.til_name)
                    .apply { error = null }
            }
        }
        // Here the value itself is the string resource id, so each password rule can supply its
        // own message.
        observe(notifyInvalidPasswordEvent, lifecycleOwner) { invalidPasswordErrorRes ->
            if (invalidPasswordErrorRes != null) {
                requireView().findViewById<TextInputLayout>(R.id.til_password)
                    .apply { error = getString(invalidPasswordErrorRes) }
            } else {
                requireView().findViewById<TextInputLayout>(R.id.til_password)
                    .apply { error = null }
            }
        }
        // Reports success only if the host activity implements SignInCallback.
        observe(signedUpEvent, lifecycleOwner) {
            (activity as? SignInCallback)?.onSignInSuccess()
        }
        observe(signInEvent, lifecycleOwner) {
            // Uses the generated direction to the sign-in screen, through navigateSafely.
            SignUpThroughGmailFragmentDirections.moveToSignIn()
                .also { navController.navigateSafely(it) }
        }
        // The dialog cannot be cancelled, so OK is the only way out. OK also empties the form
        // through clearFields.
        observeSafe(notifyUserExistsEvent, lifecycleOwner) { message ->
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.clearFields()
                }
                .setCancelable(false)
                .show()
        }
        observe(navigateToGoogleSignInEvent, lifecycleOwner) {
            // Closes the round trip started by the Google button.
            signInGoogle()
        }
        observe(notifyNotAuthorizedEvent, lifecycleOwner) {
            // Shown only while the fragment still has a context.
            context?.also { it.infoDialog(R.string.failed_to_login, R.string.failed_to_login_desc) }
        }
        // Opens the URL from the view model with ACTION_VIEW, leaving the choice of app to the
        // system.
        observeSafe(navigateToUrlEvent, viewLifecycleOwner) { url ->
            val webpage = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Used only to match the Google sign-in reply in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 1429
    }

}
