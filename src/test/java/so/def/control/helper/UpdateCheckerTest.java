/*
 * Exercises the update check against the Host rule's test server. listVersion must be called
 * before host.start(), because the startup check reads it and the dialog left afterwards is the
 * update prompt. A minimum of 0.9 makes 1.2.0 optional with a cancel button, while a minimum of
 * 1.1 forces it: there is no cancel, and confirming opens the browser and finishes home. Later
 * listings are seen only after the httpClient call with versionUrl and version.info, which each
 * test makes before checking again.
 */
package so.def.control.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.litesuits.control.R;
import com.sothree.slidinguppanel.f;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import so.def.control.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateCheckerTest {
    @Rule
    public final Host host = new Host();

    private AlertDialog startWith(String newVersion, String minVersion) throws Exception {
        // The third value is [0,24] here. The banner test shows [0,0] turning the panel banner
        // into a title.
        host.listVersion(newVersion, minVersion, "[0,24]");
        host.start();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void homeShowsTheUpdateDialogAndRow() throws Exception {
        AlertDialog dialog = startWith("1.2.0", "0.9");
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.2.0（2.1M）", shadowOf(dialog).getTitle().toString());
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        host.homeController.pause().resume();
        assertEquals(View.VISIBLE, host.home.findViewById(R.id.updateLayout).getVisibility());
        // A need-update intent closes the old prompt and shows a new one.
        host.homeController.newIntent(new Intent().putExtra("need-update", true));
        Host.settle();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndNoNewVersionNoDialog() throws Exception {
        AlertDialog forced = startWith("1.2.0", "1.1");
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // 1.0.0 is not newer, so the next check dismisses the forced prompt, opens no other dialog
        // and clears updateInfo.
        host.listVersion("1.0.0", "0.9", "[0,24]");
        host.app.httpClient.a(host.app.updateChecker.versionUrl, "version.info");
        host.home.findViewById(R.id.updateButton).performClick();
        Host.settle();
        assertFalse(forced.isShowing());
        assertEquals(forced, ShadowAlertDialog.getLatestDialog());
        assertNull(host.app.updateChecker.updateInfo);
    }

    @Test
    public void updateNowDownloadsTheApkAndDropsTheCache() throws Exception {
        AlertDialog dialog = startWith("1.2.0", "0.9");
        // Counts server requests: a second check right after startup is answered from the cache.
        int requests = host.server.requests.get();
        host.app.updateChecker.checkUpdate(new UpdateCheckObserver(host.app.updateChecker));
        Host.settle();
        assertEquals("a second check within the cache time makes no request", requests, host.server.requests.get());
        // Set before confirming, as the download goes into the acc folder on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Host.settle();
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestDialog();
        // The download makes two more requests. The bar ends with max and progress both at 17, and
        // the dialog closes.
        assertEquals(requests + 2, host.server.requests.get());
        assertEquals(17, progress.getMax());
        assertEquals(17, progress.getProgress());
        assertFalse(progress.isIndeterminate());
        ArrayList<View> bar = new ArrayList<>();
        progress.getWindow().getDecorView().findViewsWithText(bar, "17/17", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the horizontal bar's numbers", 1, bar.size());
        assertFalse(progress.isShowing());
        File dir = new File(Environment.getExternalStorageDirectory(), "acc");
        assertTrue(dir.isDirectory());
        // The downloaded file is unsigned, so it is deleted and home starts nothing.
        assertEquals("the unsigned file is deleted", 0, dir.list().length);
        assertNull(shadowOf(host.home).getNextStartedActivity());
    }

    @Test
    public void theFirstPanelOpeningShowsTheBannerWhenForcedElseATitle() throws Exception {
        startWith("1.2.0", "1.1");
        View overlay = host.app.getControlSlider().panelView;
        // Passing f.EXPANDED for the first time with a forced update shows the banner with the
        // full title.
        host.app.getControlSlider().slidingPanel.a(f.EXPANDED);
        Host.settle();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.updateContainer).getVisibility());
        assertEquals("发现新版本 1.2.0（2.1M）", ((TextView) overlay.findViewById(R.id.updateTitle)).getText().toString());
        host.app.getControlSlider().slidingPanel.a(f.COLLAPSED);
        // With [0,0] and the listing fetched again, the next expansion shows no banner, only the
        // short title in rightTips.
        host.listVersion("1.2.0", "1.1", "[0,0]");
        host.app.httpClient.a(host.app.updateChecker.versionUrl, "version.info");
        host.app.getControlSlider().slidingPanel.a(f.EXPANDED);
        Host.settle();
        assertEquals(View.GONE, overlay.findViewById(R.id.updateContainer).getVisibility());
        TextView title = overlay.findViewById(R.id.rightTips);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("新版本 1.2.0", title.getText().toString());
    }

    @Test
    public void aFailedCheckStaysSilentAndClearsTheUpdate() throws Exception {
        startWith("1.2.0", "0.9");
        assertNotNull(host.app.updateChecker.updateInfo);
        // With the server stopped, the check fails: updateInfo is cleared and no toast is shown.
        host.server.stop();
        host.app.httpClient.a(host.app.updateChecker.versionUrl, "version.info");
        host.home.findViewById(R.id.updateButton).performClick();
        Host.settle();
        assertNull(host.app.updateChecker.updateInfo);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aForcedUpdateOpensTheBrowserAndClosesTheScreen() throws Exception {
        AlertDialog dialog = startWith("1.2.0", "1.1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent browser = shadowOf(host.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download page is the server's base URL without api/, plus control.apk.
        assertEquals(host.server.baseUrl().replace("api/", "") + "control.apk", browser.getDataString());
        assertTrue(host.home.isFinishing());
    }
}
