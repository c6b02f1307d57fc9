/*
 * Writes the system brightness mode when BrightnessView's auto-brightness checkbox changes:
 * checked selects automatic, unchecked selects manual.
 */
package so.def.control.slider;

import android.provider.Settings;
import android.widget.CompoundButton;

final class AutoBrightnessListener implements CompoundButton.OnCheckedChangeListener {

    AutoBrightnessListener(BrightnessView brightnessView) {
        this.brightnessView = brightnessView;
    }

    final BrightnessView brightnessView;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires when BrightnessView.refresh calls setChecked with a different state, which
        // writes back the mode just read.
        if (isChecked) {
            brightnessView.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            brightnessView.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }
}
