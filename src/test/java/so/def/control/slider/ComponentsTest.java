/*
 * Builds the default slider with music-control appended to the first panel, then taps the children
 * of that panel's controlLayout to check the effect on system services, settings, started
 * activities and broadcasts. Child 0 is the toolbar, children 1 and 2 are rows of five switches, 3
 * and 4 are the brightness and volume sliders, 5 and 6 are launchers, and 7 is the music control
 * added in start(). Started activities are read from the application's shadow, where each one is
 * consumed once read. A final test checks canPerform and getDelay on the control classes directly.
 */
package so.def.control.slider;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.litesuits.control.R;
import com.sothree.slidinguppanel.f;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import so.def.control.Host;
import so.def.control.controls.action.ActionControl;
import so.def.control.controls.launch.FlashlightControl;
import so.def.control.controls.launch.QrScanControl;
import so.def.control.controls.toggle.AirplaneModeControl;
import so.def.control.controls.toggle.BatterySaverControl;
import so.def.control.controls.toggle.DoNotDisturbControl;
import so.def.control.controls.toggle.GpsControl;
import so.def.control.controls.toggle.RotationLockControl;
import so.def.control.controls.toggle.VibrateControl;
import so.def.control.controls.toggle.WifiControl;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ComponentsTest {
    @Rule
    public final Host host = new Host();
    ControlSlider slider;
    ViewGroup controls;

    @Before
    public void start() throws Exception {
        // Added to the config from boot() before start(), so the panel is built with it as the
        // last child, index 7.
        host.boot().panelConfigs.get(0).components.add(PanelComponent.fromId("music-control"));
        host.start();
        slider = host.app.getControlSlider();
        controls = slider.panels.get(0).controlLayout;
    }

    /**
     * Taps a view of the index-th child of the panel (0 is the toolbar) and returns the activity it
     * started, if any.
     */
    Intent tap(int index, int id) {
        // Returns null for taps that start no activity, such as switches that change a setting
        // themselves.
        View view = controls.getChildAt(index).findViewById(id);
        view.performClick();
        return shadowOf(host.app).getNextStartedActivity();
    }

    @Test
    public void eachSwitchActsShowsItsStateAndTheToolbarItsSummary() {
        WifiManager wifi = host.app.getSystemService(WifiManager.class);
        boolean wasOn = wifi.isWifiEnabled();
        assertNull(tap(1, R.id.switch1));
        assertEquals(!wasOn, wifi.isWifiEnabled());
        // The switch's selected state follows the new wifi state.
        assertEquals(!wasOn, controls.getChildAt(1).findViewById(R.id.switch1).isSelected());
        // The toolbar tip names the switch and its new state, then hides once 5 seconds of main
        // looper time pass.
        TextView tips = controls.getChildAt(0).findViewById(R.id.centerTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("无线网络 : " + (wasOn ? "关" : "开"), tips.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, tips.getVisibility());

        // switch2 is tapped only to move on; its effect is not checked.
        tap(1, R.id.switch2);
        boolean bluetooth = BluetoothAdapter.getDefaultAdapter().isEnabled();
        tap(1, R.id.switch3);
        assertEquals(!bluetooth, BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Location opens its settings screen instead of switching itself.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", tap(1, R.id.switch4).getAction());
        tap(1, R.id.switch5);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, host.app.getSystemService(AudioManager.class).getRingerMode());
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, tap(2, R.id.switch1).getAction());
        tap(2, R.id.switch2);
        // Rotation writes ACCELEROMETER_ROTATION as 1, against the 0 used as the fallback.
        assertEquals(1, Settings.System.getInt(host.app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        Intent disturb = tap(2, R.id.switch3);
        // Do-not-disturb and battery saver go through voice-control settings actions, and
        // do-not-disturb passes enabled as true.
        assertEquals("android.settings.VOICE_CONTROL_DO_NOT_DISTURB_MODE", disturb.getAction());
        assertTrue(disturb.getBooleanExtra("android.settings.extra.do_not_disturb_mode_enabled", false));
        assertEquals("android.settings.VOICE_CONTROL_BATTERY_SAVER_MODE", tap(2, R.id.switch4).getAction());
        assertEquals(Settings.ACTION_SETTINGS, tap(2, R.id.switch5).getAction());
    }

    @Test
    public void eachLauncherStartsItsTarget() {
        tap(5, R.id.layout1);
        // The flashlight opens a camera and marks its launcher selected.
        assertNotNull(host.app.flashlight.camera);
        assertTrue(controls.getChildAt(5).findViewById(R.id.layout1).isSelected());
        slider.slidingPanel.a(f.EXPANDED);
        // The panel state field is still f.EXPANDED right after the scan launch. It becomes
        // f.COLLAPSED only after 200ms of main looper time, the delay QrScanControl reports.
        assertEquals("com.google.zxing.client.android.ScanActivity", tap(5, R.id.layout2).getComponent().getClassName());
        assertEquals(f.EXPANDED, slider.slidingPanel.a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        assertEquals("so.def.control.activity.home.HomeActivity", tap(6, R.id.start1).getComponent().getClassName());
        assertEquals("alipayqr://platformapi/startapp?saId=10000007", tap(6, R.id.start2).getDataString());
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, tap(6, R.id.start3).getAction());
        assertEquals("android.intent.action.SHOW_ALARMS", tap(6, R.id.start4).getAction());
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", tap(6, R.id.start5).getAction());
        // initAction must run before action is used. For this app's own package the started
        // activity is WelcomeActivity, not the HomeActivity that start1 opens.
        PanelFunction app = new PanelFunction("app");
        app.packageName = host.app.getPackageName();
        app.initAction();
        app.action.perform(slider);
        assertEquals("so.def.control.activity.home.WelcomeActivity",
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaunchNothingHandlesShowsTheActionsToast() {
        // With checkActivities on, starting an intent that nothing resolves fails. Nothing is
        // recorded, and the control shows a toast instead.
        shadowOf(host.app).checkActivities(true);
        assertNull(tap(6, R.id.start2));
        Host.settle();
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        // start4's action has no handler either, and it gets the generic toast rather than the
        // app-specific one.
        tap(6, R.id.start4);
        Host.settle();
        assertEquals("暂不支持此快捷启动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSlidersAndTheMusicControlActOnTheSystem() {
        ContentResolver resolver = host.app.getContentResolver();
        SeekBar light = controls.getChildAt(3).findViewById(R.id.lightSeekBar);
        // The brightness bar writes SCREEN_BRIGHTNESS directly.
        shadowOf(light).getOnSeekBarChangeListener().onProgressChanged(light, 200, true);
        assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0));
        controls.getChildAt(3).findViewById(R.id.autoLightBox).performClick();
        // Whatever mode the first tap leaves, the second must flip it. If the first leaves 1, the
        // second must give 1 - 1 = 0.
        int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
        controls.getChildAt(3).findViewById(R.id.autoLightBox).performClick();
        assertEquals(1 - mode, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        // A change made outside, once notified through the resolver, moves the bar.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
        Host.settle();
        assertEquals(40, light.getProgress());

        AudioManager audio = host.app.getSystemService(AudioManager.class);
        SeekBar volume = controls.getChildAt(4).findViewById(R.id.volumeSeekBar);
        // One volume bar sets both the ring and music streams.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 3, true);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Turning quietBox on silences the ringer and mutes music; turning it off restores the
        // normal ringer and music at 3.
        controls.getChildAt(4).findViewById(R.id.quietBox).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controls.getChildAt(4).findViewById(R.id.quietBox).performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(7, R.id.musicPrior);
        tap(7, R.id.musicStart);
        tap(7, R.id.musicNext);
        List<Intent> sent = shadowOf(host.app).getBroadcastIntents();
        // Each button sends a key down then a key up, so three taps leave six MEDIA_BUTTON
        // broadcasts at the end of the list. They are in tap order, with even indexes down and odd
        // indexes up.
        int[] keys = {88, 88, 126, 126, 87, 87};
        for (int i = 0; i < keys.length; i++) {
            Intent media = sent.get(sent.size() - keys.length + i);
            assertEquals("android.intent.action.MEDIA_BUTTON", media.getAction());
            KeyEvent key = media.getParcelableExtra("android.intent.extra.KEY_EVENT");
            assertEquals(keys[i], key.getKeyCode());
            assertEquals(i % 2 == 0 ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, key.getAction());
        }
        ImageView play = controls.getChildAt(7).findViewById(R.id.musicStart);
        // After play, the button shows the pause drawable.
        assertEquals(R.drawable.cm_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeWatcherEventsReachThePanel() {
        SeekBar volume = controls.getChildAt(4).findViewById(R.id.volumeSeekBar);
        // A volume-changed broadcast with value 4 moves the bar to 4.
        host.app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 4));
        Host.settle();
        assertEquals(4, volume.getProgress());

        // Two homekey broadcasts in a row do nothing while userConfig.homeToast is false. Once it
        // is true, they expand the panel after 200ms.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        host.app.sendBroadcast(home);
        host.app.sendBroadcast(home);
        Host.settle();
        assertEquals("double press is off", f.COLLAPSED, slider.slidingPanel.a);
        host.app.userConfig.homeToast = true;
        host.app.sendBroadcast(home);
        host.app.sendBroadcast(home);
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(f.EXPANDED, slider.slidingPanel.a);

        // An assist broadcast turns on the flashlight only once userConfig.homeLight is set.
        Intent assist = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "assist");
        host.app.sendBroadcast(assist);
        Host.settle();
        assertNull(host.app.flashlight.camera);
        host.app.userConfig.homeLight = true;
        host.app.sendBroadcast(assist);
        Host.settle();
        assertNotNull(host.app.flashlight.camera);
    }

    @Test
    public void actionsDecideWhetherThePanelCloses() {
        // canPerform depends on the control. Wifi's follows enabled; airplane mode's turns true
        // only after execute() opens settings; battery saver's stays false after execute(); the
        // four in the loop stay false; and GPS returns true.
        WifiControl wifi = new WifiControl();
        wifi.enabled = true;
        assertTrue(wifi.canPerform());
        wifi.enabled = false;
        assertFalse(wifi.canPerform());
        ActionControl airplane = new AirplaneModeControl();
        assertFalse(airplane.canPerform());
        airplane.execute();
        assertTrue("after opening the settings screen", airplane.canPerform());
        BatterySaverControl saver = new BatterySaverControl();
        saver.execute();
        assertFalse(saver.canPerform());
        for (ActionControl stays : new ActionControl[]{new FlashlightControl(), new VibrateControl(),
                new RotationLockControl(), new DoNotDisturbControl()}) {
            assertFalse(stays.getClass().getSimpleName(), stays.canPerform());
        }
        assertTrue(new GpsControl().canPerform());
        assertEquals(200, new QrScanControl().getDelay());
    }
}
