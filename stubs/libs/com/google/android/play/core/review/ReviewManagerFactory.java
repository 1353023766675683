/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.CompletedTask;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return CompletedTask.success(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return CompletedTask.success(null);
            }
        };
    }
}
