/*
 * Opens the ZXing ScanActivity by explicit class and has perform toggle the slider panel 200 ms
 * after the launch instead of immediately.
 */
package so.def.control.controls.launch;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.zxing.client.android.ScanActivity;
import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.controls.action.ActionControl;
import so.def.control.helper.AnalyticsHelper;

/**
 * zxing二维码扫码。
 */
public final class QrScanControl extends ActionControl {
    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_code_scan);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_qrcode);
    }

    @Override
    public final void execute() {
        Intent intent = new Intent(ControlApp.getInstance(), ScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        AnalyticsHelper.reportEvent("start_scan_scan");
    }

    /**
     * With the inherited canPerform of true and a non-null slider, perform posts the toggle
     * through a DelayedRunner rather than calling togglePanel at once.
     */
    @Override
    public final int getDelay() {
        return 200;
    }
}
