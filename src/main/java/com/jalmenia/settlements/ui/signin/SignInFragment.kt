/*
 * Runs a sign-in screen as a thin layer over SignInViewModel: text typed into the email and
 * password fields and every click (sign in, create account, forgot password, the two terms links,
 * Google) are forwarded to the view model, and the view model's observable properties are watched
 * to update fields, show or hide a progress dialog, show errors and dialogs, and navigate. Google
 * sign-in takes a round trip: the client is built in onViewCreated, started when
 * navigateToGoogleSignInEvent fires, and its result comes back through onActivityResult to
 * viewModel.onGoogleAccountPicked. The forgot-password dialog reports back through the
 * "forgot_password" fragment result registered in onCreate. Observers are attached in
 * onActivityCreated, after onViewCreated has set navController, which several handlers need.
 */
package com.jalmenia.settlements.ui.signin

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
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.setFragmentResultListener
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
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.infoDialog
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.updateText

class SignInFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, so the same instance outlives view
     * recreation; the factory comes from the app component.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            App.appComponent.provideCommonVMFactory()
        ).get(SignInViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; the navigation observers read it, so they must not run before
     * that.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the result sent by the forgot-password dialog reaches this
        // fragment when it returns. getBoolean gives false when "is_ok" is absent, so a bundle
        // without the flag is treated as a failure, and the message passed on may then be null.
        setFragmentResultListener("forgot_password") { _, bundle ->
            val isOk = bundle.getBoolean("is_ok")

            if (isOk) {
                viewModel.onPasswordReset()
            } else {
                val message = bundle.getString("message")

                viewModel.onResetPasswordFailed(message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeViewModel, which calls navigate and popBackStack on this
        // controller.
        navController = Navigation.findNavController(view)

        requireView().findViewById<MaterialToolbar>(R.id.tb_actions).setNavigationOnClickListener {
            // The toolbar arrow hands off to the activity's ordinary back handling rather than
            // navigating itself.
            activity?.onBackPressed()
        }
        requireView().findViewById<MaterialToolbar>(R.id.tb_actions)
            .setNavigationIcon(R.drawable.ic_back_arrow)

        // This builds the Google client before the Google button gets its listener, so
        // signInGoogle finds it initialized.
        setUpGoogleOAuth()

        val context = requireContext()
        val markerColor = Styles.getColorAttributeValue(context, R.attr.markerTint)
        // The string must hold at least four marks: the first pair bounds the terms-of-use link
        // and the second pair the privacy-policy link.
        val termsText = SpannableStringBuilder(getString(R.string.by_сontinuing_you_accept))
        val termsOfUseClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onTermsOfUseClick()
            }
        }
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onPrivacyPolicyClick()
            }
        }

        // The clickable parts of the terms text are enclosed in left-to-right marks
        val delimitersInfo = ArrayList<Int>()
        // The first search is stored even when it finds nothing.
        var delimiterIndex = termsText.indexOf(LTR_MARK)
        delimitersInfo.add(delimiterIndex)

        // Each search starts one past the previous hit so every mark is found once; the -1 that
        // ends the loop is not stored.
        do {
            delimiterIndex = termsText.indexOf(LTR_MARK, delimiterIndex + 1)
            if (delimiterIndex != -1) {
                delimitersInfo.add(delimiterIndex)
            }
        } while (delimiterIndex != -1)

        // With marks at 20, 33, 38 and 52, terms of use covers [20,33) and privacy policy covers
        // [38,52): the opening mark is inside each span and the closing one is outside.
        termsText.setSpan(
            termsOfUseClickableSpan,
            delimitersInfo[0],
            delimitersInfo[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsText.setSpan(
            privacyPolicyClickableSpan,
            delimitersInfo[2],
            delimitersInfo[3],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the spans would be drawn but taps would never reach their
        // onClick.
        requireView().findViewById<TextView>(R.id.tv_terms_of_use).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_terms_of_use)
            .setText(termsText, TextView.BufferType.SPANNABLE)

        val emailHint = SpannableString(getString(R.string.email_required))
        val email = ForegroundColorSpan(markerColor)
        // Colours from the last asterisk to the end, e.g. "Email *" (length 7) gets the span on
        // [6,7). The string needs an asterisk, since a -1 start is not a valid span position.
        emailHint.setSpan(email, emailHint.lastIndexOf('*'), emailHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextInputLayout>(R.id.til_email).hint = emailHint
        requireView().findViewById<TextInputEditText>(R.id.edt_email).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string, so the view model always receives
                // text after every change.
                viewModel.onEmailTyped(s?.toString() ?: "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })


        val passwordLabel = SpannableString(getString(R.string.password_required))
        passwordLabel.setSpan(
            ForegroundColorSpan(markerColor),
            passwordLabel.lastIndexOf("*"),
            passwordLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextInputLayout>(R.id.til_password).hint = passwordLabel
        // Mirrors the email field: each change pushes the whole password text to the view model.
        requireView().findViewById<TextInputEditText>(R.id.edt_password).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPasswordTyped(s?.toString() ?: "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Returning false lets the keyboard's default handling of the action still run after the
        // view model has been told.
        requireView().findViewById<TextInputEditText>(R.id.edt_password)
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == IME_ACTION_DONE) {
                    viewModel.onDoneClicked()
                }
                return@OnEditorActionListener false
            })
        requireView().findViewById<TextView>(R.id.btn_sign_in).setOnClickListener{
            viewModel.onSignInClicked()
        }

        requireView().findViewById<TextView>(R.id.tv_create_account).setOnClickListener {
            viewModel.onCreateAccountClicked()
        }
        requireView().findViewById<TextView>(R.id.btn_forgot_password).setOnClickListener {
            viewModel.onForgotPasswordClicked()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.sign_in_button_google).setOnClickListener {
            viewModel.onGoogleSignInClick()
        }
    }


    /**
     * Set by setUpGoogleOAuth during onViewCreated.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Does nothing if the client has not been built yet.
     */
    private fun signInGoogle() {
        if (this::mGoogleSignInClient.isInitialized) {
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            // The result comes back to onActivityResult under RC_GOOGLE_SIGN_IN.
            startActivityForResult(
                signInIntent,
                RC_GOOGLE_SIGN_IN
            )
        }
    }

    private fun setUpGoogleOAuth() {
        // Asks for an ID token issued for the server client id, plus the email address, so the
        // picked account carries both.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(requireContext().getString(R.string.server_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes get only the superclass handling.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task, a cancelled picker included, as ApiException,
            // which is shown as an error instead of reaching the view model.
            val account = completedTask.getResult(ApiException::class.java)

            viewModel.onGoogleAccountPicked(account)
        } catch (exception: ApiException) {
            toastError(exception)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the view's lifecycle, so observers are dropped when the view is destroyed and
        // attached once more for each new view, not piling up on the fragment.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(baseView = this, baseViewModel = viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.run{
            observe(email, owner) { email ->
                requireView().findViewById<TextInputEditText>(R.id.edt_email).updateText(email)
            }
            observe(password, owner) { password ->
                requireView().findViewById<TextInputEditText>(R.id.edt_password).updateText(password)
            }
            // The progress dialog follows isSigningIn: it is shown while true and hidden
            // otherwise.
            observeSafe(isSigningIn, owner) { isVerifying ->
                if (isVerifying) {
                    this@SignInFragment.showProgressDialog()
                } else {
                    this@SignInFragment.hideProgressDialog()
                }
            }
            // Each stage carries a string resource that is resolved here and shown as the progress
            // dialog's message.
            observeSafe(signingInProgressStage, owner) { stage ->
                this@SignInFragment.setProgressDialogMessage(getString(stage.stringRes))
            }
            observeSafe(isSignInButtonEnabled, owner) { isEnabled ->
                requireView().findViewById<TextView>(R.id.btn_sign_in).isEnabled = isEnabled
            }
            // Only sets the error; nothing in this method clears it later.
            observe(notifyInvalidEmailEvent, owner) {
                requireView().findViewById<TextInputLayout>(R.id.til_email).error =
                    requireContext().getString(R.string.invalid_email)
            }
            observe(notifyInvalidPasswordEvent, owner) {
                requireView().findViewById<TextInputLayout>(R.id.til_password).error =
                    requireContext().getString(R.string.invalid_password)
            }
            observe(navigateToRootEvent, owner) {
                // true means the activity implements SignInCallback and has handled success;
                // false, or null when the activity does not implement it, pops this screen off the
                // back stack.
                when ((activity as? SignInCallback)?.onSignInSuccess()) {
                    true -> {
                        // Do nothing, parent handles the event
                    }
                    else -> {
                        navController.popBackStack()
                    }
                }
            }
            observe(navigateToSignUpEvent, owner) {
                // Generated navigation direction to the sign-up destination.
                val action = SignInFragmentDirections.moveToSignUp()
                navController.navigate(action)
            }
            observeSafe(error, owner) { error ->
                toastError(error)
            }

            observe(notifyNotAuthorizedEvent, owner) {
                context?.infoDialog(R.string.failed_to_login, R.string.failed_to_login_desc)
            }
            // Passes viewLifecycleOwner directly, which is the same owner observeViewModel
            // receives from onActivityCreated.
            observeSafe(showForgotPasswordDialogEvent, viewLifecycleOwner) {
                navController.navigateSafely(
                    SignInFragmentDirections.actionSignInFragmentToForgotPasswordDialog()
                )
            }
            // A new dialog is built for each emission, with a single OK button that dismisses it.
            observeSafe(showPasswordResetDialog, viewLifecycleOwner) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.password_reset)
                    .setMessage(R.string.we_sent_you_new_password)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            // Shows the message forwarded from the forgot-password result by
            // onResetPasswordFailed.
            observeSafe(showPasswordResetFailedDialogEvent, viewLifecycleOwner) { message ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            // Opens the URL in whatever activity handles ACTION_VIEW for it, e.g. a browser.
            observeSafe(navigateToUrlEvent, viewLifecycleOwner) { url ->
                startActivity(Intent(Intent.ACTION_VIEW).also {
                    it.data = Uri.parse(url)
                })
            }
            // Starts the Google flow only through the view model, so the click and the launch are
            // separate steps.
            observe(navigateToGoogleSignInEvent, owner) {
                signInGoogle()
            }
        }
    }

    companion object {
        /**
         * Tells this fragment's Google sign-in result apart from other results in
         * onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 1429
        /**
         * An invisible formatting character, so the markers around the links do not show in the
         * terms text.
         */
        private const val LTR_MARK = '\u200e'
    }
}
