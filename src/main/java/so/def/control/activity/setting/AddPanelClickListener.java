package so.def.control.activity.setting;

import android.view.View;

import com.litesuits.control.R;

import so.def.control.model.PanelConfig;

/**
 * 添加Panel的点击事件
 */
final class AddPanelClickListener implements View.OnClickListener {
    final PanelPagerAdapter host;

    AddPanelClickListener(PanelPagerAdapter host) {
        this.host = host;
    }

    /**
     * The new panel is added to panels before the adapter and pager are updated, then handed to
     * the control slider; the whole list is saved last.
     */
    @Override
    public final void onClick(View v) {
        PanelConfig panelConfig = new PanelConfig();
        host.activity.panels.add(panelConfig);
        host.activity.pagerAdapter.notifyDataSetChanged();
        CustomPanelActivity.onPageChanged(host.activity, host.activity.viewPager.getCurrentItem());
        host.activity.app.getControlSlider().addItem(panelConfig);
        host.activity.app.savePanelConfigs(host.activity.panels);
        host.activity.app.showToast(R.string.panel_add_success);
    }
}
