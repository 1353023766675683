/*
 * Stand-in for Play Core (com.google.android.play:core): no Play Store here. No app update is
 * available; the in-app review flow completes at once without showing anything. Tasks are made
 * already complete; listeners run at once on the calling thread.
 */
package com.google.android.play.core.tasks;

/** Stand-in helper (not in the real library): a task that succeeded from the start. */
public final class CompletedTask<ResultT> extends Task<ResultT> {
    private final ResultT result;

    private CompletedTask(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> success(ResultT result) {
        return new CompletedTask<>(result);
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public ResultT getResult() {
        return result;
    }

    @Override
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        listener.onSuccess(result);
        return this;
    }
}
