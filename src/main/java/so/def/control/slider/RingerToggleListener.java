/*
 * Mutes or restores sound when VolumeView's quiet checkbox changes, using savedVolume to bring
 * back the media level.
 */
package so.def.control.slider;

import android.media.AudioManager;
import android.widget.CompoundButton;

final class RingerToggleListener implements CompoundButton.OnCheckedChangeListener {

    RingerToggleListener(VolumeView volumeView) {
        this.volumeView = volumeView;
    }

    final VolumeView volumeView;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Saves the media volume before setting it to zero, so unchecking restores that level.
            // This branch also runs when refresh or VolumeSeekListener sets the checkbox to a new
            // state.
            volumeView.savedVolume = volumeView.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeView.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            volumeView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_VIBRATE);
        } else {
            volumeView.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            volumeView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeView.savedVolume, AudioManager.FLAG_VIBRATE);
            // Moves the slider to match; setProgress from code reaches VolumeSeekListener with
            // fromUser false, so no stream is written again.
            volumeView.seekBar.setProgress(volumeView.savedVolume);
        }
    }
}
