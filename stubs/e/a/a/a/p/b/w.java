// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package e.a.a.a.p.b;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the Fabric runtime's timing metric (not served as a library here): a() starts the
 * clock, b() stops it and logs the event's duration under the tag.
 */
public class w {
    public final String eventName;
    public final String tag;
    public long startMillis;
    public long durationMillis;

    public w(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    public synchronized void a() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public synchronized void b() {
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
        Log.v(tag, eventName + ": " + durationMillis + "ms");
    }
}
