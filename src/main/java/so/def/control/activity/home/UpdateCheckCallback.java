/*
 * Workflow step that receives the update check result and first closes any update dialog still
 * showing. When the result has data and an update is available, it shows a dialog that cannot be
 * cancelled, with the new version, size and description. The update button runs UpdateNowListener,
 * and a cancel button is added only for updates that are not forced.
 */
package so.def.control.activity.home;

import android.app.AlertDialog;

import com.litesuits.control.R;

import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import workflow.step.ActionStep;

/**
 * 更新检查结果回调
 */
final class UpdateCheckCallback extends ActionStep {
    final HomeActivity activity;

    UpdateCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(Object arg) {
        ApiData<AppUpdateData> updateResult = (ApiData<AppUpdateData>) arg;
        // This runs before the data check, so a dialog left over from an earlier check is closed
        // even when this result brings no update.
        if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
            activity.updateDialog.dismiss();
        }
        if (!updateResult.hasData() || !updateResult.data.isUpdateAvailable()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity)
                .setTitle(activity.activity.getString(
                        R.string.app_update_title,
                        updateResult.data.newVersion, updateResult.data.apkSize
                ))
                .setMessage(updateResult.data.description)
                .setCancelable(false)
                .setPositiveButton(R.string.app_update_now, new UpdateNowListener(this));
        if (!updateResult.data.isForceUpdate()) {
            builder.setNegativeButton(R.string.app_update_cancel, null);
        }
        activity.updateDialog = builder.create();
        activity.updateDialog.setCanceledOnTouchOutside(false);
        activity.updateDialog.show();
    }
}
