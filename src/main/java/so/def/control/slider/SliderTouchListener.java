/*
 * Enlarges the window when a touch starts on the bottom strip, then schedules
 * SliderCollapseRunnable to shrink it again if the panel does not open.
 */
package so.def.control.slider;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.a.a.a_2;

final class SliderTouchListener implements View.OnTouchListener {
    final ControlSlider slider;

    SliderTouchListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        a_2.c("ControlSlider", "sliderLayout onTouch: " + ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (slider.hidePanelHeight()) {
                slider.app.vibrate();
                slider.stopAnimations();
                // The same down event is handed to the sliding layout after the resize. Returning
                // false lets the strip view's normal handling continue.
                slider.slidingPanel.onTouchEvent(ev);
                slider.sliderLayout.postDelayed(new SliderCollapseRunnable(this), 200);
            }
        }
        return false;
    }
}
