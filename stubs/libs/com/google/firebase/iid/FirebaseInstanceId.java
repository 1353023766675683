/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): no Firebase here. The
 * instance id task yields the fixed local token "local-token".
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private static final String LOCAL_TOKEN = "local-token";

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return LOCAL_TOKEN;
            }
        });
    }
}
