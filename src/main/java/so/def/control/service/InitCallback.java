/*
 * Listener that ServiceInitTask hands to FrameLimiter.throttle. When it ticks, it logs the total
 * and waiting times, then posts an InitFinishTask to the main looper so the slider work runs on
 * the UI thread.
 */
package so.def.control.service;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.a.a.a_2;

import so.def.control.helper.TimingListener;

final class InitCallback implements TimingListener {

    final ServiceInitTask starter;

    InitCallback(ServiceInitTask starter) {
        this.starter = starter;
    }

    @Override
    public final void onTick(final long totalMills, final long sleepMills) {
        a_2.b("ControlCenterService", "Service 异步等待(t-name " + Thread.currentThread().getName() + ")全局初始化耗时: " + totalMills
            + " MS, -----静止等待: " + sleepMills + " MS");
        new Handler(Looper.getMainLooper()).post(new InitFinishTask(this));
    }

}
