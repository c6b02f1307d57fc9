/*
 * Background task for the welcome screen that starts a FrameLimiter, waits in
 * ControlApp.awaitInit, then passes an InitTimingListener to the limiter's throttle; that
 * listener's onTick opens the home screen.
 */
package so.def.control.activity.home;

import so.def.control.ControlApp;
import so.def.control.helper.FrameLimiter;

final class InitRunnable implements Runnable {
    final WelcomeActivity welcomeActivity;

    InitRunnable(WelcomeActivity activity) {
        welcomeActivity = activity;
    }

    @Override
    public final void run() {
        FrameLimiter limiter = new FrameLimiter();
        limiter.start();
        ControlApp.getInstance().awaitInit();
        limiter.throttle(new InitTimingListener(this));
    }
}
