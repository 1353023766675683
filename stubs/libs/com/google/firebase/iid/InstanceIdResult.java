/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): no Firebase here. The
 * instance id task yields the fixed local token "local-token".
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
