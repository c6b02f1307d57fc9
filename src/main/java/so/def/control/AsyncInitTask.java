/*
 * Runs on a pool thread, submitted from ControlApp.onCreate, and fills the app's shared services
 * in order: version and channel, the HTTP client with common request parameters, the toaster and
 * helpers, the vibrator, and then the user settings and panel list from the cache named
 * "acc-global-data". Before it starts, the app must already have appInfo, traceLog and initLatch
 * set. However it ends, it sets initialized and counts down initLatch. That count-down is what
 * releases threads blocked in ControlApp.awaitInit.
 */
package so.def.control;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import java.util.HashMap;
import java.util.List;

import so.def.control.helper.HomeWatcher;
import so.def.control.helper.PermissionHelper;
import so.def.control.helper.TouchConfig;
import so.def.control.helper.UpdateChecker;
import so.def.control.controls.AppSettings;
import so.def.control.model.PanelConfig;

/**
 * 异步初始化，几乎整个App所有的常用的单例服务。
 */
final class AsyncInitTask implements Runnable {
    final ControlApp app;

    AsyncInitTask(final ControlApp app) {
        this.app = app;
    }

    @Override
    public final void run() {
        try {
            app.traceLog.a("app init async (t-name " + Thread.currentThread().getName() + ") ----------> 异步初始化 [开始] 已耗时：");

            // -------- start do init --------------------//
            app.appVersion = app.appInfo.getVersionName();
            app.channel = app.appInfo.getChannel();
            com.litesuits.a.a.a_2.a("ControlApp", "appVersion: " + app.appVersion + " , channel: " + app.channel);
            // Every request uses GET against this base URL plus the common parameters below.
            // appVersion and channel must be read first because the map uses them. The setting
            // "control.api.base" points the app at another backend.
            com.litesuits.http.c_2 builder = com.litesuits.http.d_2.a(ControlApp.instance)
                    .e()
                    .a(com.litesuits.http.h.b.d.Get)
                    .a(System.getProperty("control.api.base", "https://backend.example/api/"));

            // Brand, model and OS release come from android.os.Build, so these values stay the
            // same for the whole process.
            HashMap<String, String> map = new HashMap<>();
            map.put("channel", app.channel);
            map.put("app-version", app.appVersion);
            map.put("brand", Build.BRAND);
            map.put("model", Build.MODEL);
            map.put("os", "android");
            map.put("os-version", Build.VERSION.RELEASE);

            builder = builder.a(map).a(new com.litesuits.http.c.a.a_2());

            com.litesuits.http.data.b_2.a = new com.litesuits.http.data.a_2();
            app.httpClient = builder
                    .b()
                    .c()
                    .g().f()
                    .a(new AppRequestCallback(app))
            .i();

            // Some helpers take the app field and others take the static ControlApp.instance.
            // onCreate sets instance to this same Application before this task is submitted, so
            // both refer to one object.
            app.toaster = new com.litesuits.b.a.e(ControlApp.instance);
            app.homeWatcher = new HomeWatcher(app);
            app.permissionHelper = new PermissionHelper(ControlApp.instance);
            app.updateChecker = new UpdateChecker(ControlApp.instance);
            app.vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            app.touchConfig = new TouchConfig(app);
            // -------- end init --------------------//

            app.cache = new com.litesuits.b.b.a_2(app, "acc-global-data");
            // The result of cache.a is cast to AppSettings. A null result is replaced by a new
            // AppSettings, so userConfig is non-null once this step completes.
            app.userConfig = (AppSettings) app.cache.a("user-config");
            if (app.userConfig == null)
                app.userConfig = new AppSettings();

            // The panel list is kept as JSON text under "panel_config", the key savePanelConfigs
            // writes. When the check below passes, a built-in list is used instead: one panel
            // "panel.1" with two switch rows, brightness and volume seekers, and two launcher
            // rows.
            String panels = app.cache.a("panel_config", "");
            if (com.litesuits.b.a.a_2.a(panels))
                panels = "[{\"id\":\"panel.1\",\"title\":\"面板 1\",\"components\":[{\"id\":\"switcher-5\",\"title\":\"开关\",\"functions\":[{\"id\":\"wifi\",\"title\":\"无线\"},{\"id\":\"mobile-net\",\"title\":\"移动网络\"},{\"id\":\"bluetooth\",\"title\":\"蓝牙\"},{\"id\":\"gps\",\"title\":\"定位服务\"},{\"id\":\"vibrate\",\"title\":\"震动模式\"}]},{\"id\":\"switcher-5\",\"title\":\"开关\",\"functions\":[{\"id\":\"airplane-mode\",\"title\":\"无线\"},{\"id\":\"portrait-mode\",\"title\":\"竖屏模式\"},{\"id\":\"no-disturb-mode\",\"title\":\"勿扰模式\"},{\"id\":\"power-save-mode\",\"title\":\"省电模式\"},{\"id\":\"system-setting\",\"title\":\"系统设置\"}]},{\"id\":\"brightness-seeker\",\"title\":\"亮度调节\"},{\"id\":\"volume-seeker\",\"title\":\"音量调节\"},{\"id\":\"starter-2\",\"title\":\"启动栏 大\",\"functions\":[{\"id\":\"flashlight\",\"title\":\"手电筒\"},{\"id\":\"scan\",\"title\":\"扫一扫\"}]},{\"id\":\"starter-5\",\"title\":\"启动栏 小\",\"functions\":[{\"id\":\"home\",\"title\":\"控制中心\"},{\"id\":\"alipay-scan\",\"title\":\"支付宝扫码\"},{\"id\":\"voice-recorder\",\"title\":\"录音器\"},{\"id\":\"alarm-clock\",\"title\":\"闹钟\"},{\"id\":\"camera\",\"title\":\"照相机\"}]}]}]";
            // 获取应用缓存中的面板配置集合
            app.panelConfigs = (List<PanelConfig>) com.litesuits.http.data.b_2.a().a(panels, new PanelListType(app).getType());
        } catch (Exception e) {
            // An exception is printed and swallowed, and the fields of later steps keep their
            // prior values. For example, if opening the cache throws on first run, userConfig and
            // panelConfigs stay null.
            e.printStackTrace();
        } finally {
            // initialized is written before the latch is released, so a thread leaving awaitInit
            // already sees it true. It is also set after a failure, so it marks completion rather
            // than success.
            app.initialized = true;
            app.traceLog.a("app init async (t-name " + Thread.currentThread().getName() + ") ----------> 异步初始化 [完成] 总耗时：");
            // The latch was created with a count of 1, so this one call releases every thread
            // waiting in awaitInit.
            app.initLatch.countDown();
        }
    }
}
