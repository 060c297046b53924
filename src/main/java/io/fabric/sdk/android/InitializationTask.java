package io.fabric.sdk.android;

import android.util.Log;

import io.fabric.sdk.android.services.common.TimingMetric;
import io.fabric.sdk.android.services.concurrency.Priority;
import io.fabric.sdk.android.services.concurrency.PriorityAsyncTask;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

/**
 * Runs the initialization of a kit as a high priority task, timing each step.
 */
public class InitializationTask<Result> extends PriorityAsyncTask<Void, Void, Result> {
  public final Kit<Result> kit;

  public InitializationTask(Kit<Result> kit) {
    this.kit = kit;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    final TimingMetric initTrace = createAndStartTimingMetric("onPreExecute");
    boolean finished = true;

    try {
      // When onPreExecute() returns false, finished stays true and the task is cancelled.
      finished = !kit.onPreExecute();
    } catch (UnmetDependencyException throwable) {
      // Only this type is rethrown. Other exceptions are logged at level ERROR, and finished stays
      // true, so the task is cancelled.
      throw throwable;
    } catch (Exception exception) {
      if (Fabric.getLogger().isLoggable("Fabric", Log.ERROR)) {
        Log.e("Fabric", "Failure onPreExecute()", exception);
      }
    } finally {
      initTrace.stopMeasuring();
      // cancel the task when the kit should not run or its preparation failed
      if (finished) {
        cancel(true);
      }
    }
  }

  @Override
  public Result doInBackground(Void... voids) {
    final TimingMetric bgTrace = createAndStartTimingMetric("doInBackground");
    // kit.doInBackground() is skipped and the result is null when isCancelled() holds. The trace is
    // closed either way.
    Result result = isCancelled() ? null : kit.doInBackground();
    bgTrace.stopMeasuring();
    return result;
  }

  public final TimingMetric createAndStartTimingMetric(String methodName) {
    final TimingMetric trace =
        new TimingMetric(this.kit.getIdentifier() + "." + methodName, "KitInitialization");
    trace.startMeasuring();
    return trace;
  }

  @Override
  public Priority getPriority() {
    return Priority.HIGH;
  }
}
