/*
 * Void step chained after ShowDialogAction in startUpdate; it calls httpClient.a with the owner's
 * versionUrl and "version.info".
 */
package so.def.control.helper;

import so.def.control.ControlApp;
import workflow.step.VoidStep;

final class UpdateStartAction extends VoidStep {
    final UpdateChecker owner;

    UpdateStartAction(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ControlApp.getInstance().httpClient.a(owner.versionUrl, "version.info");
    }
}
