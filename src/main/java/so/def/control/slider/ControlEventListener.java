package so.def.control.slider;

import so.def.control.helper.HomeWatcherListener;

final class ControlEventListener implements HomeWatcherListener {

    final ControlSlider slider;

    ControlEventListener(ControlSlider controlSlider) {
        this.slider = controlSlider;
    }

    @Override
    public void onHomeKey() {
        // The double-press check runs only when togglePanel did nothing. A second press within
        // 1000 ms of the previous press calls resetAndExpand, and the press after it starts anew.
        if (!slider.togglePanel() && slider.app.userConfig.homeToast) {
            if (System.currentTimeMillis() - slider.lastClickTime < 1000) {
                slider.resetAndExpand();
                slider.lastClickTime = 0;
            } else {
                slider.lastClickTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onVolumeChanged(int volumeValue) {
    }

    @Override
    public void onAssist() {
        if (slider.app.userConfig.homeLight) {
            slider.app.flashlight.toggle();
        }
    }
}
