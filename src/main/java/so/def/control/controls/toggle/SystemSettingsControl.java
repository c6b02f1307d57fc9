/*
 * Opens the main system settings screen and reports an event. It has no on/off state, so it drops
 * the switch summary by returning null, and perform toggles a given slider panel afterwards.
 */
package so.def.control.controls.toggle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 系统设置。
 */
public final class SystemSettingsControl extends SwitchControl {
    private boolean opened = false;
    private boolean checked = false;

    @Override
    public final void execute() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // There is no try block here, so a missing settings activity throws to the caller of
        // perform.
        context.startActivity(intent);
        AnalyticsHelper.reportEvent("switch_setting");
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_system_setting);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_setting);
    }

    @Override
    public final boolean canPerform() {
        return true;
    }
}
