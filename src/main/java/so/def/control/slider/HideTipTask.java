/*
 * Hides the toolbar's center tip; PanelController.showTip posts a new instance five seconds after
 * each tip it shows.
 */
package so.def.control.slider;

import android.view.View;

final class HideTipTask implements Runnable {

    HideTipTask(ToolbarController toolbarController) {
        this.toolbarController = toolbarController;
    }

    final ToolbarController toolbarController;

    @Override
    public void run() {
        toolbarController.centerTips.setVisibility(View.GONE);
    }
}
