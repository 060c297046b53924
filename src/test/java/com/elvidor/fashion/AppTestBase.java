/*
 * Base class for the Robolectric tests. It starts a GalleryServer and a YouTubeServer once per JVM
 * and publishes their addresses in the gallery.url and youtube.root system properties, which the
 * app's requests go to. Before each test it resets static state kept between tests in one process.
 * After each test it points the properties back at the running servers, undoing stopServers.
 * waitFor drives the main looper while background loads run, and follow starts whatever activity
 * another one launched.
 */
package com.elvidor.fashion;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.imageloader.ImageLoader;
import servers.GalleryServer;
import servers.YouTubeServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one pair of servers serves every test class in the JVM.
     */
    public static GalleryServer gallery;
    public static YouTubeServer youTube;

    @BeforeClass
    public static void startServers() throws IOException {
        // The servers are created only on the first call; later calls, including those from
        // restoreServers, only publish the addresses again.
        if (gallery == null) {
            gallery = new GalleryServer();
            youTube = new YouTubeServer();
        }
        System.setProperty("gallery.url", gallery.url());
        System.setProperty("youtube.root", youTube.root());
    }

    /** Points the app at a port where nothing listens, until restoreServers. */
    public static void stopServers() throws IOException {
        // Port 0 asks the OS for a free port. The socket closes when the try block ends, so
        // nothing listens there afterwards and the app's requests fail.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("gallery.url", "http://127.0.0.1:" + socket.getLocalPort() + "/gallery3/index.php");
            System.setProperty("youtube.root", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    @org.junit.After
    public void restoreServers() throws IOException {
        // Runs after every test, so a test that called stopServers does not leave later tests
        // pointed at the dead port.
        startServers();
    }

    /** The process-wide state that a new process starts without. */
    @Before
    public void resetProcess() throws ReflectiveOperationException {
        // The started-activity counter and ImageLoader are reset, and ImageLoader is initialised
        // again with this test's application.
        App.startedActivityCount = 0;
        ImageLoader.appContext = null;
        ImageLoader.init(RuntimeEnvironment.getApplication());
        // Clearing Picasso's private static singleton field by reflection makes the next Picasso
        // use build a new instance instead of reusing one from an earlier test.
        java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    /** Runs the main looper and the clock, letting background loads finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The 15-second deadline is wall-clock time, because background loads run on real threads
        // while the looper clock is simulated.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the simulated clock by 10 ms and runs any main-looper tasks that fall due,
            // so results posted from background threads get delivered.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition has failed, so a condition that
            // already holds returns even after a long idle.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A real sleep gives the background threads time to make progress between looper
                // passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the wait becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // activity that was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }
}
