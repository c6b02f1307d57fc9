/*
 * Step that runs first in startUpdate's chain: it clears the owner's updateInfo, then shows the
 * progress dialog.
 */
package so.def.control.helper;

import android.app.ProgressDialog;

import workflow.step.VoidStep;

final class ShowDialogAction extends VoidStep {
    final UpdateChecker owner;
    final ProgressDialog dialog;

    ShowDialogAction(UpdateChecker owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        owner.updateInfo = null;
        dialog.show();
    }
}
