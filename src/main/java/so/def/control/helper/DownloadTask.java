/*
 * Last step of UpdateChecker.startUpdate. apply stores the response's AppUpdateData and either
 * submits an APK download to external storage or returns null. execute moves the dialog's bar from
 * the arrays that DownloadCallback dispatches. onResult opens the URL in a browser for null,
 * launches the system installer for an existing file signed like this app, and finishes the
 * activity on a forced update.
 */
package so.def.control.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import so.def.control.ControlApp;
import so.def.control.activity.BaseActivity;
import so.def.control.api.ApiData;
import so.def.control.update.model.AppUpdateData;
import workflow.step.AbstractTask;

final class DownloadTask extends AbstractTask {
    final UpdateChecker owner;
    AppUpdateData updateInfo;
    final ProgressDialog dialog;
    final BaseActivity activity;

    DownloadTask(UpdateChecker owner, ProgressDialog dialog, BaseActivity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object input) {
        ApiData data = (ApiData) input;
        updateInfo = (AppUpdateData) data.data;
        File apkFile;
        // Forced updates, and devices without mounted external storage, skip the download and
        // return null, which onResult turns into a browser view of the same URL.
        if (!updateInfo.isForceUpdate()
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 下载到SDcard，自动下载
            String name = com.litesuits.http.j.a_2.a(com.litesuits.http.j.d.a(updateInfo.url));
            // The target is the computed name plus .apk under /acc/ in the external storage root.
            apkFile = new File(Environment.getExternalStorageDirectory(), "/acc/" + name + ".apk");
            com.litesuits.http.h.b_2 req = new com.litesuits.http.h.b_2(updateInfo.url, apkFile);
            // 缓存加载策略
            req.l = com.litesuits.http.h.b.a_2.CacheFirst;
            // 缓存时间 10 分钟
            req.n = TimeUnit.MINUTES.toMillis(10);
            req.j = new DownloadCallback(this);
            // 启动下载
            ControlApp.getInstance().httpClient.a(req);
        } else {
            apkFile = null;
        }
        // The path is returned once the request is handed to httpClient.a; onResult checks exists
        // and isFile before it uses the file.
        return apkFile;
    }

    @Override
    public final void execute(Object progress) {
        int[] ps = (int[]) progress;
        dialog.setMax(ps[0]);
        dialog.setProgress(ps[1]);
    }

    @Override
    public final void onResult(Object result) {
        File file = (File) result;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (file == null) {
            // 跳转浏览器更新（浏览器地址）
            Intent intent = new Intent();
            // 此类型代表，跳转到默认浏览器
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(updateInfo.url));
            activity.startActivity(intent);
        } else {
            if (null != file && file.exists() && file.isFile()) {
                // An APK whose package name or signatures differ from this app's is deleted rather
                // than offered to the installer.
                if (hasSameSignature(activity, file)) {
                    // 使用系统 Intent 安装 Apk
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    file.delete();
                }
            }
        }
        // On a forced update the calling activity always closes, whether a browser, the installer
        // or nothing was launched.
        if (updateInfo.isForceUpdate()) {
            activity.finish();
        }
    }

    /**
     * Returns true only when the archive's package name equals this app's and the two signature
     * arrays are equal element by element. An unreadable archive, missing signatures or any
     * exception gives false.
     */
    private static boolean hasSameSignature(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo self = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || self == null || self.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, self.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
