/*
 * Checks the touch-mode screen and TouchConfig. The direction checkboxes and area seek bar are
 * saved per direction, applied to the slider's touch window, and shown in the screen's tips and on
 * the home screen. The seek bar's progress is the area in dp minus 3: the default area 5 shows as
 * progress 2, and progress 7 gives 10dp.
 */
package so.def.control.activity.setting;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.litesuits.control.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import so.def.control.Host;
import so.def.control.helper.TouchConfig;
import so.def.control.slider.ControlSlider;
import so.def.control.slider.SlideDirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TouchModeActivityTest {
    @Rule
    public final Host host = new Host();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @Test
    public void directionAndAreaAreSavedAppliedAndShown() {
        TouchModeActivity screen = Robolectric.buildActivity(TouchModeActivity.class).setup().get();
        TextView tips = screen.findViewById(R.id.touchAreaTips);
        SeekBar area = screen.findViewById(R.id.lightSeekBar);
        assertTrue(((CheckBox) screen.findViewById(R.id.bottomBox)).isChecked());
        assertEquals(2, area.getProgress());

        // Progress 7 gives 7 + 3 = 10dp, and the bottom touch view's height takes the same number.
        shadowOf(area).getOnSeekBarChangeListener().onProgressChanged(area, 7, true);
        assertEquals("底部上滑，灵敏区域 10dp", tips.getText().toString());
        ControlSlider slider = host.app.getControlSlider();
        assertEquals(10, slider.panelView.getLayoutParams().height);

        // Choosing left unchecks bottom and shows the left direction's own area, 10dp.
        screen.findViewById(R.id.LeftLayout).performClick();
        assertTrue(((CheckBox) screen.findViewById(R.id.leftBox)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.bottomBox)).isChecked());
        assertEquals("左侧滑出，灵敏区域 10dp", tips.getText().toString());
        // Progress 17 makes 20, so the newest window is a left-bottom strip 20 wide.
        shadowOf(area).getOnSeekBarChangeListener().onProgressChanged(area, 17, true);
        WindowManager wm = host.app.getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View strip = windows.get(windows.size() - 1);
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, ((WindowManager.LayoutParams) strip.getLayoutParams()).gravity);
        assertEquals(20, strip.getLayoutParams().width);
        ((CheckBox) screen.findViewById(R.id.defaultBox)).setChecked(true);
        // Checking defaultBox just above puts the left area back from 20 to 10, so the progress
        // returns to 7 and the tips to 10dp.
        assertEquals("左侧滑出，灵敏区域 10dp", tips.getText().toString());
        assertEquals(7, area.getProgress());

        // A new TouchConfig reads storage, so this shows the direction and area were saved, not
        // only held in memory.
        TouchConfig saved = new TouchConfig(host.app);
        assertEquals(SlideDirection.Left2Right, saved.direction);
        assertEquals(10, saved.getCurrentTouchArea());
        // Home reads the direction when it resumes, hence the pause and resume.
        host.homeController.pause().resume();
        assertEquals("左侧滑出", ((TextView) host.home.findViewById(R.id.touchModeTips)).getText().toString());
    }

    @Test
    public void eachDirectionKeepsItsOwnArea() {
        TouchConfig config = host.app.touchConfig;
        // Areas are kept per direction: bottom starts at 5 and right at 10. The 8 set on bottom is
        // still there after a trip to right.
        assertEquals(5, config.getCurrentTouchArea());
        config.setTouchArea(8);
        config.setDirection(SlideDirection.Right2Left);
        assertEquals(10, config.getCurrentTouchArea());
        config.setTouchArea(12);
        // getTouchSize gives the current direction's area, 12 on right.
        assertEquals(12, config.getTouchSize());
        config.setDirection(SlideDirection.Bottom2Top);
        assertEquals(8, config.getCurrentTouchArea());
    }
}
