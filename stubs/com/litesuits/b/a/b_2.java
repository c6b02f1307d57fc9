// Stand-in for the obfuscated LiteCommon network info helper (com.litesuits.b.a): active network
// state and mobile generation from ConnectivityManager / TelephonyManager.
package com.litesuits.b.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reports the active network from ConnectivityManager: a() is true only for a mobile network, b()
 * defers to com.litesuits.http.f.a_2, and c() maps the telephony type to a generation. c() returns
 * Unknown for types not listed here (such as NR), for networks that are neither Wi-Fi nor mobile,
 * when TelephonyManager is missing, and on a SecurityException.
 */
public final class b_2 {
    public enum NetType { None, Wifi, Net2G, Net3G, Net4G, Unknown }

    private b_2() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when the active network is mobile (TYPE_MOBILE). */
    public static boolean a(Context context) {
        NetworkInfo ni = active(context);
        return ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** True when there is an active, connected network. */
    public static boolean b(Context context) {
        return com.litesuits.http.f.a_2.a(context);
    }

    /** Kind of the active connected network; mobile networks are classed by TelephonyManager type. */
    public static NetType c(Context context) {
        try {
            NetworkInfo ni = active(context);
            if (ni == null || !ni.isConnected()) return NetType.None;
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) return NetType.Wifi;
            if (ni.getType() != ConnectivityManager.TYPE_MOBILE) return NetType.Unknown;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return NetType.Unknown;
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NetType.Net2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return NetType.Net3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return NetType.Net4G;
                default:
                    return NetType.Unknown;
            }
        } catch (SecurityException e) {
            return NetType.Unknown;
        }
    }
}
