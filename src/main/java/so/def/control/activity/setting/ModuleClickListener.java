/*
 * Handles a choice from a panel component's menu dialog. Item 0 removes the component view. Any
 * other item opens CustomStarterActivity for a starter, CustomSwitchActivity for a switcher, or
 * shows a toast for other kinds of component.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import so.def.control.model.PanelComponent;

/**
 * 模块点击菜单事件
 */
final class ModuleClickListener implements DialogInterface.OnClickListener {
    final PanelPagerAdapter host;
    final View view;
    final PanelComponent item;

    ModuleClickListener(PanelPagerAdapter host, View view, PanelComponent item) {
        this.host = host;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) { // 移除组件
            CustomPanelActivity.removeComponent(host.activity, view);
        } else if (item.isStarter()) { // 编辑快捷启动项
            Intent intent = new Intent(host.activity.activity, CustomStarterActivity.class);
            intent.putExtra("data", item);
            // Both editors are started with request code 1 and the component in the "data" extra,
            // so the activity's result handling sees the same code for either editor.
            host.activity.startActivityForResult(intent, 1);
        } else if (item.isSwitcher()) { // 编辑切换组件
            Intent intent = new Intent(host.activity.activity, CustomSwitchActivity.class);
            intent.putExtra("data", item);
            host.activity.startActivityForResult(intent, 1);
        } else {
            host.activity.app.showToast("建设中...");
        }
    }
}
