/*
 * Robolectric tests of the version comparison that update checks use, and of AppUpdateData's rules
 * for offering and forcing an update. compareVersions is called directly, while the update checks
 * change one field at a time on a single AppUpdateData after the app's init has been awaited.
 */
package so.def.control.update.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import so.def.control.ControlApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.def.control.util.VersionComparator.compareVersions;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDataTest {

    @Test
    public void versionsCompareSegmentBySegmentLongerSegmentsLarger() {
        // Segments compare as numbers: 2 < 10 puts 1.2 below 1.10, where string order would not. A
        // trailing 0 segment still puts 1.2.0 above 1.2, and null sorts below any version.
        assertTrue(compareVersions("1.2", "1.10") < 0);
        assertTrue(compareVersions("1.2", "1.2.0") < 0);
        assertTrue(compareVersions("2.0", "1.9.9") > 0);
        assertTrue(compareVersions("1.0.0", "1.0.0") == 0);
        assertTrue(compareVersions(null, "0.1") < 0);
    }

    @Test
    public void anUpdateNeedsANewerVersionAndAListedChannel() {
        ((ControlApp) RuntimeEnvironment.getApplication()).awaitInit();
        AppUpdateData data = new AppUpdateData();
        data.newVersion = "1.0.0";
        // With no channel list set, 1.0.0 is not offered and 1.0.1 is.
        assertFalse(data.isUpdateAvailable());
        data.newVersion = "1.0.1";
        assertTrue(data.isUpdateAvailable());
        data.channelList = Arrays.asList("other", "OFFICIAL");
        assertTrue(data.isUpdateAvailable());
        // A list without OFFICIAL blocks the update even though the version is newer.
        data.channelList = Collections.singletonList("other");
        assertFalse(data.isUpdateAvailable());
        // A minimum of 1.0.0 leaves the update optional, while 1.1 forces it.
        data.minVersion = "1.0.0";
        assertFalse(data.isForceUpdate());
        data.minVersion = "1.1";
        assertTrue(data.isForceUpdate());
        data.minVersion = null;
        assertTrue("an unreadable minimum forces the update", data.isForceUpdate());
    }
}
