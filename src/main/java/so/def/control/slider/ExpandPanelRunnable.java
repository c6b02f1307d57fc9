/*
 * resetAndExpand posts this with a 200 ms delay. It passes EXPANDED to the sliding layout after
 * the window enlargement has been requested.
 */
package so.def.control.slider;

import com.sothree.slidinguppanel.f;

final class ExpandPanelRunnable implements Runnable {
    final ControlSlider slider;

    ExpandPanelRunnable(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public void run() {
        this.slider.slidingPanel.a(f.EXPANDED);
    }
}
