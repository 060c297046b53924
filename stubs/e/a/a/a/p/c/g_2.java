// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package e.a.a.a.p.c;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Fabric runtime's priority async task (not served as a library here): a(executor,
 * params) runs the before-step e() on the caller, then the background step a(params) on the
 * executor; b(true) cancels, d() tells whether it was cancelled, c() is the task's priority.
 */
public abstract class g_2<Params, Progress, Result> {
    private final AtomicBoolean cancelled = new AtomicBoolean();

    public void e() {
    }

    public abstract Result a(Params... params);

    public abstract f_2 c();

    public final void a(Executor executor, final Params... params) {
        e();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                a(params);
            }
        });
    }

    public final boolean b(boolean mayInterruptIfRunning) {
        return cancelled.compareAndSet(false, true);
    }

    public final boolean d() {
        return cancelled.get();
    }
}
