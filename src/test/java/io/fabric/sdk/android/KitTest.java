/*
 * Checks Kit initialization with a Fabric whose executor runs each command on a new thread named
 * worker and joins it before returning, so initialize() completes before start() returns.
 * RecordingKit records each step with the current thread's name, which shows that onPreExecute
 * runs on the calling thread and doInBackground on the worker. The tests also cover cancellation
 * when onPreExecute returns false or throws, the timing lines logged under the KitInitialization
 * tag, and the ordering of kits by DependsOn.
 */
package io.fabric.sdk.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    /** A kit that records its steps; onPreExecute() answers or throws what it is given. */
    public static class RecordingKit extends Kit<String> {
        /**
         * Synchronized because doInBackground adds to it from the worker thread while the test
         * thread reads it.
         */
        public final List<String> steps = Collections.synchronizedList(new ArrayList<>());
        /**
         * prepare holds a Boolean to return or a RuntimeException to throw; any other value makes
         * the cast throw ClassCastException.
         */
        public Object prepare = true;

        @Override
        public boolean onPreExecute() {
            steps.add("onPreExecute on " + Thread.currentThread().getName());
            if (prepare instanceof RuntimeException) {
                throw (RuntimeException) prepare;
            }
            return (Boolean) prepare;
        }

        @Override
        public String doInBackground() {
            steps.add("doInBackground on " + Thread.currentThread().getName());
            return "ready";
        }

        @Override
        public String getIdentifier() {
            return "Kit";
        }

        @Override
        public String getVersion() {
            return "1.0";
        }
    }

    public static class Plain extends RecordingKit {
    }

    @DependsOn(Plain.class)
    public static class Dependent extends RecordingKit {
    }

    @DependsOn(String.class)
    public static class Annotated extends RecordingKit {
    }

    public static List<String> start(RecordingKit kit) {
        List<String> executed = new ArrayList<>();
        // The executor records each use, so the returned list shows how many commands reached it.
        kit.injectParameters(RuntimeEnvironment.getApplication(), new Fabric(command -> {
            executed.add("executor");
            Thread worker = new Thread(command, "worker");
            worker.start();
            try {
                // Joining makes the worker's recorded steps visible before start() returns.
                worker.join();
            } catch (InterruptedException e) {
                // An interruption fails the test rather than returning while the worker still
                // runs.
                throw new AssertionError(e);
            }
        }), new InitializationCallback<String>() { }, new IdManager());
        kit.initialize();
        return executed;
    }

    @Test
    public void doInBackgroundRunsAfterOnPreExecuteOnTheExecutorAndIsTimed() {
        RecordingKit kit = new RecordingKit();
        assertEquals(List.of("executor"), start(kit));
        assertEquals(Arrays.asList("onPreExecute on " + Thread.currentThread().getName(),
                "doInBackground on worker"), kit.steps);
        assertFalse(kit.initializationTask.isCancelled());
        List<String> traces = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KitInitialization")) {
            // Durations vary from run to run, so each number before ms is replaced with N.
            traces.add(item.msg.replaceAll("\\d+ms", "Nms"));
        }
        assertEquals(Arrays.asList("Kit.onPreExecute: Nms", "Kit.doInBackground: Nms"), traces);
        // The context's component path joins .Fabric with the kit identifier.
        assertEquals(".Fabric/Kit", ((FabricContext) kit.context).componentPath);
    }

    @Test
    public void onPreExecuteFalseOrAFailureCancelsWhileAnUnmetDependencyPropagates() {
        for (Object prepare : new Object[]{false, new IllegalStateException("broken")}) {
            RecordingKit kit = new RecordingKit();
            kit.prepare = prepare;
            start(kit);
            assertTrue(kit.initializationTask.isCancelled());
            // Only onPreExecute was recorded, so doInBackground never ran.
            assertEquals(1, kit.steps.size());
        }
        RecordingKit kit = new RecordingKit();
        kit.prepare = new UnmetDependencyException("missing kit");
        try {
            start(kit);
            fail();
        } catch (UnmetDependencyException expected) {
            assertTrue(kit.initializationTask.isCancelled());
        }
    }

    @Test
    public void kitsSortAfterTheKitsTheyDependOnAndAnnotatedKitsAfterPlainOnes() {
        Plain plain = new Plain();
        Dependent dependent = new Dependent();
        Annotated annotated = new Annotated();
        assertEquals(1, dependent.compareTo(plain));
        assertEquals(-1, plain.compareTo(dependent));
        // Annotated depends on String, which is not a kit, yet it is still ordered after Plain,
        // and it compares equal to Dependent since both carry DependsOn.
        assertEquals(1, annotated.compareTo(plain));
        assertEquals(0, annotated.compareTo(dependent));
        List<Kit> kits = new ArrayList<>(Arrays.asList(dependent, plain));
        // Sorting moves plain ahead of the dependent kit.
        Collections.sort(kits);
        assertEquals(Arrays.asList(plain, dependent), kits);
    }
}
