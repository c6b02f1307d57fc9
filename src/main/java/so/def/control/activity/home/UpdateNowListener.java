package so.def.control.activity.home;

import android.content.DialogInterface;

/**
 * Positive button of the update dialog. It starts the update through the toaster of the owning
 * HomeActivity's app.
 */
final class UpdateNowListener implements DialogInterface.OnClickListener {
    final UpdateCheckCallback owner;

    UpdateNowListener(UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.app.toaster.startUpdate(owner.activity.activity);
    }
}
