/*
 * Launch screen that first stores the action bar and status bar heights in the shared
 * AppInfoHelper, then moves on to HomeActivity. If ControlApp is already initialised, it launches
 * home at once and never sets a layout. Otherwise it passes an InitRunnable to ControlApp.execute
 * and shows the welcome layout while that waits.
 */
package so.def.control.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.activity.BaseActivity;
import so.def.control.helper.AnalyticsHelper;
import so.def.control.helper.AppInfoHelper;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoHelper appInfo = ControlApp.getInstance().appInfo;
        // A failure in either lookup is printed and reported, and startup goes on; any height not
        // yet assigned keeps its earlier value.
        try {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(
                    android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(
                        tv.data, getResources().getDisplayMetrics());
                appInfo.actionBarHeight = actionBarHeight;
                com.litesuits.a.a.a_2.b("AppHelper", " -------------------------> actionBarSize " + appInfo.actionBarHeight);
            }
            int resourceId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform has no status_bar_height dimension, so the
            // height is set only for a positive id.
            if (resourceId > 0) {
                appInfo.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            com.litesuits.a.a.a_2.b("AppHelper", " -------------------------> notificationBarSize  " + appInfo.statusBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }

        boolean hasInit = false;
        if (ControlApp.getInstance().initialized) {
            com.litesuits.a.a.a_2.b(logTag, "ControlApp -----------------> 已经初始化完成，直接进主页");
            launchHome();
            hasInit = true;
        } else {
            com.litesuits.a.a.a_2.b(logTag, "ControlApp -----------------> 正在初始化...  异步等待ing...");
            ControlApp.getInstance().execute(new InitRunnable(this));
        }

        if (!hasInit) {
            setContentView(R.layout.activity_welcome);
        }
    }

    /**
     * Finishing after startActivity takes the welcome screen off the back stack, so Back from home
     * does not return here.
     */
    final void launchHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
