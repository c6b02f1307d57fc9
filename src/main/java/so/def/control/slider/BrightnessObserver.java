/*
 * Each onChange, delivered through the given Handler and whatever selfChange says, just calls
 * brightnessView.refresh().
 */
package so.def.control.slider;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Moves the brightness slider and box when the setting is changed elsewhere.
 */
final class BrightnessObserver extends ContentObserver {
    final BrightnessView brightnessView;

    BrightnessObserver(BrightnessView brightnessView, Handler handler) {
        super(handler);
        this.brightnessView = brightnessView;
    }

    @Override
    public void onChange(boolean selfChange) {
        brightnessView.refresh();
    }
}
