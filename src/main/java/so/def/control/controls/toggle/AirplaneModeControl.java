/*
 * Toggles airplane mode. Before API 17, execute writes the setting and broadcasts the change
 * itself; from API 17 on, it opens the airplane-mode settings screen instead. isEnabled rereads
 * the setting, and pending lets perform toggle the slider panel once the settings-screen path has
 * run.
 */
package so.def.control.controls.toggle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 飞行模式。
 */
public final class AirplaneModeControl extends SwitchControl {
    /**
     * This flag is set only on the settings-screen path and never cleared here, so after it is set
     * every later perform also toggles the panel.
     */
    private boolean pending = false;

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_airplane");
        // This call is made for its side effect: it refreshes enabled from the system setting so
        // the flip below starts from the real state. For example, a stored 1 makes enabled true,
        // the flip makes it false, and the pre-API-17 path writes 0.
        isEnabled();
        enabled = !enabled;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Settings.System.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, enabled ? 1 : 0);
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", enabled);
            context.sendBroadcast(intent);
        } else {
            pending = true;
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_airplane);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_airplane);
    }

    @Override
    public final boolean isEnabled() {
        enabled = isAirplaneModeOn(context);
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        return pending;
    }

    /**
     * Reads the same key through Settings.System before API 17 and through Settings.Global after,
     * treating a missing value as 0, which means off.
     */
    private static boolean isAirplaneModeOn(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(
                    context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

        } else {
            return Settings.Global.getInt(
                    context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }
}
