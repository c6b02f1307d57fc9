/*
 * Timing callback handed to the frame limiter by InitRunnable. When onTick fires and the welcome
 * screen is not finishing, it logs the elapsed and sleep times in milliseconds and calls
 * launchHome.
 */
package so.def.control.activity.home;

import so.def.control.helper.TimingListener;

final class InitTimingListener implements TimingListener {
    final InitRunnable initRunnable;

    InitTimingListener(InitRunnable initRunnable) {
        this.initRunnable = initRunnable;
    }

    @Override
    public final void onTick(long elapse, long sleep) {
        if (!initRunnable.welcomeActivity.isFinishing()) {
            com.litesuits.a.a.a_2.b(WelcomeActivity.logTag, "welcome 异步等待(t-name " + Thread.currentThread().getName() + ")全局初始化耗时: " + elapse + " MS, -----静止等待: " + sleep + " MS");
            initRunnable.welcomeActivity.launchHome();
        }
    }
}
