/*
 * Shows a dialog offering to sync with another user: a greeting with avatar, a category spinner, a
 * transaction-confirmation checkbox, and accept and refuse buttons. UI events go to a
 * SyncPVUserViewModel keyed by the sync code from the navigation arguments. The view model's
 * streams drive the views back through onUI, which drops updates while no dialog exists. A log-in
 * event opens SignInActivity for a result. A successful sign-in is reported back to the view
 * model; any other result ends the dialog the same way a back event does.
 */
package com.jalmenia.settlements.ui.personal.sync

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.App
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.ui.CanShowTutorialSharedViewModel
import com.jalmenia.settlements.ui.base.BaseDialogFragment
import com.jalmenia.settlements.ui.base.updateChecked
import com.jalmenia.settlements.ui.signin.SignInActivity

class SyncPVUserDialog : BaseDialogFragment() {

    /**
     * Lazy so the arguments are read on first use in onCreate. Scoping to this fragment keeps one
     * view model per dialog instance, built by a factory bound to syncCode.
     */
    private val viewModel by lazy {
        val args = SyncPVUserDialogArgs.fromBundle(requireArguments())
        val factory = App.appComponent.provideSyncPVUserVMFactoryCreator()
                .create(args.syncCode)
        ViewModelProviders.of(this, factory).get(SyncPVUserViewModel::class.java)
    }

    /**
     * Assigned only in onCreateDialog. allowTutorialAndQuit reads it, so quitting before the
     * dialog is built throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered once here, with the fragment as owner, before the dialog views
        // exist.
        observeViewModel(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Uses the parent fragment's view to find the controller, so the parent must already
            // have a view or requireView throws.
            navController = Navigation.findNavController(requireParentFragment().requireView())
            setContentView(R.layout.dialog_sync_pvuser)
            setDefaultSize(this)
            initUI()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onSignedIn()
            } else {
                // A cancelled or failed sign-in is treated like refusing: the tutorial is allowed
                // and the dialog pops.
                allowTutorialAndQuit()
            }
        }
    }

    private fun Dialog.initUI() {
        findViewById<MaterialButton>(R.id.btn_refuse).setOnClickListener {
            viewModel.onRefuseClick()
        }
        findViewById<MaterialButton>(R.id.btn_accept).setOnClickListener {
            viewModel.onAcceptClick()
        }
        findViewById<MaterialCheckBox>(R.id.chb_do_request_transaction_confirmation)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.onRequestTransactionConfirmationCheckedChanged(isChecked)
            }
        findViewById<AppCompatSpinner>(R.id.spinner_category)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) { }

            // The adapter is read again on each selection because the categories observer replaces
            // it. If the cast fails or there is no item, nothing is forwarded.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                @Suppress("UNCHECKED_CAST")
                (findViewById<AppCompatSpinner>(R.id.spinner_category)
                    .adapter as? ArrayAdapter<PVCategory>)
                    ?.getItem(position)
                    ?.let { selectedCategory ->
                        viewModel.onCategorySelected(selectedCategory)
                    }
            }
        }
    }

    /**
     * Runs the block against the current dialog only. If dialog is null, the update is lost, not
     * queued.
     */
    private fun onUI(block: Dialog.() -> Unit) {
        dialog?.run(block)
    }

    private fun observeViewModel(owner: LifecycleOwner) = viewModel.apply {
        // These observers only subscribe; their values are not shown.
        isGettingSyncData.observeSafe(owner) { }
        // The pair holds the display name first and the avatar source second. A null name is shown
        // as the literal NULL in the greeting.
        pvUserNameWithAvatar.observeSafe(owner) { userNameWithAvatar ->
            onUI {
                // greetings
                findViewById<TextView>(R.id.tv_greetings).text =
                    getString(R.string.sync_greetings_s, userNameWithAvatar.first ?: "NULL")
                // avatar
                Glide.with(this@SyncPVUserDialog)
                    .load(userNameWithAvatar.second)
                    .error(
                        if (userNameWithAvatar.first.isNullOrBlank()) {
                            ContextCompat.getDrawable(context, R.drawable.ic_user_default)
                        } else {
                            InitialsDrawable.create(context, userNameWithAvatar.first!![0].toString())
                        }
                    )
                    .circleCrop()
                    .into(findViewById<ImageView>(R.id.imv_avatar))
            }
        }
        buttonAcceptEnabled.observeSafe(owner) { enabled ->
            onUI {
                findViewById<MaterialButton>(R.id.btn_accept).setEnabled(enabled)
            }
        }
        navigateToLogInEvent.observeSafe(owner) {
            startActivityForResult(
                Intent(requireContext(), SignInActivity::class.java),
                RC_SIGN_IN
            )
        }
        errorBundle.observeSafe(owner) { }
        errorVisible.observeSafe(owner) { }
        requestTransactionConfirmationChecked.observeSafe(owner) { checked ->
            onUI {
                findViewById<MaterialCheckBox>(R.id.chb_do_request_transaction_confirmation)
                    .updateChecked(checked)
            }
        }
        // Each emission installs a fresh adapter, so the spinner's earlier selection is not kept;
        // the selectedCategory observer sets it again.
        categories.observeSafe(owner) { categories ->
            onUI {
                findViewById<AppCompatSpinner>(R.id.spinner_category)
                    .adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.spinner_item_category,
                        categories
                    )
            }
        }
        // getPosition returns -1 for a category not in the list. A missing or non-ArrayAdapter
        // adapter also falls back to INVALID_POSITION.
        selectedCategory.observe(owner) { selectedCategory ->
            onUI {
                @Suppress("UNCHECKED_CAST")
                findViewById<AppCompatSpinner>(R.id.spinner_category)
                    .setSelection(
                        (findViewById<AppCompatSpinner>(R.id.spinner_category)
                            .adapter as? ArrayAdapter<PVCategory>)
                            ?.getPosition(selectedCategory) ?: AdapterView.INVALID_POSITION
                    )
            }
        }
        moveBackEvent.observe(owner) {
            allowTutorialAndQuit()
        }
    }

    private fun allowTutorialAndQuit() {
        // Scoped to the activity, so the tutorial flag outlives this dialog and is shared with
        // other fragments of the same activity. Throws if the fragment is detached.
        ViewModelProviders.of(
            this@SyncPVUserDialog.activity
                ?: throw IllegalStateException("Fragment is not attached to any activity")
        )[CanShowTutorialSharedViewModel::class.java]
            .setCanShowTutorial(true)
        // Leaves the dialog by popping its destination from the parent's navigation graph.
        navController.popBackStack()
    }

    private companion object {
        /**
         * Matches the SignInActivity result in onActivityResult.
         */
        const val RC_SIGN_IN = 1447
    }
}
