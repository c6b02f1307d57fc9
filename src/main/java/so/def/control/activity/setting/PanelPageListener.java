/*
 * Reports every page selection of the panel pager to CustomPanelActivity through a static method
 * that takes the activity and the page index.
 */
package so.def.control.activity.setting;

import android.support.v4.view.ViewPager;

/**
 * Forwards onPageSelected(position) to CustomPanelActivity.onPageChanged with the same position.
 */
final class PanelPageListener extends ViewPager.SimpleOnPageChangeListener {
    final CustomPanelActivity activity;

    PanelPageListener(CustomPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        CustomPanelActivity.onPageChanged(activity, position);
    }
}
