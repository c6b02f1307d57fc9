/*
 * Launches a scanner in another app by firing an intent with no action and a custom-scheme URI as
 * data, so the system picks the handler from the URI alone.
 */
package so.def.control.controls.launch;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 支付宝扫码。
 */
public final class AlipayScanControl extends ActivityIntentControl {
    /**
     * This field is public and mutable, so changing it before execute changes the URI that getData
     * parses.
     */
    public String url = "alipayqr://platformapi/startapp?saId=10000007";

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_alipay_scan);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_aliapy_scan);
    }

    @Override
    public final String getAction() {
        return null;
    }

    @Override
    public final Uri getData() {
        return Uri.parse(url);
    }

    @Override
    public final void afterLaunch() {
        AnalyticsHelper.reportEvent("start_alipay_scan");
    }

    /**
     * A missing handler app gets this dedicated message instead of the default error toast.
     */
    @Override
    public final int getErrorResId() {
        return R.string.exc_uninstall_alipay;
    }
}
