/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): no Google account and no
 * Google Play services here. Signing in always fails with an ApiException; signing out completes.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    static final int SIGN_IN_CANCELLED = 12501;
    /** CommonStatusCodes.SIGN_IN_REQUIRED */
    static final int SIGN_IN_REQUIRED = 4;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** There is never a signed-in account. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    /** Whatever the intent holds, the sign-in failed: the task fails with an ApiException (12501). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(
                new Status(SIGN_IN_CANCELLED, "No Google account here: sign-in is not available.")));
    }
}
