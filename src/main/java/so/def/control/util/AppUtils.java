/*
 * Two stateless helpers: one tests a package's application flags, the other walks a view tree and
 * turns off all touch handling.
 */
package so.def.control.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

public final class AppUtils {

    /**
     * Updated system apps count as system apps too.
     */
    public static boolean isSystemApp(PackageInfo pi) {
        // Both flags are ORed into one mask, so either one alone gives true, and flags of 0 give
        // false.
        return (pi.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /**
     * Makes a bound component view a still preview: none of its views takes touches, so taps and
     * long presses reach the view that holds it.
     */
    public static void prepareForPreview(View view) {
        view.setOnClickListener(null);
        view.setClickable(false);
        view.setLongClickable(false);
        view.setFocusable(false);
        view.setEnabled(false);
        // Recursing into every child matters because a clickable descendant would otherwise still
        // take the tap.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                prepareForPreview(group.getChildAt(i));
            }
        }
    }
}
