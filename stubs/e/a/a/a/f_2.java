// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package e.a.a.a;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Fabric runtime that hosts the kits (not served as a library here): it hands its
 * executor to the kits in the field c and its logger through a().
 */
public class f_2 {
    private static final Logger logger = new Logger();
    public final Executor c;

    public f_2(Executor executor) {
        this.c = executor;
    }

    public static Logger a() {
        return logger;
    }

    /** The runtime's logger: a(tag, level) tells whether that level is logged for the tag. */
    public static class Logger {
        public boolean a(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
