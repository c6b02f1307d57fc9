/*
 * Hands a WebView download link to whatever app handles ACTION_VIEW for that URL, instead of
 * downloading it inside the WebView.
 */
package so.def.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import so.def.control.helper.AnalyticsHelper;

final class FileDownloadListener implements DownloadListener {

    final WebActivity activity;

    FileDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        com.litesuits.a.a.a_2.b(BaseActivity.logTag, "onDownloadStart url: " + url);
        com.litesuits.a.a.a_2.b(BaseActivity.logTag, "onDownloadStart contentDisposition: " + contentDisposition);

        // startActivity throws ActivityNotFoundException when no app takes the URL; the throwable
        // is caught and reported, so the page keeps running.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }

    }

}
