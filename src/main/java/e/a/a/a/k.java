package e.a.a.a;

import android.util.Log;

import e.a.a.a.p.b.w;

/**
 * Runs the initialization of a kit as a high priority task, timing each step.
 */
public class k<Result> extends e.a.a.a.p.c.g_2<Void, Void, Result> {
  public final l<Result> p;

  public k(l<Result> p) {
    this.p = p;
  }

  @Override
  public void e() {
    super.e();
    final w initTrace = a("onPreExecute");
    boolean finished = true;

    try {
      // When l() returns false, finished stays true and the task is cancelled.
      finished = !p.l();
    } catch (e.a.a.a.p.c.n throwable) {
      // Only this type is rethrown. Other exceptions are logged at level 6, and finished stays
      // true, so the task is cancelled.
      throw throwable;
    } catch (Exception exception) {
      if (e.a.a.a.f_2.a().a("Fabric", 6)) {
        Log.e("Fabric", "Failure onPreExecute()", exception);
      }
    } finally {
      initTrace.b();
      // cancel the task when the kit should not run or its preparation failed
      if (finished) {
        b(true);
      }
    }
  }

  @Override
  public Result a(Void... voids) {
    final w bgTrace = a("doInBackground");
    // p.d() is skipped and the result is null when d() holds. The trace is closed either way.
    Result result = d() ? null : p.d();
    bgTrace.b();
    return result;
  }

  public final w a(String methodName) {
    final w trace = new w(this.p.e() + "." + methodName, "KitInitialization");
    trace.a();
    return trace;
  }

  @Override
  public e.a.a.a.p.c.f_2 c() {
    return e.a.a.a.p.c.f_2.HIGH;
  }
}
