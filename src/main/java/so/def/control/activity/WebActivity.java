/*
 * Shows the page passed in the "url" extra in a WebView with JavaScript and file access on; links
 * go through UrlOverrideClient and downloads go through FileDownloadListener.
 */
package so.def.control.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.litesuits.control.R;

public class WebActivity extends BaseLoadingActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.setDownloadListener(new FileDownloadListener(this));
        String url = getIntent().getStringExtra("url");
        // Defaults to true, so callers that omit the extra get the Up button, which
        // BaseActivity.onOptionsItemSelected turns into finish().
        boolean actionBar = getIntent().getBooleanExtra("show_actionbar", true);
        if (actionBar) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().hide();
        }
        if (url == null) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void loadData() {
        webView.reload();
    }
}
