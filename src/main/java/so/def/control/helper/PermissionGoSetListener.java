/*
 * Ties a PermissionHelper and an Activity to a dialog button; a click, whatever its dialog or
 * button index, only calls the static openAppSettings with that activity.
 */
package so.def.control.helper;

import android.app.Activity;
import android.content.DialogInterface;

public final class PermissionGoSetListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;
    final Activity activity;

    public PermissionGoSetListener(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    /**
     * Opens this app's settings page, where the floating-window permission is granted.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionHelper.openAppSettings(activity);
    }
}
