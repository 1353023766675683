/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
