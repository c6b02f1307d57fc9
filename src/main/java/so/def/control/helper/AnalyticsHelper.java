/*
 * Static reporting helpers. Each method builds an event name, usually with a string map, and
 * passes it to com.a.a.b_2.a. Most maps start from buildDeviceInfo's brand, model and OS release.
 * onResumed and onPaused also set a shared static isResumed flag.
 */
package so.def.control.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;

import so.def.control.ControlApp;
import so.def.control.api.ApiData;

/**
 * 统计、分析
 */
public final class AnalyticsHelper {
    /**
     * Set by onResumed and cleared by onPaused, so it reflects only the most recent of those two
     * calls, with no count of activities.
     */
    public static boolean isResumed = false;

    public static void onResumed(String activityClass, Context context) {
        com.a.a.b_2.a(activityClass);
        com.a.a.b_2.b(context);
        com.litesuits.a.a.a_2.b(activityClass, activityClass + "  analysis ------------> is on resumed ");
        isResumed = true;
    }

    public static void onPaused(String activityName, Context context) {
        com.a.a.b_2.b(activityName);
        com.a.a.b_2.a(context);
        com.litesuits.a.a.a_2.b(activityName, activityName + "  analysis ------------> is on paused ");
        isResumed = false;
    }

    public static void reportNetException() {
        com.a.a.b_2.a(ControlApp.getInstance(), "Net_Exception");
    }

    public static void reportException(Throwable t) {
        reportExceptionWithTag(t, "ExceptionCatch");
    }

    public static void reportExceptionWithTag(Throwable t, String tag) {
        HashMap<String, String> map = buildDeviceInfo();
        // The cause's toString, which carries its class name and message, is preferred. Otherwise
        // t's own message is used, and it may be null.
        if (t.getCause() != null) {
            map.put("cause", t.getCause().toString());
        } else {
            map.put("cause", t.getMessage());
        }
        com.a.a.b_2.a(ControlApp.getInstance(), tag, map);
        com.a.a.b_2.a(ControlApp.getInstance(), t);
    }

    public static void reportApiException(ApiData<?> data) {
        HashMap<String, String> map = buildDeviceInfo();
        map.put("api", data.api);
        // The ApiData message is stored under "cause", the same key that reportExceptionWithTag
        // uses.
        map.put("code", data.code);
        map.put("cause", data.message);
        com.a.a.b_2.a(ControlApp.getInstance(), "Api_Exception", map);
    }

    public static void reportArea(String area, int dp) {
        HashMap<String, String> map = buildDeviceInfo();
        // The area string itself is the event name; the dp value goes into the map as a string.
        map.put("area_dp", String.valueOf(dp));
        com.a.a.b_2.a(ControlApp.getInstance(), area, map);
    }

    public static void reportAliveLook(Activity context, String name) {
        HashMap<String, String> map = buildDeviceInfo();
        // Putting "brand" again replaces Build.BRAND from buildDeviceInfo, so this report carries
        // name under that key.
        map.put("brand", name);
        com.a.a.b_2.a(context, "setting_alive_look", map);
    }

    public static void reportQuickStart(Context context, String pkgName) {
        HashMap<String, String> map = buildDeviceInfo();
        map.put("packageName", pkgName);
        com.a.a.b_2.a(context, "custom_quick_start", map);
    }

    public static void reportEvent(String event) {
        com.a.a.b_2.a(ControlApp.getInstance(), event);
    }

    public static void reportActivityEvent(Activity c, String event) {
        com.a.a.b_2.a(c, event);
    }

    /**
     * A new mutable map is built on each call, so callers add keys without affecting other
     * reports.
     */
    private static HashMap<String, String> buildDeviceInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("version", Build.VERSION.RELEASE);
        return map;
    }

}
