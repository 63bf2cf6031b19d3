// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks), which this host lacks: the result of
// an asynchronous call, as Firebase ML Vision's detectInImage returns it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes once, with a result or an exception. Listeners run on the main looper, also when added
 * after completion.
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * @throws IllegalStateException if the task is not complete yet
     * @throws RuntimeException wrapping the failure if the task failed
     */
    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        addListener(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        addListener(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    void setResult(TResult value) {
        complete(value, null);
    }

    void setException(Exception e) {
        complete(null, e);
    }

    private void addListener(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        mainHandler.post(listener);
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            mainHandler.post(listener);
        }
    }
}
