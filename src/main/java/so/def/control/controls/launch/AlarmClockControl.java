/*
 * Opens the system alarm list through the SHOW_ALARMS action with no data URI, reporting an event
 * only after the activity has started.
 */
package so.def.control.controls.launch;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 闹钟
 */
public final class AlarmClockControl extends ActivityIntentControl {
    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_clock);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_alarm_clock);
    }

    @Override
    public final String getAction() {
        // If no app handles this action, startActivity throws and the base class shows the toast
        // for the default getErrorResId string.
        return "android.intent.action.SHOW_ALARMS";
    }

    @Override
    public final Uri getData() {
        return null;
    }

    @Override
    public final void afterLaunch() {
        AnalyticsHelper.reportEvent("start_time_counter");
    }
}
