/*
 * Handles a workflow error: it first dismisses the given dialog when that dialog is non-null and
 * still showing, then passes the error to a new ErrorHandler built with the app instance and true.
 */
package so.def.control.helper;

import android.app.Dialog;

import so.def.control.ControlApp;
import so.def.control.api.ErrorHandler;
import workflow.ErrorCallback;

/**
 * 处理请求错误的回调
 */
public final class DialogErrorHandler implements ErrorCallback {
    final Dialog dialog;

    public DialogErrorHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onError(Throwable e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        new ErrorHandler(ControlApp.getInstance(), true).handle(e);
    }
}
