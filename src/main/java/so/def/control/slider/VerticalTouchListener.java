/*
 * Side strip touches: a down enlarges the window, vibrating and stopping animations only if the
 * size changed. An up posts PanelStateRunnable 100 ms later.
 */
package so.def.control.slider;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.a.a.a_2;

final class VerticalTouchListener implements View.OnTouchListener {
    final ControlSlider slider;

    VerticalTouchListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        a_2.b("ControlSlider", "verticalTouchView ev: " + ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (slider.hidePanelHeight()) {
                slider.app.vibrate();
                slider.stopAnimations();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            slider.verticalView.postDelayed(new PanelStateRunnable(this), 100);
        }
        // Returning true consumes the down, which Android requires for this view to receive the
        // later up.
        return true;
    }
}
