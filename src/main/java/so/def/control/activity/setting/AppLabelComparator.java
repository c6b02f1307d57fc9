/*
 * Orders PackageInfo entries so that third-party apps come before system apps, and apps in each
 * group are ordered by label. Labels are loaded through the host activity's PackageManager,
 * reached through the task's adapter, on every comparison.
 */
package so.def.control.activity.setting;

import android.content.pm.PackageInfo;

import java.util.Comparator;

import so.def.control.util.AppUtils;

final class AppLabelComparator implements Comparator {

    final AppLoadTask task;

    AppLabelComparator(AppLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Labels are compared with String.compareTo, which is case-sensitive, so "Zoo" sorts
        // before "apple".
        PackageInfo pi1 = (PackageInfo) o1;
        PackageInfo pi2 = (PackageInfo) o2;
        boolean a1 = AppUtils.isSystemApp(pi1);
        boolean a2 = AppUtils.isSystemApp(pi2);
        if (a1 || a2) {
            // If both are system apps, their labels decide. If only one is, a1 true returns 1,
            // which places pi1 after pi2.
            if (a1 && a2) {
                // 如果是系统应用，则按名字排序
                return String.valueOf(pi1.applicationInfo.loadLabel(task.adapter.hostActivity
                        .getPackageManager()))
                        .compareTo(String.valueOf(pi2.applicationInfo
                                .loadLabel(task.adapter.hostActivity.getPackageManager())));
            }
            // 系统应用排在第三方应用后面
            return a1 ? 1 : -1;
        } else {
            // 如果都是第三方应用，也按名字排序
            return String.valueOf(pi1.applicationInfo.loadLabel(task.adapter.hostActivity
                    .getPackageManager()))
                    .compareTo(String.valueOf(pi2.applicationInfo.loadLabel(task.adapter.hostActivity
                            .getPackageManager())));
        }
    }
}
