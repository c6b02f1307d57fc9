// Stand-in for the obfuscated LiteCommon log helper (com.litesuits.a.a): a switchable wrapper
// over android.util.Log; verbose/debug/info only when the switch is on, errors always.
package com.litesuits.a.a;

import android.util.Log;

public final class a_2 {
    /** Debug switch; the app turns it off at startup. */
    public static boolean a = true;

    private a_2() {
    }

    public static void a(Object tag, String msg) {
        if (a) Log.v(String.valueOf(tag), String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        if (a) Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        if (a) Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
