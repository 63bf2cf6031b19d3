// Stand-in for com.google.android.gms.tasks.Tasks (Google Play services tasks), which this host lacks.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    private Tasks() {
    }

    /**
     * Runs the callable on the executor; the task completes with its value or what it threw.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            TResult value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
