/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): no Google
 * Play services here. Tasks are made already complete; listeners run at once on the calling thread.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
