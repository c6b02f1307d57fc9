package so.def.control.activity.setting;

import android.widget.CompoundButton;

final class TouchModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TouchModeActivity activity;

    TouchModeCheckListener(TouchModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking acts; unchecking keeps the current width. The default is 5 at the bottom,
        // otherwise 10.
        if (isChecked) {
            // 将轨迹宽度置为默认
            activity.touchConfig.setTouchArea(activity.touchConfig
                    .isBottomToTop() ? 5 : 10);
            activity.refreshState();
        }
    }

}
