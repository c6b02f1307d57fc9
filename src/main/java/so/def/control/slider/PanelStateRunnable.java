package so.def.control.slider;

import com.litesuits.a.a.a_2;
import com.sothree.slidinguppanel.f;

class PanelStateRunnable implements Runnable{
    final VerticalTouchListener slider;

    PanelStateRunnable(VerticalTouchListener verticalTouchListener) {
        this.slider = verticalTouchListener;
    }

    @Override
    public void run() {
        // ANCHORED counts as closed here. States other than COLLAPSED, ANCHORED and EXPANDED leave
        // the panel as it is.
        if (slider.slider.isPanelCollapsed() || slider.slider.slidingPanel.a == f.ANCHORED) {
            a_2.b("ControlSlider", "setPanelState EXPANDED ");
            slider.slider.slidingPanel.a(f.EXPANDED);

        } else if (slider.slider.slidingPanel.a == f.EXPANDED) {
            a_2.b("ControlSlider", "setPanelState COLLAPSED ");
            slider.slider.slidingPanel.a(f.COLLAPSED);
        }
    }
}
