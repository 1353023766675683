/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): no Google account and no
 * Google Play services here. Signing in always fails with an ApiException; signing out completes.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** A plain intent with no component; no activity answers it here. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forException(new ApiException(
                new Status(GoogleSignIn.SIGN_IN_REQUIRED, "No Google account here: sign-in is required.")));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
