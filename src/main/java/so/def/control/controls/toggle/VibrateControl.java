/*
 * Switches the ringer between vibrate and normal, with enabled meaning the ringer is in vibrate
 * mode. execute reads the live mode before switching, and the slider panel is never toggled after
 * running.
 */
package so.def.control.controls.toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

/**
 * 振动。
 */
public final class VibrateControl extends SwitchControl {
    @Override
    public final void execute() {
        AnalyticsHelper.reportEvent("switch_ring_mode");
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any mode other than vibrate, silent included, counts as off and is switched to vibrate;
        // for example, silent becomes vibrate and enabled ends true.
        enabled = audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
        if (enabled) {
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else {
            audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
        enabled = !enabled;
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.cs_tip_vibrate);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.cs_icon_vibrate);
    }

    @Override
    public final boolean isEnabled() {
        enabled = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
        return enabled;
    }

    @Override
    public final boolean canPerform() {
        return false;
    }
}
