package so.def.control.activity.home;

import android.content.DialogInterface;

/**
 * Positive button of the update dialog. It starts the update through the update checker of the
 * owning HomeActivity's app.
 */
final class UpdateNowListener implements DialogInterface.OnClickListener {
    final UpdateCheckCallback owner;

    UpdateNowListener(UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.app.updateChecker.startUpdate(owner.activity.activity);
    }
}
