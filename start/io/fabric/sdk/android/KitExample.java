package io.fabric.sdk.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.fabric.sdk.android.services.common.IdManager;

/**
 * Example of the kit start-up: a small kit is handed a context, the runtime's executor, a callback
 * and an id manager, started with initialize(), and what its doInBackground() returned is printed.
 * Run: mvn test -Dtest=KitExample
 */
@RunWith(RobolectricTestRunner.class)
public class KitExample {

    public static class GreetingKit extends Kit<String> {
        public volatile String result;

        @Override
        public String doInBackground() {
            result = "Hello from " + getIdentifier() + " " + getVersion();
            return result;
        }

        @Override
        public String getIdentifier() {
            return "GreetingKit";
        }

        @Override
        public String getVersion() {
            return "1.0";
        }
    }

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        GreetingKit kit = new GreetingKit();
        kit.injectParameters(RuntimeEnvironment.getApplication(), new Fabric(executor),
                new InitializationCallback<String>() { }, new IdManager());
        kit.initialize();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        System.out.println("doInBackground() returned: " + kit.result);
    }
}
