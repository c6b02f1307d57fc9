/*
 * Dialog button handler that passes the boolean fixed at construction to
 * HomeActivity.setNotifyEnabled, so one class can serve both an enable and a disable button.
 */
package so.def.control.activity.home;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final boolean enabled;

    ConfirmClickListener(HomeActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setNotifyEnabled(this.enabled);
    }
}
