/*
 * Applies BrightnessView's slider to the system brightness setting, vibrates when a drag begins
 * and reports an analytics event when it ends.
 */
package so.def.control.slider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;
import android.widget.SeekBar;

import so.def.control.helper.AnalyticsHelper;

final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    BrightnessSeekListener(BrightnessView brightnessView) {
        this.brightnessView = brightnessView;
    }

    final BrightnessView brightnessView;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags write the setting. The setProgress call in refresh arrives with fromUser
        // false, so showing the stored value never writes it back.
        if (fromUser) {
            final ContentResolver resolver = brightnessView.context.getContentResolver();
            final Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            // progress runs from 0 to 255 because BrightnessView sets that max, the range of
            // SCREEN_BRIGHTNESS, so it is written without conversion.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, progress);
            resolver.notifyChange(brightnessUri, null);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        brightnessView.vibrate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AnalyticsHelper.reportEvent("seek_light");
    }
}
