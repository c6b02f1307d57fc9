/*
 * Handles errors in checkUpdate: it passes the error to a new ErrorHandler with flag false, clears
 * the owner's updateInfo, then calls httpClient.a with the version URL and "version.info".
 */
package so.def.control.helper;

import so.def.control.ControlApp;
import so.def.control.api.ErrorHandler;
import workflow.ErrorCallback;

final class UpdateErrorHandler implements ErrorCallback {
    final UpdateChecker owner;

    UpdateErrorHandler(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable e) {
        new ErrorHandler(ControlApp.getInstance(), false).handle(e);
        owner.updateInfo = null;
        ControlApp.getInstance().httpClient.a(owner.versionUrl, "version.info");
    }
}
