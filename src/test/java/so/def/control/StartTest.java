/*
 * Checks the user's start path from the launcher to a running service, and checks that the service
 * can be created and destroyed before the app's init has finished.
 */
package so.def.control;

import android.content.Intent;
import android.widget.TextView;

import com.litesuits.control.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import so.def.control.activity.home.HomeActivity;
import so.def.control.activity.home.WelcomeActivity;
import so.def.control.service.ControlCenterService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    @Rule
    public final Host host = new Host();


    @Test
    public void theLauncherLeadsThroughWelcomeToHomeWhichStartsTheService() throws Exception {
        ControlApp app = host.boot();
        // boot returns only after init, so both the flag and the panel configs are already set.
        assertTrue(app.initialized);
        assertNotNull(app.panelConfigs);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        host.start();
        assertEquals(HomeActivity.class.getName(), host.home.getIntent().getComponent().getClassName());
        assertEquals("关于 v1.0.0", ((TextView) host.home.findViewById(R.id.aboutAppLayout)).getText().toString());
        assertEquals(ControlCenterService.class.getName(), host.service.getIntent().getComponent().getClassName());
        // A parent means the slider's panel view was added to a window during start.
        assertNotNull(host.app.getControlSlider().panelView.getParent());
    }

    @Test
    public void theServiceMayStopBeforeTheAppsInitEnds() {
        // Init waits for the JSON parser's lock before it parses the panels.
        synchronized (com.litesuits.http.data.b_2.class) {
            ControlApp app = (ControlApp) RuntimeEnvironment.getApplication();
            ServiceController<ControlCenterService> service = Robolectric.buildService(ControlCenterService.class).create();
            // While this block holds the lock, init cannot get past it, so the service is created
            // and destroyed with initialized still false.
            assertFalse(app.initialized);
            service.destroy();
        }
        // Leaving the block frees the lock; boot then waits for init, and the panel view must
        // exist even though the service is already gone.
        host.boot();
        Host.settle();
        assertNotNull(host.app.getControlSlider().panelView);
    }
}
