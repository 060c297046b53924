// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Fabric runtime that hosts the kits (not served as a library here): it hands its
 * executor to the kits through getExecutorService() and its logger through getLogger().
 */
public class Fabric {
    private static final Logger logger = new Logger();
    private final Executor executorService;

    public Fabric(Executor executorService) {
        this.executorService = executorService;
    }

    public Executor getExecutorService() {
        return executorService;
    }

    public static Logger getLogger() {
        return logger;
    }

    /** The logger: isLoggable(tag, level) tells whether that level is logged for the tag. */
    public static class Logger {
        public boolean isLoggable(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
