// Stand-in for the obfuscated analytics SDK service (com.a.a): sends nothing, only logs each call
// through the LiteCommon log switch.
package com.a.a;

import android.content.Context;

import java.util.HashMap;

public final class b_2 {
    private b_2() {
    }

    private static void log(String msg) {
        com.litesuits.a.a.a_2.b("Analytics", msg);
    }

    /** Init with a scenario type. */
    public static void a(Context context, c type) {
        log("init " + type);
    }

    public static void a() {
        log("config a");
    }

    public static void b() {
        log("config b");
    }

    /** Page start. */
    public static void a(String page) {
        log("page start " + page);
    }

    /** Page end. */
    public static void b(String page) {
        log("page end " + page);
    }

    /** Session pause. */
    public static void a(Context context) {
        log("pause " + context);
    }

    /** Session resume. */
    public static void b(Context context) {
        log("resume " + context);
    }

    /** Event. */
    public static void a(Context context, String event) {
        log("event " + event);
    }

    /** Event with attributes. */
    public static void a(Context context, String event, HashMap<String, String> map) {
        log("event " + event + " " + map);
    }

    /** Error report. */
    public static void a(Context context, Throwable error) {
        log("error " + error);
    }
}
