/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry does
 * not serve. A trace measures the time between start() and stop() with the monotonic clock, keeps
 * it, and logs it on stop; nothing is uploaded. A trace runs once: a second start(), or a stop()
 * that does not follow a start(), is logged and ignored.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startNanos >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already been started");
            return;
        }
        startNanos = System.nanoTime();
    }

    public synchronized void stop() {
        if (startNanos < 0) {
            Log.w(TAG, "Trace '" + name + "' has not been started");
            return;
        }
        if (durationNanos >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already been stopped");
            return;
        }
        durationNanos = System.nanoTime() - startNanos;
        Log.d(TAG, "Trace '" + name + "': " + (durationNanos / 1_000_000L) + " ms");
    }
}
