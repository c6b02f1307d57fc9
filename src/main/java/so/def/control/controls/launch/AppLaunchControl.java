/*
 * Starts an installed app by package name, using a title set at construction and the app's own
 * icon read from the package manager.
 */
package so.def.control.controls.launch;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.controls.action.ActionControl;
import so.def.control.helper.AnalyticsHelper;

/**
 * 根据包名和名称快速启动应用。
 */
public final class AppLaunchControl extends ActionControl {
    public String packageName;
    public String label;

    public AppLaunchControl(String pkg, String label) {
        this.packageName = pkg;
        this.label = label;
    }

    @Override
    public final void execute() {
        // The report on the next step runs only if the launch call returns without throwing; any
        // exception becomes a toast and an exception report instead.
        try {
            com.litesuits.b.c.c.a(context, packageName);
            AnalyticsHelper.reportQuickStart(context, packageName);
        } catch (Exception e) {
            e.printStackTrace();
            ControlApp.getInstance().showToast(R.string.exc_unsupport_quickstart);
            AnalyticsHelper.reportException(e);
        }
    }

    @Override
    public final String getTitle() {
        return label;
    }

    @Override
    public final Drawable getIcon() {
        Drawable icon;
        try {
            PackageManager manager = ControlApp.getInstance().getPackageManager();
            icon = manager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            icon = loadIcon(R.drawable.ic_launcher);
        }
        return icon;
    }
}
