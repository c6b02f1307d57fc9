/*
 * Opens this app's HomeActivity by explicit class, starting it in a fresh task, and reports an
 * event after the start.
 */
package so.def.control.controls.launch;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.activity.home.HomeActivity;
import so.def.control.controls.action.ActionControl;
import so.def.control.helper.AnalyticsHelper;

/**
 * 控制面板。
 */
public final class ControlCenterControl extends ActionControl {
    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_control_center);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_control_center);
    }

    /**
     * Unlike the intent-template launchers, this method has no try block, so a start failure
     * propagates to the caller of perform.
     */
    @Override
    public final void execute() {
        Intent intent = new Intent(ControlApp.getInstance(), HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK clears any existing task for the activity before it
        // starts, so the activity becomes the root of an otherwise empty task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        AnalyticsHelper.reportEvent("start_control_center");
    }
}
