/*
 * Runs 100 ms after the finger lifts from the side strip and flips the panel: collapsed or
 * anchored gets EXPANDED, expanded gets COLLAPSED, and any other state is left alone.
 */
package so.def.control.slider;

import com.litesuits.a.a.a_2;
import com.sothree.slidinguppanel.f;

class PanelStateRunnable implements Runnable{
    final VerticalTouchListener touchListener;

    PanelStateRunnable(VerticalTouchListener verticalTouchListener) {
        this.touchListener = verticalTouchListener;
    }

    @Override
    public void run() {
        if (touchListener.slider.isPanelCollapsed() || touchListener.slider.slidingPanel.a == f.ANCHORED) {
            a_2.b("ControlSlider", "setPanelState EXPANDED ");
            touchListener.slider.slidingPanel.a(f.EXPANDED);

        } else if (touchListener.slider.slidingPanel.a == f.EXPANDED) {
            a_2.b("ControlSlider", "setPanelState COLLAPSED ");
            touchListener.slider.slidingPanel.a(f.COLLAPSED);
        }
    }
}
