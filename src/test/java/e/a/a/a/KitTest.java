package e.a.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import e.a.a.a.p.b.s;
import e.a.a.a.p.c.e_2;
import e.a.a.a.p.c.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    /** A kit that records its steps; l() answers or throws what it is given. */
    public static class Kit extends l<String> {
        public final List<String> steps = Collections.synchronizedList(new ArrayList<>());
        public Object prepare = true;

        @Override
        public boolean l() {
            steps.add("l on " + Thread.currentThread().getName());
            if (prepare instanceof RuntimeException) {
                throw (RuntimeException) prepare;
            }
            return (Boolean) prepare;
        }

        @Override
        public String d() {
            steps.add("d on " + Thread.currentThread().getName());
            return "ready";
        }

        @Override
        public String e() {
            return "Kit";
        }

        @Override
        public String g() {
            return "1.0";
        }
    }

    public static class Plain extends Kit {
    }

    @e_2(Plain.class)
    public static class Dependent extends Kit {
    }

    @e_2(String.class)
    public static class Annotated extends Kit {
    }

    public static List<String> start(Kit kit) {
        List<String> executed = new ArrayList<>();
        kit.a(RuntimeEnvironment.getApplication(), new f_2(command -> {
            executed.add("executor");
            Thread worker = new Thread(command, "worker");
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }), new i_2<String>() { }, new s());
        kit.i();
        return executed;
    }

    @Test
    public void dRunsAfterLOnTheExecutorAndIsTimed() {
        Kit kit = new Kit();
        assertEquals(List.of("executor"), start(kit));
        assertEquals(Arrays.asList("l on " + Thread.currentThread().getName(), "d on worker"), kit.steps);
        assertFalse(kit.c_4.d());
        List<String> traces = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KitInitialization")) {
            traces.add(item.msg.replaceAll("\\d+ms", "Nms"));
        }
        assertEquals(Arrays.asList("Kit.onPreExecute: Nms", "Kit.doInBackground: Nms"), traces);
        assertEquals(".Fabric/Kit", ((g_2) kit.d).componentPath);
    }

    @Test
    public void lFalseOrAFailureCancelsWhileAnUnmetDependencyPropagates() {
        for (Object prepare : new Object[]{false, new IllegalStateException("broken")}) {
            Kit kit = new Kit();
            kit.prepare = prepare;
            start(kit);
            assertTrue(kit.c_4.d());
            assertEquals(1, kit.steps.size());
        }
        Kit kit = new Kit();
        kit.prepare = new n("missing kit");
        try {
            start(kit);
            fail();
        } catch (n expected) {
            assertTrue(kit.c_4.d());
        }
    }

    @Test
    public void kitsSortAfterTheKitsTheyDependOnAndAnnotatedKitsAfterPlainOnes() {
        Plain plain = new Plain();
        Dependent dependent = new Dependent();
        Annotated annotated = new Annotated();
        assertEquals(1, dependent.compareTo(plain));
        assertEquals(-1, plain.compareTo(dependent));
        assertEquals(1, annotated.compareTo(plain));
        assertEquals(0, annotated.compareTo(dependent));
        List<l> kits = new ArrayList<>(Arrays.asList(dependent, plain));
        Collections.sort(kits);
        assertEquals(Arrays.asList(plain, dependent), kits);
    }
}
