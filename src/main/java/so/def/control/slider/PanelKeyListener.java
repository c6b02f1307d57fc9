/*
 * Handles Back on the panel view: a key-down calls togglePanel and consumes the event, while
 * key-ups and all other keys return false and pass on.
 */
package so.def.control.slider;

import android.view.KeyEvent;
import android.view.View;

final class PanelKeyListener implements View.OnKeyListener {
    final ControlSlider slider;

    PanelKeyListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            slider.togglePanel();
            return true;
        }
        return false;
    }
}
