// Stand-in for the obfuscated LiteCommon trace timer (com.litesuits.b.a): logs the time elapsed
// since a start mark.
package com.litesuits.b.a;

import android.os.SystemClock;
import android.util.Log;

public class d {
    private volatile long start = SystemClock.elapsedRealtime();

    public d() {
    }

    /** Marks the start. */
    public void a() {
        start = SystemClock.elapsedRealtime();
    }

    /** Logs msg followed by the milliseconds elapsed since the start mark. */
    public void a(String msg) {
        Log.d("TraceTimer", msg + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
