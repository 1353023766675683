/*
 * Handles a successful update-info lookup. If an update is available and an immediate update is
 * allowed, it shows a dialog that cannot be cancelled. OK dismisses the dialog and starts the
 * immediate update flow. Cancel dismisses it and records a refusal time in the activity's view
 * model. In every other case, the view model is marked as not refused.
 */
package com.jalmenia.settlements.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.jalmenia.settlements.R

internal class UpdateInfoListener(
    private val activity: MainActivity,
    private val appUpdateManager: AppUpdateManager
) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Both checks must pass; an available update that only allows flexible installs goes to
        // the else branch.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_app)
                .setMessage(R.string.update_description)
                .setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                    // Request code 0 identifies this update flow in the activity's result
                    // callback.
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        0
                    )
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                    // Remember when the user declined the update
                    activity.viewModel.setRefuseTime()
                }
                .setCancelable(false)
                .show()
        } else {
            // Reached when there is no update or immediate install is not allowed.
            activity.viewModel.setNotRefused()
        }
    }
}
