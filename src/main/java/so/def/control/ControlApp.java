/*
 * An Application subclass that acts as the shared service holder: other classes read public fields
 * such as httpClient, cache, userConfig and panelConfigs through the static instance. In the main
 * process only, onCreate creates the trace log, the thread pool and a one-count latch, then
 * submits AsyncInitTask, which fills most fields off the main thread. Code that needs those fields
 * calls awaitInit or checks initialized. The control slider and the WeChat API are built on first
 * request and then kept.
 */
package so.def.control;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Vibrator;

import com.litesuits.c.c;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import so.def.control.helper.AppInfoHelper;
import so.def.control.helper.Flashlight;
import so.def.control.helper.HomeWatcher;
import so.def.control.helper.PermissionHelper;
import so.def.control.helper.TouchConfig;
import so.def.control.helper.UpdateChecker;
import so.def.control.controls.AppSettings;
import so.def.control.model.PanelConfig;
import so.def.control.slider.ControlSlider;

public class ControlApp extends Application {
    /**
     * Assigned first in onCreate; getInstance returns null before the Application has been
     * created.
     */
    static ControlApp instance;

    public static ControlApp getInstance() {
        return instance;
    }

    public AppSettings userConfig;
    public Flashlight flashlight = new Flashlight();
    public com.litesuits.b.b.a_2 cache;
    public com.litesuits.http.d_2 httpClient;
    public UpdateChecker updateChecker;
    public HomeWatcher homeWatcher;
    public PermissionHelper permissionHelper;
    public TouchConfig touchConfig;
    Vibrator vibrator;
    com.litesuits.b.a.d traceLog;
    com.litesuits.b.a.e toaster;

    public AppInfoHelper appInfo;
    public String channel;
    public String appVersion;
    public List<PanelConfig> panelConfigs;

    /**
     * volatile because AsyncInitTask writes it on a pool thread while other threads read it.
     */
    public volatile boolean initialized;
    private c threadPool;
    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An Exception in this setup is only printed, so it does not stop the main-process
        // initialisation that follows.
        try {
            com.a.a.b_2.a(instance, com.a.a.c.E_UM_NORMAL);
            com.a.a.b_2.b();
            com.a.a.b_2.a();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Secondary processes skip everything below. There appInfo, traceLog, threadPool,
        // initLatch and all async-filled fields stay null, so execute and awaitInit would throw
        // NullPointerException.
        if (isInMainProcess()) {
            // -------- start init client ----------//
            appInfo = new AppInfoHelper(this); // 初始化app基本信息，用于版本号和渠道号
            com.litesuits.a.a.a_2.a = false;
            traceLog = new com.litesuits.b.a.d();
            traceLog.a();
            // The first argument is at least 4: if com.litesuits.c.a.a_2.a() returns 2, then 4 is
            // passed; if it returns 8, then 8 is passed.
            threadPool = new c(Math.max(4, com.litesuits.c.a.a_2.a()), 99);
            initLatch = new CountDownLatch(1);
            if (com.litesuits.a.a.a_2.a) {
                traceLog.a("初始化 --------- 面板 和 并发器");
            }
            // This must stay last, because AsyncInitTask reads appInfo, traceLog and initLatch,
            // all of which are assigned above.
            executeAsyncInit();
            // -------- end init client ----------//
        }
    }

    CountDownLatch initLatch;

    /**
     * Blocks for at most 10 seconds and ignores the await result. After a timeout or an interrupt
     * it returns while initialized may still be false.
     */
    public final void awaitInit() {
        try {
            initLatch.await(10L, TimeUnit.SECONDS);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    public final void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }


    private void executeAsyncInit() {
        AsyncInitTask asyncInitTask = new AsyncInitTask(this);
        execute(asyncInitTask);
    }

    /**
     * Finds the current process by pid among the running app processes. A match counts as main
     * when its name is null or equals the package name ignoring case, so a process named
     * "pkg:remote" gives false.
     */
    private final boolean isInMainProcess() {
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == pid)
                return info.processName == null || info.processName.equalsIgnoreCase(getPackageName());
        }
        // 找不到当前进程时按主进程处理
        return true;
    }

    /**
     * toaster is assigned by AsyncInitTask, so these need async init to have reached that step.
     */
    public final void showToast(final int msgId) {
        toaster.a(getString(msgId));
    }

    public final void showToast(final String msg) {
        toaster.a(msg);
    }

    /**
     * synchronized so that concurrent first calls build only one ControlSlider; controlSlider is
     * read and written only inside this method.
     */
    public final synchronized ControlSlider getControlSlider() {
        if (controlSlider == null) {
            controlSlider = new ControlSlider(this);
        }
        return controlSlider;
    }

    private ControlSlider controlSlider;

    /**
     * Reads userConfig and vibrator, which stay null until AsyncInitTask has assigned them.
     */
    public final void vibrate() {
        if (userConfig.vibrate) {
            com.litesuits.a.a.a_2.b("ControlApp", "vibrator bong!  ------ 15");
            vibrator.vibrate(10L);
        }
    }

    public final float getScreenDensity() {
        return this.getResources().getDisplayMetrics().density;
    }


    /**
     * Replaces the in-memory list and writes its serialised form under "panel_config", the key
     * AsyncInitTask reads on the next start. It uses cache, so async init must have passed the
     * cache step. Returns this for chaining.
     */
    public final ControlApp savePanelConfigs(List<PanelConfig> config) {
        this.panelConfigs = config;
        cache.b("panel_config", com.litesuits.http.data.b_2.a().a(config));
        return this;
    }

    /**
     * Created and registered with the same app id on the first call, then reused by later calls.
     */
    public final IWXAPI getWxApi() {
        if (wxApi == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // 将应用的appId注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        return wxApi;
    }
}
