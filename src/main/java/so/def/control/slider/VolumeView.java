/*
 * Drives the volume block: a slider scaled to the ring stream's maximum and a quiet checkbox bound
 * to silent ringer mode. Its package-private fields are shared with VolumeSeekListener,
 * RingerToggleListener and VolumeStateListener, which make the actual audio changes.
 */
package so.def.control.slider;

import android.content.Context;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.litesuits.control.R;

import so.def.control.model.PanelComponent;

/**
 * 声音调节视图
 */
public final class VolumeView extends ControlPanel {

    public VolumeView(PanelComponent component, PanelController panelController) {
        super(component, panelController);
    }

    private ImageView volumeDownIcon;
    private ImageView volumeUpIcon;
    SeekBar seekBar;
    CheckBox quietBox;

    AudioManager audioManager;
    /**
     * The level restored to the media stream when quiet mode is turned off; both
     * RingerToggleListener and VolumeSeekListener set it, and it stays 0 until either runs.
     */
    int savedVolume;

    @Override
    public final void init() {
        // Must run before bindListeners and refresh, which use audioManager without a check.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final void initViews() {
        volumeDownIcon = (ImageView) rootView.findViewById(R.id.volumeDownIcon);
        volumeUpIcon = (ImageView) rootView.findViewById(R.id.volumeUpIcon);
        seekBar = (SeekBar) rootView.findViewById(R.id.volumeSeekBar);
        quietBox = (CheckBox) rootView.findViewById(R.id.quietBox);
    }

    @Override
    public final void bindListeners() {
        // The ring stream's maximum sets the scale, so the same progress reaches the other streams
        // only up to their own maxima.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));

        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        quietBox.setOnCheckedChangeListener(new RingerToggleListener(this));

        // Keeps the seek bar in step with volume changes that the home watcher reports.
        app.homeWatcher.addListener(new VolumeStateListener(this));
    }

    @Override
    public final void refresh() {
        // Reads the ring stream, matching the scale set in bindListeners.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        quietBox.setChecked(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
    }
}
