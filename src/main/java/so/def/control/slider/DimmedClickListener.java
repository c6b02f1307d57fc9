/*
 * A click on the dimmed area calls togglePanel, which collapses an open panel or shrinks a
 * full-size window back to the strip.
 */
package so.def.control.slider;

import android.view.View;

final class DimmedClickListener implements View.OnClickListener {

    final ControlSlider slider;

    DimmedClickListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public void onClick(View v) {
        slider.togglePanel();
    }
}
