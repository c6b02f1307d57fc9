/*
 * Paces a loop: start records the elapsed-realtime clock, and throttle sleeps for the rest of
 * frameDuration and then reports the timing to the listener.
 */
package so.def.control.helper;

import android.os.SystemClock;

public final class FrameLimiter {
    /**
     * Duration of each frame, in milliseconds
     */
    private long frameDuration = 0;

    private long startTime;

    public final FrameLimiter start() {
        startTime = SystemClock.elapsedRealtime();
        return this;
    }

    public final FrameLimiter throttle(TimingListener timer) {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Example: frameDuration 0 with 5 ms elapsed gives sleepTime -5, so throttle does not
        // sleep and onTick gets (5, -5).
        long sleepTime = frameDuration - elapsed;
        if (sleepTime > 0) {
            SystemClock.sleep(sleepTime);
        }
        timer.onTick(elapsed, sleepTime);
        return this;
    }

}
