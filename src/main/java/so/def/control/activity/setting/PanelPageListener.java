package so.def.control.activity.setting;

import android.support.v4.view.ao;

/**
 * Forwards a(position) to CustomPanelActivity.onPageChanged with the same position.
 */
final class PanelPageListener implements ao {
    final CustomPanelActivity activity;

    PanelPageListener(CustomPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        CustomPanelActivity.onPageChanged(activity, position);
    }
}
