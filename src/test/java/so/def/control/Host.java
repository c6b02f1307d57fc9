/*
 * A JUnit rule: before starts an UpdateServer on a fresh temp directory, points the
 * control.api.base system property at it and writes version.info and control.apk there, and after
 * stops the server. Tests then call boot, or start, which boots, follows the launcher through
 * WelcomeActivity to HomeActivity and builds the service from the intent HomeActivity sent. The
 * static helpers next, tap and settle pump the main looper with short real sleeps, so that work on
 * other threads can post its results.
 */
package so.def.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.UpdateServer;
import so.def.control.activity.home.HomeActivity;
import so.def.control.activity.home.WelcomeActivity;
import so.def.control.service.ControlCenterService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start under Robolectric: the stand-in backend, the app's process, the
 * launcher and the service that Android would create.
 */
public final class Host extends ExternalResource {
    public File backendDir;
    public UpdateServer server;
    public ControlApp app;
    public HomeActivity home;
    public ActivityController<HomeActivity> homeController;
    public ServiceController<ControlCenterService> service;

    /**
     * Starts the stand-in backend, listing version 1.0.0, and points the app's setting at it. The
     * app itself starts on the first use of the application (tests run with a lazy application).
     */
    @Override
    protected void before() throws Exception {
        backendDir = Files.createTempDirectory("backend").toFile();
        server = new UpdateServer(backendDir);
        System.setProperty("control.api.base", server.baseUrl());
        // forceHours goes into the JSON unquoted, so it must itself be valid JSON, such as this
        // array.
        listVersion("1.0.0", "0.9", "[0,24]");
        Files.write(new File(backendDir, "control.apk").toPath(), "not really an apk".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public void listVersion(String newVersion, String minVersion, String forceHours) throws Exception {
        // The apk url is the server base with "api/" removed, plus control.apk, the file that
        // before writes into the same directory.
        String json = "{\"suc\":true,\"api\":\"version.info\",\"data\":{\"new_version\":\"" + newVersion
                + "\",\"min_version\":\"" + minVersion + "\",\"description\":\"修复若干问题\",\"url\":\""
                + server.baseUrl().replace("api/", "") + "control.apk\",\"apk_size\":\"2.1M\","
                + "\"channel_list\":[],\"panel_force_hour\":" + forceHours + "}}";
        Files.write(new File(backendDir, "version.info").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app's process starts and finishes its init.
     */
    public ControlApp boot() {
        app = (ControlApp) RuntimeEnvironment.getApplication();
        app.awaitInit();
        return app;
    }

    /**
     * Launcher intent -> WelcomeActivity -> HomeActivity, then the service HomeActivity started.
     */
    public HomeActivity start() {
        boot();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        Intent toHome = next(welcome);
        homeController = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        home = homeController.get();
        settle();
        // The service is built from the intent popped by getNextStartedService, then created and
        // given start id 1; later intents in the tests use ids 2 and 3.
        service = Robolectric.buildService(ControlCenterService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        settle();
        return home;
    }

    /**
     * The next activity the given one started, waiting for work on the pool to start it.
     */
    public static Intent next(Activity activity) {
        // This runs at most 200 rounds of settle, each with about 100 ms of sleep, so it gives up
        // with null after roughly 20 seconds.
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            settle();
        }
        return null;
    }

    /**
     * A finger's tap on the middle of a view, delivered to its window's root view in the window's
     * coordinates; then the press runs out.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window location is the view's top-left corner, so half the size is added: a 100 by
        // 40 view at (10, 300) is tapped at (60, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Sending the events to the root lets normal hit-testing choose the target, so an
        // overlapping or disabled view changes the outcome just as it would for a finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        settle();
    }

    /**
     * Lets the pool's work finish and runs what it posted to the main thread.
     */
    public static void settle() {
        // Each round sleeps 20 ms so other threads can post, then runs everything due on the main
        // looper; five rounds catch work posted by work that just ran.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
