/*
 * Toggles Bluetooth through the default adapter after reading its live state. perform toggles the
 * slider panel only when the new state is on and the API level is above 20.
 */
package so.def.control.controls.toggle;

import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 蓝牙。
 */
public final class BluetoothControl extends SwitchControl {

    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_bluetooth");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // This assignment inside the condition gives enabled the current adapter state. The
        // matching disable or enable is then requested, and enabled is flipped to the requested
        // state; for example, on becomes off.
        if (enabled = adapter.isEnabled()) {
            adapter.disable();
        } else {
            adapter.enable();
        }
        enabled = !enabled;
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_blutooth);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_bluetooth);
    }

    @Override
    public final boolean isEnabled() {
        enabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        return enabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH;

    }
}
