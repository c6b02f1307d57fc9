/*
 * Handles a dialog click by calling finish on the activity it was built with, whatever button
 * index is passed, which closes that screen from the dialog.
 */
package so.def.control.helper;

import android.app.Activity;
import android.content.DialogInterface;

public final class CloseActivityClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;
    final Activity activity;

    public CloseActivityClickListener(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
