/*
 * Runs WebActivity on its own, without Host and with an eager application, so the test only waits
 * for the app's init. It checks the url load and the hidden action bar, that https links stay in
 * the page while tel: links and downloads go out as activities, the retry with no network, and
 * that an activity without extras finishes.
 */
package so.def.control.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.litesuits.control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import so.def.control.ControlApp;
import so.def.control.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void thePageLoadsAndOtherSchemesAndDownloadsGoOut() {
        ((ControlApp) RuntimeEnvironment.getApplication()).awaitInit();
        Intent intent = new Intent().putExtra("url", "https://site.example/h5/about.html").putExtra("show_actionbar", false);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://site.example/h5/about.html", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.getActionBar().isShowing());

        UrlOverrideClient client = (UrlOverrideClient) shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, "https://site.example/h5/join-us.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals("tel:10086", shadowOf(web).getNextStartedActivity().getDataString());
        shadowOf(view).getDownloadListener().onDownloadStart("https://site.example/a.apk", "", "", "", 1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, as
        // happens for the second download here.
        shadowOf(web.getApplication()).checkActivities(true);
        shadowOf(view).getDownloadListener().onDownloadStart("https://site.example/a.apk", "", "", "", 1);
        assertFalse("no app views it, and the page stays", web.isFinishing());

        // With no active network the retry shows the network toast; settle lets any posted work
        // run before the toast is read.
        shadowOf(web.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        web.findViewById(R.id.retryButton).performClick();
        Host.settle();
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // This activity is built with no intent at all, so there is no url extra.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }
}
