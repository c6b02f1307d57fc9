/*
 * Workflow action in checkUpdate. It stores the response's AppUpdateData on the owner when there
 * is data and an update is available, and clears updateInfo otherwise. As a result, updateInfo is
 * non-null only for an available update.
 */
package so.def.control.helper;

import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import workflow.step.ActionStep;

final class UpdateCheckObserver extends ActionStep {
    final UpdateChecker owner;

    UpdateCheckObserver(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run(Object t) {
        ApiData<AppUpdateData> data = (ApiData<AppUpdateData>) t;
        if (data.hasData() && data.data.isUpdateAvailable()) {
            owner.updateInfo = data.data;
        } else {
            owner.updateInfo = null;
        }
    }
}
