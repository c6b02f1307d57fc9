/*
 * Opens a sound-recording activity through MediaStore's RECORD_SOUND_ACTION with no data URI, and
 * reports an event only after a successful start.
 */
package so.def.control.controls.launch;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 录音。
 */
public final class SoundRecorderControl extends ActivityIntentControl {
    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_sound_recorder);
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_sound_recorder);
    }

    @Override
    public final String getAction() {
        // On devices with no app for this action, startActivity throws and the base class shows
        // the default error toast.
        return MediaStore.Audio.Media.RECORD_SOUND_ACTION;
    }

    @Override
    public final Uri getData() {
        return null;
    }

    @Override
    public final void afterLaunch() {
        AnalyticsHelper.reportEvent("start_record");
    }
}
