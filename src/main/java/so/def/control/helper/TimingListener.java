/*
 * Receives the elapsed time and computed sleep from FrameLimiter.throttle; the sleep may be
 * negative.
 */
package so.def.control.helper;

public interface TimingListener {
    void onTick(long elapsed, long sleep);
}
