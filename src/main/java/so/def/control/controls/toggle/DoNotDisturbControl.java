/*
 * Asks the system to switch Do Not Disturb through the voice-control intent carrying the desired
 * state. It never toggles the slider panel after running.
 */
package so.def.control.controls.toggle;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 勿扰模式。
 */
public final class DoNotDisturbControl extends SwitchControl {
    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_no_disturb");
        // The stored flag is flipped without reading the system, then sent as the requested state;
        // for example, a stored false produces a request for true.
        enabled = !enabled;
        try {
            Intent intent = new Intent("android.settings.VOICE_CONTROL_DO_NOT_DISTURB_MODE");
            intent.putExtra("android.settings.extra.do_not_disturb_mode_enabled", enabled);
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
                            ControlApp.getInstance().getString(R.string.cs_tip_disturb)));
        }
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_disturb);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_disturb);
    }

    @Override
    public final boolean canPerform() {
        return false;
    }
}
