/*
 * Drives five audio streams from VolumeView's single slider, vibrates when a drag starts and syncs
 * the quiet checkbox when the drag ends.
 */
package so.def.control.slider;

import android.media.AudioManager;
import android.widget.SeekBar;

import so.def.control.helper.AnalyticsHelper;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    VolumeSeekListener(VolumeView volumeView) {
        this.volumeView = volumeView;
    }

    final VolumeView volumeView;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags act; setProgress from refresh, RingerToggleListener or
        // VolumeStateListener arrives with fromUser false.
        if (fromUser) {
            final AudioManager am = volumeView.audioManager;

            // Each stream gets the progress clamped to its own max: with progress 10, a ring max
            // of 7 and a music max of 15, the ring volume becomes 7 and the music volume 10. Only
            // the ring change plays a sound, the music change uses the vibrate flag and the other
            // three are silent.
            final int volumeMusic = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int volumeRing = am.getStreamMaxVolume(AudioManager.STREAM_RING);
            final int volumeAlarm = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            final int volumeNotification = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
            final int volumeSystem = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);

            // 铃声音量
            am.setStreamVolume(AudioManager.STREAM_RING, Math.min(progress, volumeRing), AudioManager.FLAG_PLAY_SOUND);
            // 系统音量
            am.setStreamVolume(AudioManager.STREAM_SYSTEM, Math.min(progress, volumeSystem), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // 通知音量
            am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, Math.min(progress, volumeNotification), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // 闹钟音量
            am.setStreamVolume(AudioManager.STREAM_ALARM, Math.min(progress, volumeAlarm), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            // 媒体音量
            am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.min(progress, volumeMusic), AudioManager.FLAG_VIBRATE);

            // Stores the raw progress, not the clamped music level, as the value
            // RingerToggleListener restores to the music stream.
            volumeView.savedVolume = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        volumeView.vibrate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the ringer mode once the drag ends; a changed checkbox state also runs
        // RingerToggleListener.
        volumeView.quietBox.setChecked(volumeView.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
        AnalyticsHelper.reportEvent("seek_volume");
    }
}
