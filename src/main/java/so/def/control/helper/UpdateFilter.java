package so.def.control.helper;

import android.app.ProgressDialog;

import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import workflow.step.PredicateStep;

final class UpdateFilter extends PredicateStep {
    final UpdateChecker owner;
    final ProgressDialog dialog;

    UpdateFilter(UpdateChecker owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Valid data is stored and the dialog's bar turns determinate for the download. Otherwise
     * updateInfo is cleared and the dialog dismissed.
     */
    @Override
    public final boolean test(Object t) {
        ApiData upt = (ApiData) t;
        boolean ok = upt.hasData() && ((AppUpdateData) upt.data).isUpdateAvailable();
        if (ok) {
            owner.updateInfo = (AppUpdateData) upt.data;
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setIndeterminate(false);
        } else {
            owner.updateInfo = null;
            dialog.dismiss();
        }
        return ok;
    }
}
