/*
 * Base screen for the app's activities: onCreate fills the shared fields logTag, activity and app,
 * and may end the screen depending on the installed version name. onResume and onPause report the
 * simple class name to AnalyticsHelper, and the remaining methods are dialog and web-page helpers.
 * Subclasses must call super.onCreate first, because the helpers read activity and app.
 */
package so.def.control.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

public class BaseActivity extends FragmentActivity {
    /**
     * Static, so each newly created activity overwrites it; FileDownloadListener and
     * UrlOverrideClient read it as their tag.
     */
    public static String logTag;
    public BaseActivity activity;
    public ControlApp app;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logTag = getClass().getSimpleName();
        activity = this;
        app = ControlApp.getInstance();
        com.litesuits.a.a.a_2.b(logTag, " -------------------------> onCreate");
        PackageManager pm = ControlApp.getInstance().getPackageManager();
        if (pm != null) {
            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                // close the screen when the major version is above 3
                int ia = Integer.parseInt(info.versionName.split("\\.")[0]);
                if (ia > 3) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsHelper.reportException(e);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResumed(getClass().getSimpleName(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPaused(getClass().getSimpleName(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is consumed; returning false leaves every other menu item to be
        // handled elsewhere.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    public final AlertDialog.Builder buildAlertDialog(int title, int msg) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(true);
    }

    public final AlertDialog.Builder buildAlertDialog(String title, String msg) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(true);
    }

    public final void showProgressDialog() {
        String msg = getString(R.string.tips_loading);
        // ProgressDialog.show displays the dialog on first use; later calls reuse it, re-apply the
        // message and cancelability, and show it again only if it was dismissed.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg);
        }
        progressDialog.setTitle(null);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public final void openUrl(String url, boolean showActionBar) {
        com.litesuits.a.a.a_2.b(logTag, "navigate to url : " + url);
        // The extras "url" and "show_actionbar" are the keys WebActivity reads in onCreate.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("show_actionbar", showActionBar);
        startActivity(intent);
    }

}
