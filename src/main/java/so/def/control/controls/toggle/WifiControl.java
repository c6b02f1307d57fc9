/*
 * Toggles Wi-Fi through WifiManager, reading the live state before writing the opposite. perform
 * toggles the slider panel only after Wi-Fi is switched on above API 20.
 */
package so.def.control.controls.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 无线网。
 */
public final class WifiControl extends SwitchControl {

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_wifi");
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        enabled = wifiManager.isWifiEnabled();
        enabled = !enabled;
        // enabled holds the requested state whatever setWifiEnabled returns; isEnabled rereads the
        // real state.
        wifiManager.setWifiEnabled(enabled);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_wifi);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_wifi);
    }

    @Override
    public final boolean isEnabled() {
        enabled = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        // KITKAT_WATCH is API 20, so on API 21 and up, turning Wi-Fi on toggles the panel, while
        // turning it off leaves the panel as it is.
        return enabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH;
    }
}
