/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
