/*
 * Requests a battery-saver change. From API 23 it uses the voice-control battery-saver intent
 * carrying the desired state; earlier it uses the battery-saver settings screen. enabled is
 * flipped before the request and flipped back if the start throws.
 */
package so.def.control.controls.toggle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 省电模式。
 */
public final class BatterySaverControl extends SwitchControl {

    /**
     * Set on the pre-API-23 path before the activity start, even when that start then throws, and
     * never reset here; canPerform returns it.
     */
    private boolean settingsOpened = false;

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_battery");
        // enabled is not read from the system first, so the request asks for the opposite of the
        // last stored value; for example, a stored false asks for true.
        enabled = !enabled;
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent("android.settings.VOICE_CONTROL_BATTERY_SAVER_MODE");
                intent.putExtra("android.settings.extra.battery_saver_mode_enabled", enabled);
            } else {
                intent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                intent.putExtra("android.settings.extra.battery_saver_mode_enabled", enabled);
                settingsOpened = true;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Nothing took the request, so the state goes back.
            enabled = !enabled;
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            // The toast formats the unsupported-action string with this control's title.
            ControlApp.getInstance()
                    .showToast(context.getString(R.string.exc_unsupport_this,
                            ControlApp.getInstance().getString(R.string.cs_tip_battery_save)));
        }
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_battery_save);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_battery);
    }

    @Override
    public final boolean canPerform() {
        return settingsOpened;
    }

}
