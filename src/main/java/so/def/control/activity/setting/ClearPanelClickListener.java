/*
 * Handles confirmation from a removal dialog: whichever button index arrives, it passes the stored
 * view and the adapter's activity to CustomPanelActivity.removeComponent.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;
import android.view.View;

/**
 * 对话框确认后移除组件
 */
final class ClearPanelClickListener implements DialogInterface.OnClickListener {
    final PanelPagerAdapter host;
    final View view;

    ClearPanelClickListener(PanelPagerAdapter host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomPanelActivity.removeComponent(host.activity, view);
    }
}
