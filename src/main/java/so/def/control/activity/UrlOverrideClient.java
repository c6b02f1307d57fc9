/*
 * Decides, for each link the WebActivity page navigates to, whether the WebView loads it itself or
 * another app opens it.
 */
package so.def.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import so.def.control.helper.AnalyticsHelper;

final class UrlOverrideClient extends WebViewClient {

    final WebActivity activity;

    UrlOverrideClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        com.litesuits.a.a.a_2.b(BaseActivity.logTag, "shouldOverrideUrlLoading url: " + url);
        if (com.litesuits.http.f.a_2.a(activity.activity)) {
            // Returning false lets the WebView load any URL starting with "http", while other
            // schemes such as "tel:123" go to an ACTION_VIEW intent. When
            // com.litesuits.http.f.a_2.a fails, nothing is loaded and true is returned.
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                    AnalyticsHelper.reportException(e);
                }
            }
        }
        return true;
    }

}
