/*
 * Reacts to the sliding layout's state changes. Expansion refreshes the panels once per opening,
 * an anchored state is sent straight to COLLAPSED, and collapse shrinks the window back to the
 * strip.
 */
package so.def.control.slider;

import android.view.View;

import com.litesuits.a.a.a_2;
import com.sothree.slidinguppanel.e;
import com.sothree.slidinguppanel.f;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;

final class PanelStateListener implements e {

    final ControlSlider slider;

    PanelStateListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public void a(View panel, f previousState, f newState) {
        a_2.a("ControlSlider", "PanelStateChanged ----> newState: " + newState + " previousState: " + previousState +  " panel: " + panel);
        // The first expansion since the last collapse refreshes the panels, requests update info
        // and reports resume.
        if (newState == f.EXPANDED) {
            if (!slider.expandedOnce) {
                // A failing refresh skips the remaining panels and the update check, but it is
                // caught, so onResumed still runs.
                try {
                    for (PanelController panelController : slider.panels) {
                        panelController.refresh();
                    }
                    ControlApp.getInstance().updateChecker.checkUpdate(new UpdateInfoCallback(slider));
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsHelper.reportException(e);
                }
                AnalyticsHelper.onResumed("ControlSlider", slider.app);
            }
            // Set after the block, so repeated EXPANDED notifications within one opening do
            // nothing more.
            slider.expandedOnce = true;
        } else if (newState == f.ANCHORED) {
            // 返回重置
            slider.slidingPanel.a(f.COLLAPSED);

        } else if (newState == f.COLLAPSED) {

            // The window shrinks on every collapse. onPaused is reported only if an opening was
            // reported, and clearing expandedOnce lets the next opening refresh again.
            slider.restorePanelHeight();
            if (slider.expandedOnce) {
                AnalyticsHelper.onPaused("ControlSlider", slider.app);
            }
            slider.expandedOnce = false;
        }
    }
}
