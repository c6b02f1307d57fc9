/*
 * Reports whether the GPS provider is enabled, but execute only opens the location source settings
 * screen and leaves the change to the user. perform then toggles the slider panel when a slider is
 * given.
 */
package so.def.control.controls.toggle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * GPS
 */
public final class GpsControl extends SwitchControl {
    /**
     * enabled is not changed here, so the summary reflects the state read at the last isEnabled
     * call.
     */
    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_gps");
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_gps);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_gps);
    }

    @Override
    public final boolean isEnabled() {

        // If the location service lookup or query throws, enabled keeps its previous value and
        // that value is returned.
        try {
            enabled = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps");
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        return true;
    }
}
