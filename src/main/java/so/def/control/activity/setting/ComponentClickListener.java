/*
 * Handles clicks on component slots in the panel pages. The slot's tag, set by PanelPagerAdapter
 * when it places a component, decides the dialog. Switchers and starters get a two-item menu
 * handled by ModuleClickListener, with the slot view and component. Other components get a removal
 * confirmation handled by ClearPanelClickListener.
 */
package so.def.control.activity.setting;

import android.view.View;

import com.litesuits.control.R;

import so.def.control.model.PanelComponent;

final class ComponentClickListener implements View.OnClickListener {
    final PanelPagerAdapter owner;

    ComponentClickListener(PanelPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PanelComponent component = (PanelComponent) v.getTag();
        // Empty slots carry no tag, so clicking them does nothing.
        if (component != null) {
            boolean isModule = component.isSwitcher()
                    || component.isStarter();
            // Item 0 of the menu is remove and item 1 is customize; ModuleClickListener receives
            // the picked index.
            if (isModule) {
                // 有模块时会显示配置按钮
                // The text is the title: an AlertDialog with a message leaves its items out.
                owner.activity.buildAlertDialog(owner.activity.getString(R.string.custom_component_more), null)
                        .setItems(
                                new String[]{owner.activity.getString(R.string.remove_component),
                                        owner.activity.getString(R.string.custom_function)},
                                new ModuleClickListener(owner,
                                        v, component))
                        .setNegativeButton(R.string.tips_cancel, null).show();
            } else {
                owner.activity.buildAlertDialog(null,
                                owner.activity.getString(R.string.remove_component))
                        .setNegativeButton(R.string.tips_cancel, null)
                        .setPositiveButton(R.string.tips_sure,
                                new ClearPanelClickListener(owner, v))
                        .show();
            }
        }
    }
}
