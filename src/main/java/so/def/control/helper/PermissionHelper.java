/*
 * Platform helpers. One starts ControlCenterService. One checks, by reflection on AppOpsManager,
 * whether one app-op is allowed for this package. One opens this app's system settings page for a
 * result. One reads a system property by reflection.
 */
package so.def.control.helper;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

import so.def.control.service.ControlCenterService;

public final class PermissionHelper {
    private Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public final void startControlService() {
        Intent intent = new Intent(context, ControlCenterService.class);
        context.startService(intent);
    }

    /**
     * Calls checkOp(int, int, String) by reflection with op 24, the calling uid and the package
     * name, and only MODE_ALLOWED counts as granted. Below API 19, or on any reflection failure,
     * it returns false, so an error reads the same as a denial.
     */
    public static boolean isOverlayGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager service = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Method m = service.getClass().getDeclaredMethod("checkOp", new Class[]{
                        Integer.TYPE, Integer.TYPE, String.class
                });
                // Outside a binder call, getCallingUid returns this process's own uid.
                int invoke = (Integer) m.invoke(service, 24, Binder.getCallingUid(), context.getPackageName());
                com.litesuits.a.a.a_2.d("PermissionHelper", "0 invoke " + invoke);
                return invoke == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            com.litesuits.a.a.a_2.d("PermissionHelper", "Below API 19 cannot invoke!");
        }
        return false;
    }

    static void openAppSettings(Activity context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Request code 1024 is the code the caller's onActivityResult sees when the user returns
        // from settings.
        context.startActivityForResult(intent, 1024);
    }

    public static String getMiuiVersion() {
        String ver = null;
        try {
            Class prop = Class.forName("android.os.SystemProperties");
            Method m = prop.getDeclaredMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the Class object passed as receiver is ignored.
            // With the null default, an absent property gives null, and so does any failure.
            ver = (String) m.invoke(prop, "ro.miui.ui.version.name", null);
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
        return ver;
    }
}
