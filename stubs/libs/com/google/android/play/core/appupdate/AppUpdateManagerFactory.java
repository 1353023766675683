/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.CompletedTask;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return CompletedTask.success(new AppUpdateInfo());
            }

            /** No update exists, so no flow starts. */
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                return false;
            }
        };
    }
}
