/*
 * Reads package data for this app. getChannel returns a string from the application's manifest
 * meta-data, and getVersionName returns the installed versionName. Each method reports exceptions
 * and falls back to a fixed default.
 */
package so.def.control.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import so.def.control.ControlApp;

public final class AppInfoHelper {
    public Context context;
    public int statusBarHeight;
    public int actionBarHeight;

    public AppInfoHelper(Context context) {
        this.context = context;
    }

    public final String getChannel() {
        try {
            PackageManager info = context.getPackageManager();
            if (info != null) {
                ApplicationInfo application = info.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (application != null) {
                    Bundle bundle = application.metaData;
                    if (bundle != null) {
                        // Bundle.getString gives null for an absent key, so a missing entry
                        // returns null instead of the default below.
                        return bundle.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
        // Reached only when an exception is thrown or the package manager, application info or
        // meta-data bundle is null.
        return "litesuits";
    }

    public final String getVersionName() {
        String version = "1.0.0";
        PackageManager manager = ControlApp.getInstance().getPackageManager();
        if (manager != null) {
            PackageInfo p;
            try {
                p = manager.getPackageInfo(context.getPackageName(), 0);
                // The version details are written only while the static field a_2.a is true.
                if (com.litesuits.a.a.a_2.a) {
                    com.litesuits.a.a.a_2.b("AppHelper", "versionCode: " + p.versionCode);
                    com.litesuits.a.a.a_2.b("AppHelper", "versionName: " + p.versionName);
                }
                // Any exception, including an unknown package name, leaves the "1.0.0" default in
                // place.
                version = p.versionName;
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsHelper.reportException(e);
            }
        }
        return version;
    }


}
