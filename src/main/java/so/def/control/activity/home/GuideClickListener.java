/*
 * Dialog button handler that builds a guide page address with the device brand in lower case as
 * its query value, opens it through HomeActivity.openUrl, then reports the same brand to
 * analytics.
 */
package so.def.control.activity.home;

import android.content.DialogInterface;
import android.os.Build;

import so.def.control.helper.AnalyticsHelper;

final class GuideClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    GuideClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final String brand = Build.BRAND.toLowerCase();
        String url = "https://guide.example/h5/alive/guide.html?brand=" + brand;
        activity.openUrl(url, true);
        AnalyticsHelper.reportAliveLook(activity.activity, brand);
    }
}
