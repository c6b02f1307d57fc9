/*
 * Robolectric tests of the overlay that the control service adds at the screen's bottom edge: the
 * window it adds and removes, swipes and taps that grow it from a 5-pixel strip to full height and
 * open or close the panel, the 200 ms shrink after an idle touch, the side-strip mode and the boot
 * receiver. Each test starts from the Host rule with one extra function in the first switch row
 * and keeps the app's ControlSlider in slider. finger() and open() replay screen positions in the
 * bottom window's own coordinates. Host.settle() sits between steps whose effect the next step or
 * assertion must already see.
 */
package so.def.control.slider;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import so.def.control.Host;
import so.def.control.model.PanelFunction;
import so.def.control.receiver.ControlCenterReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LazyApplication ON makes Robolectric create the Application only when a test first asks for it,
 * rather than before every test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OverlayTest {
    @Rule
    public final Host host = new Host();
    /**
     * Set in start() only after host.start(); every test reaches the windows and the panel state
     * through it.
     */
    ControlSlider slider;

    /** The first switch row holds a sixth function, one more than it shows. */
    @Before
    public void start() throws Exception {
        // The function goes into the config that boot() returns, before start(), and slider is
        // read only after start(), so every test sees the row with the added entry.
        host.boot().panelConfigs.get(0).components.get(0).functions.add(new PanelFunction("wifi"));
        host.start();
        slider = host.app.getControlSlider();
    }

    /**
     * Sends one event at x 10 straight to view, with no coordinate change; the tests use it only
     * on the side strip.
     */
    static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /**
     * Height of the bottom window as these tests expect it: 5 while only the trigger strip is out,
     * MATCH_PARENT (-1) while a touch or the open panel needs the whole screen, and 0 in side
     * modes.
     */
    int windowHeight() {
        return slider.panelView.getLayoutParams().height;
    }

    /**
     * A finger at the screen's y, as Android delivers it to the bottom window's root view: in the
     * window's coordinates, with the screen's as the raw ones.
     */
    void finger(int action, float x, float screenY) {
        View root = slider.panelView;
        MotionEvent ev = MotionEvent.obtain(0, 0, action, x, screenY, 0);
        // Worked example on an 800-pixel screen: with the 5-pixel window, screen y 798 becomes 798
        // + 5 - 800 = 3, inside the strip; once the root is as tall as the screen the offset is 0.
        ev.offsetLocation(0, root.getHeight() - screen());
        root.dispatchTouchEvent(ev);
    }

    int screen() {
        return host.app.getResources().getDisplayMetrics().heightPixels;
    }

    /** A swipe up from the bottom edge: one move before the window has grown, the rest after. */
    void open() {
        // Two pixels above the bottom edge lands inside the 5-pixel trigger strip.
        finger(MotionEvent.ACTION_DOWN, 10, screen() - 2);
        finger(MotionEvent.ACTION_MOVE, 10, screen() - 40);
        // finger() takes its offset from the root's height at call time, so without this settle
        // the later events would still be shifted against the 5-pixel window.
        Host.settle();
        finger(MotionEvent.ACTION_MOVE, 10, screen() - 100);
        finger(MotionEvent.ACTION_UP, 10, screen() - 100);
        // Settled again so the panel is already EXPANDED before callers assert or send the next
        // gesture.
        Host.settle();
    }

    @Test
    public void theServiceAddsTheTriggerWindowWithThePanels() {
        WindowManager wm = host.app.getSystemService(WindowManager.class);
        // The WindowManager shadow lists the views added to it; panelView must be there while the
        // service runs and gone after destroy().
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(slider.panelView));
        assertEquals(5, windowHeight());
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) slider.panelView.getLayoutParams()).gravity);
        assertEquals(1, slider.panels.size());
        assertEquals(7, slider.panels.get(0).controlLayout.getChildCount());
        host.service.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(slider.panelView));
    }

    @Test
    public void aSwipeUpOpensThePanelAndBackATapOutsideASwipeDownTheIndicatorAndHomeCloseIt() {
        // Ring volume 5 is set before opening, so the volume seek bar can show 5 only if opening
        // the panel read it again from AudioManager.
        host.app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        open();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, windowHeight());
        assertEquals(f.EXPANDED, slider.slidingPanel.a);
        SeekBar volume = slider.panels.get(0).rootView.findViewById(R.id.volumeSeekBar);
        assertEquals("every row refreshed", 5, volume.getProgress());
        // The Vibrator shadow keeps the duration of the last vibration; opening the panel gives
        // one of 10 ms.
        assertEquals(10L, shadowOf(host.app.getSystemService(Vibrator.class)).getMilliseconds());
        TextView date = slider.panels.get(0).rootView.findViewById(R.id.leftTips);
        // The label must equal today's date in the pattern yyyy-MM-dd E, with the weekday in the
        // default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd E").format(new Date()), date.getText().toString());
        // Back, dispatched to the window's root, closes the panel and restores the 5-pixel height
        // with no settling.
        slider.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        assertEquals(5, windowHeight());

        Host.settle();
        open();
        // A tap at screen y 20, near the top, collapses the open panel once the queue has settled.
        finger(MotionEvent.ACTION_DOWN, 10, 20);
        finger(MotionEvent.ACTION_UP, 10, 20);
        Host.settle();
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        open();
        // A drag down from 100 to 20 pixels above the bottom collapses the panel as soon as the
        // finger lifts, while the window drops back to 5 only after settling.
        finger(MotionEvent.ACTION_DOWN, 10, screen() - 100);
        finger(MotionEvent.ACTION_MOVE, 10, screen() - 20);
        finger(MotionEvent.ACTION_UP, 10, screen() - 20);
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        Host.settle();
        assertEquals(5, windowHeight());
        open();
        // Tapping the indicator collapses the panel with no settle needed.
        Host.tap(slider.panels.get(0).rootView.findViewById(R.id.centerIndicator));
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        open();
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey is what the system broadcasts on a Home
        // press; the panel closes and the window shrinks once the queue has settled.
        host.app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Host.settle();
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        assertEquals(5, windowHeight());
    }

    @Test
    public void aTapThatOpensNothingShrinksTheWindowAfter200ms() {
        // A down in the strip grows the window to full height at once; with no move or up after
        // it, the window returns to 5 exactly 200 ms later. idleFor advances the main looper's
        // clock and runs what is due, so 199 ms leave the window full and the next 1 ms shrinks
        // it.
        finger(MotionEvent.ACTION_DOWN, 10, screen() - 2);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, windowHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, windowHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(5, windowHeight());
    }

    @Test
    public void sideModesUseAStripAtTheEdgeThatATapOpensAndCloses() {
        // After switching to Left2Right, a settle is needed before the bottom window reads 0 and
        // the 10-pixel strip sits at the left edge, aligned to the bottom.
        host.app.touchConfig.setDirection(SlideDirection.Left2Right);
        Host.settle();
        assertEquals(0, windowHeight());
        WindowManager.LayoutParams strip = (WindowManager.LayoutParams) slider.verticalView.getLayoutParams();
        assertEquals(10, strip.width);
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, strip.gravity);
        // A down and an up on the strip open the panel within 100 ms of looper time.
        touch(slider.verticalView, MotionEvent.ACTION_DOWN, 400);
        touch(slider.verticalView, MotionEvent.ACTION_UP, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(f.EXPANDED, slider.slidingPanel.a);
        // A lone up, with no down before it, closes the panel again and leaves the bottom window
        // at 0.
        touch(slider.verticalView, MotionEvent.ACTION_UP, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
        assertEquals(0, windowHeight());
        // Switching back takes effect with no settle: the strip is detached but verticalView still
        // holds it, and the bottom window returns to 5.
        host.app.touchConfig.setDirection(SlideDirection.Bottom2Top);
        assertNotNull(slider.verticalView);
        assertEquals(null, slider.verticalView.getParent());
        assertEquals(5, windowHeight());
    }

    @Test
    public void togglePanelClosesAnOpenPanelOrShrinksAFullWindowElseDoesNothing() {
        // With the window at 5 and the panel closed, togglePanel() does nothing and returns false.
        assertFalse(slider.togglePanel());
        // After hidePanelHeight(), togglePanel() returns true and leaves the window at 5; on an
        // open panel it returns true and collapses it.
        slider.hidePanelHeight();
        assertTrue(slider.togglePanel());
        assertEquals(5, windowHeight());
        open();
        assertTrue(slider.togglePanel());
        assertEquals(f.COLLAPSED, slider.slidingPanel.a);
    }

    @Test
    public void theReceiverForwardsBroadcastsToTheService() {
        // onReceive is called directly with the app as context. The shadow then gives the intent
        // it started, which keeps the broadcast's action and names ControlCenterService by class.
        new ControlCenterReceiver().onReceive(host.app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent forwarded = shadowOf(host.app).getNextStartedService();
        assertEquals(Intent.ACTION_BOOT_COMPLETED, forwarded.getAction());
        assertEquals("so.def.control.service.ControlCenterService", forwarded.getComponent().getClassName());
    }
}
