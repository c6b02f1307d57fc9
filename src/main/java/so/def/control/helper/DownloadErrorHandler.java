/*
 * Handles errors in startUpdate's download chain: it dismisses the progress dialog if it is
 * showing, then hands the error to a new ErrorHandler with flag true. The dialog must be non-null,
 * because it is used without a check.
 */
package so.def.control.helper;

import android.app.ProgressDialog;

import so.def.control.ControlApp;
import so.def.control.api.ErrorHandler;
import workflow.ErrorCallback;

final class DownloadErrorHandler implements ErrorCallback {
    final UpdateChecker owner;
    final ProgressDialog dialog;

    DownloadErrorHandler(UpdateChecker owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onError(Throwable e) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        new ErrorHandler(ControlApp.getInstance(), true).handle(e);
    }
}
