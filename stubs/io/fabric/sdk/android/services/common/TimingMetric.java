// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android.services.common;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the Fabric runtime's timing metric (not served as a library here): startMeasuring()
 * starts the clock, stopMeasuring() stops it and logs the event's duration under the tag.
 */
public class TimingMetric {
    public final String eventName;
    public final String tag;
    public long startMillis;
    public long durationMillis;

    public TimingMetric(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    public synchronized void startMeasuring() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public synchronized void stopMeasuring() {
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
        Log.v(tag, eventName + ": " + durationMillis + "ms");
    }
}
