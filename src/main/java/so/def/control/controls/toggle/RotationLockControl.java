/*
 * Treats the screen as locked whenever the accelerometer-rotation setting is anything but 1. On
 * execute it writes the opposite: locking stores 0 and unlocking stores 1.
 */
package so.def.control.controls.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 竖屏。
 */
public final class RotationLockControl extends SwitchControl {

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_rotation");
        // Reads the live setting before flipping. For example, a stored 1 means unlocked, so
        // enabled becomes true after the flip and 0 is written.
        enabled = isRotationLocked(context);
        enabled = !enabled;
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, enabled ? 0 : 1);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_portrait);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_screen);
    }


    @Override
    public final boolean isEnabled() {
        enabled = isRotationLocked(context);
        return enabled;
    }

    private static boolean isRotationLocked(Context context) {
        // A missing setting defaults to 0 and so counts as locked.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    @Override
    public final boolean canPerform() {
        return false;
    }
}
