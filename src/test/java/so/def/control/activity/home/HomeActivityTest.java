/*
 * Drives HomeActivity's setting rows on a Host-started app and checks what they change beyond the
 * screen: the saved user-config, the service's foreground notification, started intents, the
 * overlay panel and the floating-window prompt. tap clicks a row by id and returns the next
 * started activity, or null when the click opened a dialog; press clicks a button of the latest
 * AlertDialog and settles; checked reads a Switch.
 */
package so.def.control.activity.home;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.litesuits.control.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Objects;

import so.def.control.ControlApp;
import so.def.control.Host;
import so.def.control.controls.AppSettings;
import so.def.control.helper.TouchConfig;
import so.def.control.slider.SlideDirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeActivityTest {
    @Rule
    public final Host host = new Host();
    HomeActivity home;

    /**
     * performClick skips touch dispatch, unlike Host.tap, and getNextStartedActivity pops the
     * intent, so each call sees only what this click started.
     */
    Intent tap(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static void press(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        Host.settle();
    }

    boolean checked(int id) {
        return ((Switch) home.findViewById(id)).isChecked();
    }

    @Test
    public void eachSwitchFlipsIsSavedAndSurvivesARestart() {
        home = host.start();
        // Each tap flips a switch from its default (vibrate and toast on, the rest off), so every
        // assertion below expects the opposite.
        tap(R.id.vibrateLayout);
        tap(R.id.iOSLayout);
        tap(R.id.toastLayout);
        tap(R.id.homeToastLayout);
        tap(R.id.homeLightLayout);
        assertFalse(checked(R.id.vibrateSwitch));
        assertTrue(checked(R.id.iOSSwitch));
        assertFalse(checked(R.id.toastSwitch));
        assertTrue(checked(R.id.homeToastSwitch));
        assertTrue(checked(R.id.homeLightSwitch));
        // With vibrate off, asking the app to vibrate must leave the vibrator idle.
        host.app.vibrate();
        assertFalse(shadowOf(host.app.getSystemService(Vibrator.class)).isVibrating());
        // With ios on, the first panel's root view takes the iOS horizontal padding.
        assertEquals(host.app.getResources().getDimensionPixelSize(R.dimen.panel_ios10_padding_horizon),
                host.app.getControlSlider().findPanel(host.app.panelConfigs.get(0)).getRootView().getPaddingLeft());

        // A new a_2 over "acc-global-data" reads "user-config" back as a restart would; notify,
        // which was never tapped, stays true.
        AppSettings restarted = (AppSettings) new com.litesuits.b.b.a_2(host.app, "acc-global-data").a("user-config");
        assertFalse(restarted.vibrate);
        assertTrue(restarted.ios);
        assertFalse(restarted.toast);
        assertTrue(restarted.homeToast);
        assertTrue(restarted.homeLight);
        assertTrue(restarted.notify);
        View trigger = host.app.getControlSlider().panelView.findViewById(R.id.sliderLayout);
        // Each newly created HomeActivity decides again whether the trigger breathes; with toast
        // off, it leaves no animation.
        Robolectric.buildActivity(HomeActivity.class).create();
        assertNull("no breathing hint with the toast setting off", trigger.getAnimation());
        // This tap goes to the first HomeActivity and turns toast back on, so the next create
        // starts the animation.
        tap(R.id.toastLayout);
        Robolectric.buildActivity(HomeActivity.class).create();
        assertNotNull(trigger.getAnimation());
    }

    @Test
    public void aFreshStartInASavedSideModeBreathesOnTheStrip() {
        ControlApp app = host.boot();
        // The saved mode is written under "panel_data" before touchConfig is replaced with a new
        // TouchConfig, so start runs with the side mode.
        new com.litesuits.b.b.a_2(app, "panel_data").a("touch_mode", SlideDirection.Left2Right);
        app.touchConfig = new TouchConfig(app);
        host.start();
        // Every window is searched for verticalBreathView, and findFirst().get() fails the test if
        // none holds one.
        View breath = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()
                .stream().map(window -> window.<View>findViewById(R.id.verticalBreathView)).filter(Objects::nonNull).findFirst().get();
        assertNotNull("the breathing listener colours the strip", breath.getBackground());
    }

    @Test
    public void turningTheNotificationOffAsksFirstAndTheServiceFollows() {
        home = host.start();
        // The foreground notification's content intent opens HomeActivity.
        Notification shown = shadowOf(host.service.get()).getLastForegroundNotification();
        assertEquals("控制中心", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        tap(R.id.notifyLayout);
        // Turning the notification off asks first, so the switch stays on until the dialog's
        // positive button is pressed.
        assertTrue(checked(R.id.notifySwitch));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(checked(R.id.notifySwitch));
        // Robolectric only records started services, so the test delivers the intent itself with
        // the next start id.
        Intent toService = shadowOf(host.app).getNextStartedService();
        assertEquals("so.def.action.notify.switch", toService.getAction());
        host.service.withIntent(toService).startCommand(0, 2);
        assertTrue(shadowOf(host.service.get()).isForegroundStopped());

        // Turning it back on asks nothing, and the next command restores the foreground.
        tap(R.id.notifyLayout);
        assertTrue("turning it on asks nothing", checked(R.id.notifySwitch));
        host.service.withIntent(shadowOf(host.app).getNextStartedService()).startCommand(0, 3);
        assertFalse(shadowOf(host.service.get()).isForegroundStopped());
    }

    @Test
    public void rowsOpenTheirPagesAndShares() {
        home = host.start();
        assertEquals("底部上滑，灵敏区域 5dp", ((TextView) home.findViewById(R.id.touchAreaTips)).getText().toString());
        assertEquals("so.def.control.activity.setting.TouchModeActivity", tap(R.id.touchModeLayout).getComponent().getClassName());

        // A null intent means the row opened a dialog, whose positive button then hands the
        // request to the share SDK.
        assertNull(tap(R.id.customPanelLayout));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the confirm hands the request to WeChat's SDK, which finds no WeChat here",
                ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(item -> item.msg.startsWith("sendReq failed")));

        // Share starts a chooser that carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = tap(R.id.shareLayout);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.setting_share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.litesuits.control", tap(R.id.praiseLayout).getDataString());

        // The keep-alive row also asks first; its confirm opens the guide page named by the url
        // extra.
        assertNull(tap(R.id.keepAliveLayout));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").startsWith("https://guide.example/h5/alive/guide.html?brand="));
        assertEquals("https://site.example/h5/advise.html", tap(R.id.adviseLayout).getStringExtra("url"));
        assertEquals("https://site.example/h5/feedback.html", tap(R.id.feedbackLayout).getStringExtra("url"));
        Intent joinUs = tap(R.id.joinUsLayout);
        assertEquals("https://site.example/h5/join-us.html", joinUs.getStringExtra("url"));
        // show_actionbar defaults to true in this read, so false shows the row set it.
        assertFalse(joinUs.getBooleanExtra("show_actionbar", true));
        assertEquals("关于 v1.0.0", ((TextView) home.findViewById(R.id.aboutAppLayout)).getText().toString());
        assertEquals("https://site.example/h5/about.html", tap(R.id.aboutAppLayout).getStringExtra("url"));
    }

    @Test
    public void onMiuiWithoutTheFloatPermissionThePromptShows() throws Exception {
        host.start();
        assertNull("not MIUI", ShadowAlertDialog.getLatestDialog());
        // Overriding this property makes a new HomeActivity run the floating-window check, which
        // passes at first under Robolectric.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull("MIUI, permission granted", ShadowAlertDialog.getLatestDialog());
        // the system's app-ops service refuses the floating window (op 24)
        Class<?> service = Class.forName("com.android.internal.app.IAppOpsService");
        // Every method of the proxy answers MODE_ERRORED, so any app-ops query through this
        // manager reports a refusal.
        ReflectionHelpers.setField(host.app.getSystemService(AppOpsManager.class), "mService",
                Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                        (proxy, method, args) -> AppOpsManager.MODE_ERRORED));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        press(DialogInterface.BUTTON_POSITIVE);
        // The settings page goes out through startActivityForResult, and its data is "package:"
        // plus the app's package name.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.litesuits.control", settings.getDataString());
        // press reads the latest dialog, which is still the prompt, and its negative button
        // finishes HomeActivity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }
}
