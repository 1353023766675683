/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): no Google account and no
 * Google Play services here. Signing in always fails with an ApiException; signing out completes.
 */
package com.google.android.gms.auth.api.signin;

/** No instance is ever made here: there is no Google account. */
public class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    private GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public boolean isExpired() {
        return true;
    }
}
