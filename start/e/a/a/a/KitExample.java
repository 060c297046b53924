package e.a.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import e.a.a.a.p.b.s;

/**
 * Example of the kit start-up: a small kit is handed a context, the runtime's executor, a callback
 * and an id manager, started with i(), and what its d() returned is printed.
 * Run: mvn test -Dtest=KitExample
 */
@RunWith(RobolectricTestRunner.class)
public class KitExample {

    public static class GreetingKit extends l<String> {
        public volatile String result;

        @Override
        public String d() {
            result = "Hello from " + e() + " " + g();
            return result;
        }

        @Override
        public String e() {
            return "GreetingKit";
        }

        @Override
        public String g() {
            return "1.0";
        }
    }

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        GreetingKit kit = new GreetingKit();
        kit.a(RuntimeEnvironment.getApplication(), new f_2(executor), new i_2<String>() { }, new s());
        kit.i();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        System.out.println("d() returned: " + kit.result);
    }
}
