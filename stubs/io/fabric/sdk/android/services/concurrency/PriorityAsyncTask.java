// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Fabric runtime's priority async task (not served as a library here):
 * executeOnExecutor(executor, params) runs onPreExecute() on the caller, then
 * doInBackground(params) on the executor.
 */
public abstract class PriorityAsyncTask<Params, Progress, Result> {
    private final AtomicBoolean cancelled = new AtomicBoolean();

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public abstract Priority getPriority();

    public final void executeOnExecutor(Executor executor, final Params... params) {
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doInBackground(params);
            }
        });
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return cancelled.compareAndSet(false, true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }
}
