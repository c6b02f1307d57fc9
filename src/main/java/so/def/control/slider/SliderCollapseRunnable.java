/*
 * Posted 200 ms after a down on the bottom strip. If the panel is still collapsed or anchored by
 * then, the window shrinks back to strip height.
 */
package so.def.control.slider;

import com.litesuits.a.a.a_2;
import com.sothree.slidinguppanel.f;

final class SliderCollapseRunnable implements Runnable {

    final SliderTouchListener touchListener;

    SliderCollapseRunnable(SliderTouchListener sliderTouchListener) {
        this.touchListener = sliderTouchListener;
    }

    @Override
    public void run() {
        if (touchListener.slider.isPanelCollapsed() || touchListener.slider.slidingPanel.a == f.ANCHORED) {
            a_2.c("ControlSlider", "sliderLayout ---------->  200MS 超时关闭");
            touchListener.slider.restorePanelHeight();
        }
    }
}
