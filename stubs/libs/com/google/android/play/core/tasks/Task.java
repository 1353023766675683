/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);
}
