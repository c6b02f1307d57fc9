/*
 * Toggles mobile data. execute first tries hidden getter and setter methods found by reflection,
 * and if any step throws it opens a data settings screen instead and sets settingsOpened so
 * perform toggles the slider panel. isEnabled and getIcon read network state through helper calls
 * whose results choose the flag and the network-generation icon.
 */
package so.def.control.controls.toggle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.litesuits.control.R;

import java.lang.reflect.Method;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 移动网络。
 */
public final class MobileDataControl extends SwitchControl {
    /**
     * Set before the fallback start and never cleared here, so after one fallback every later
     * perform toggles the panel, even if reflection later succeeds.
     */
    private boolean settingsOpened = false;

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_mobile_net");
        try {
            // Up to API 19, the connectivity getter and setter are found by reflection; later
            // versions use the telephony ones. Either way, enabled ends as the requested state
            // once the setter has taken it.
            if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
                ConnectivityManager conn = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                Class<?> conClass = conn.getClass();
                // The setter is looked up with one primitive boolean parameter; a Boolean.class
                // signature would not match a method taking a boolean.
                Class<?>[] aClassArray = new Class<?>[1];
                aClassArray[0] = Boolean.TYPE;
                Method set = conClass
                        .getMethod("setMobileDataEnabled", aClassArray);
                Object[] nullParams = null;
                conClass = conn.getClass();
                // Passing null as the parameter types looks up the no-argument overload, and the
                // null argument array invokes it with no arguments.
                Method get = conClass.getMethod("getMobileDataEnabled", (Class<?>[]) null);
                // If the getter returns null, unboxing throws and control moves to the settings
                // fallback.
                enabled = (Boolean) get.invoke(conn, nullParams);
                // If this invoke throws, enabled still holds the state just read, not the
                // requested one, because the flip happens only after the call.
                set.invoke(conn, !enabled);
                enabled = !enabled;
            } else {
                TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务

                Method setMobileDataEnabledMethod = telephonyService.getClass().getMethod("setDataEnabled",
                        new Class[]{boolean.class});

                Method getMobileDataEnabled = telephonyService.getClass().getMethod("getDataEnabled");
                enabled = (Boolean) getMobileDataEnabled.invoke(telephonyService);
                setMobileDataEnabledMethod.invoke(telephonyService, !enabled);
                enabled = !enabled;
            }
        } catch (Exception e) {
            // Control arrives here on a missing method, an access failure, or an exception thrown
            // by the invoked method and wrapped in InvocationTargetException.
            e.printStackTrace();
            try {
                settingsOpened = true;
                Intent intent;
                // A brand match opens an explicit settings activity by component name; every other
                // brand gets the data roaming settings action.
                if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                    intent = new Intent();
                    ComponentName cm = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity");
                    intent.setComponent(cm);
                } else {
                    intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_mobile_net);
    }

    @Override
    public final Drawable getIcon() {
        // Each of the three network types from the helper picks its own icon; any other value
        // falls through to the generic mobile icon.
        switch (com.litesuits.b.a.b_2.c(context)) {
            case Net2G:
                return loadIcon(R.drawable.cs_icon_2g);
            case Net3G:
                return loadIcon(R.drawable.cs_icon_3g);
            case Net4G:
                return loadIcon(R.drawable.cs_icon_4g);
            default:
                break;
        }
        return loadIcon(R.drawable.cs_icon_mobile);
    }

    @Override
    public final boolean isEnabled() {
        // enabled is true only when both helper checks pass, and the second check is skipped when
        // the first is false.
        enabled = com.litesuits.b.a.b_2.b(context) && com.litesuits.b.a.b_2.a(context);
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        return settingsOpened;
    }
}
