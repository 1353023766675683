/*
 * Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): no Google
 * Play services here. Tasks are made already complete; listeners run at once on the calling thread.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

/** A task that is complete from the start: a result, a failure or a cancellation. */
final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;
    private final boolean canceled;

    CompletedTask(TResult result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null && !canceled;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public TResult getResult() {
        if (canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    /**
     * The activity is ignored, unlike the real library, which removes an activity-scoped listener
     * when that activity stops.
     */
    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /**
     * The activity is ignored here as well, so the listener is never removed when the activity
     * stops.
     */
    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        if (canceled) {
            listener.onCanceled();
        }
        return this;
    }
}
