/*
 * Maps a seek bar to the slider's touch area width and shows each change live.
 */
package so.def.control.activity.setting;

import android.widget.SeekBar;

import com.sothree.slidinguppanel.f;

final class TouchModeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TouchModeActivity activity;

    TouchModeSeekListener(TouchModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser) {
        if (fromUser) {
            // Progress is offset by 3: progress 0 sets 3, and progress 7 sets 10. Only user moves
            // write the config, and hiding then showing the slider redraws it.
            activity.touchConfig.setTouchArea(progress+3);
            activity.updateTips();
            activity.app.getControlSlider().hideSlider();
            activity.app.getControlSlider().showSlider();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Unchecking the default box leaves the width as it is, because TouchModeCheckListener
        // acts only on checking.
        activity.defaultBox.setChecked(false);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.app.getControlSlider().slidingPanel
                .a(f.EXPANDED);
        activity.app.getControlSlider().showSlider();
    }

}
