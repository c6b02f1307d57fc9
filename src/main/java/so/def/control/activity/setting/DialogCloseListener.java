/*
 * Dialog button handler that removes the panel shown in CustomPanelActivity; the which argument is
 * ignored.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener {
    final CustomPanelActivity activity;

    DialogCloseListener(CustomPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.removeCurrentPanel();
    }
}
