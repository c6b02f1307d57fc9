/*
 * Runs the app-update flows on the workflow Task library and keeps the last available update in
 * updateInfo. checkUpdate requests version info, lets UpdateCheckObserver set or clear updateInfo,
 * and then passes the response to the caller's observer asynchronously. startUpdate shows a
 * progress dialog, runs UpdateStartAction, requests version info again, tests the response with
 * UpdateFilter and hands it to DownloadTask; its errors go to DownloadErrorHandler.
 */
package so.def.control.helper;

import android.app.ProgressDialog;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.activity.BaseActivity;
import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import so.def.control.update.model.VersionInfoRequest;
import workflow.PassThroughStep;
import workflow.SupplierStep;
import workflow.Task;
import workflow.step.ActionStep;
import workflow.pipeline.StepPipeline;
import workflow.step.SupplierBase;

public final class UpdateChecker {
    public AppUpdateData updateInfo;
    private ControlApp app;
    /**
     * Read from httpClient at construction; UpdateStartAction and UpdateErrorHandler pass it to
     * httpClient.a together with "version.info".
     */
    String versionUrl;

    public UpdateChecker(ControlApp app) {
        this.app = app;
        versionUrl = ControlApp.getInstance().httpClient.a().d();
    }

    public final void checkUpdate(ActionStep<ApiData<AppUpdateData>> observer) {
        Task requestTask = Task.start()
                // 升级检测接口，被观察对象。
                .then(new VersionInfoRequest().toObservable());
        UpdateCheckObserver checkObserver = new UpdateCheckObserver(this);
        // The caller's observer is chained after checkObserver, so updateInfo has already been set
        // or cleared when the observer receives the response.
        new Task<>(requestTask.compose(checkObserver).getCallbackStep())
                // 前面是被观察对象，这里开始编排观察者，及结果处理。
                .thenAsync(observer)
                .withErrorHandler(new UpdateErrorHandler(this))
                .run();
    }

    public final void startUpdate(BaseActivity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        // Because the dialog is not cancelable, it stays up until UpdateFilter, DownloadTask or
        // DownloadErrorHandler dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.app_update_loading));
        // A ProgressDialog takes its style when first shown: a bar, moving until the size is known.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setIndeterminate(true);

        final Task actionTask = Task.start().thenAsync(new ShowDialogAction(this, dialog)).then(new UpdateStartAction(this));

        // 升级检测接口，被观察对象。
        SupplierBase<ApiData<AppUpdateData>> request = new VersionInfoRequest().toObservable();
        SupplierStep concatStep = new SupplierStep(actionTask, request);
        final Task filterTask = new Task<>(actionTask.compose(concatStep).getCallbackStep());
        final Task passTask = new Task<>(filterTask.compose(new PassThroughStep(filterTask)).getStep());

        UpdateFilter updateFilter = new UpdateFilter(this, dialog);
        // UpdateFilter is wrapped as the head of a pipeline, and passTask's pipeline is attached
        // to it. DownloadTask then gets the response that the filter lets through.
        new Task<>(StepPipeline.wrap(updateFilter)
                .attach(passTask.pipeline)
                .getCallbackStep())
                // 开始编排后续workflow流程，及结果处理。
                .then(new DownloadTask(this, dialog, activity))
                .withErrorHandler(new DownloadErrorHandler(this, dialog))
                .run();
    }
}
