/*
 * Opens a still-image camera activity through the STILL_IMAGE_CAMERA action with no data. The base
 * class handles start failures, and the event is reported only after a successful start.
 */
package so.def.control.controls.launch;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 系统相机。
 */
public final class CameraControl extends ActivityIntentControl {
    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_camera);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_camera);
    }

    @Override
    public final String getAction() {
        return "android.media.action.STILL_IMAGE_CAMERA";
    }

    @Override
    public final Uri getData() {
        // With null data, the intent is matched on its action alone.
        return null;
    }

    @Override
    public final void afterLaunch() {
        AnalyticsHelper.reportEvent("start_camera");
    }
}
