/*
 * Builds the app list for the settings screen. get() queries launcher activities and installed
 * packages, and keeps only packages that own at least one launcher activity. It returns them
 * sorted by AppLabelComparator, which reaches the PackageManager through this task's adapter
 * field.
 */
package so.def.control.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import workflow.step.SupplierBase;

final class AppLoadTask extends SupplierBase {
    final AppListAdapter adapter;

    AppLoadTask(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object get() {
        final PackageManager pm = adapter.hostActivity.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> launcherApps = pm.queryIntentActivities(intent, 0);

        // 获取到所有已安装应用的PackageInfo信息
        final List<PackageInfo> allApps = pm.getInstalledPackages(0);
        final List<PackageInfo> packages = new ArrayList<>();
        // This nested scan costs installed packages times launcher entries. Package names match
        // ignoring case, and the break adds a package once even when it has several launcher
        // activities.
        for (PackageInfo info : allApps) {
            // 只保留在Main/Launcher界面上有图标的应用
            for (ResolveInfo launcher : launcherApps) {
                if (launcher.activityInfo.packageName
                        .equalsIgnoreCase(info.packageName)) {
                    packages.add(info);
                    break;
                }
            }
        }
        Collections.sort(packages, new AppLabelComparator(this));
        return packages;
    }
}
