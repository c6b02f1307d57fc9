/*
 * Builds the pages of CustomPanelActivity's pager from activity.panels: one page per panel, with
 * component previews in fixed slots, then a last page for adding a panel. Titles and slots share
 * the listeners held in the fields. The tags set here, PanelConfig on a title and PanelComponent
 * on a filled slot, are what those listeners read. instantiateItem adds pages to the container and
 * destroyItem removes them.
 */
package so.def.control.activity.setting;

import android.support.v4.view.bd;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.List;

import so.def.control.model.PanelComponent;
import so.def.control.model.PanelConfig;
import so.def.control.slider.ControlPanel;
import so.def.control.util.AppUtils;

/**
 * This provides pages for CustomPanelActivity's pager
 */
public final class PanelPagerAdapter extends bd {
    View.OnClickListener titleClickListener = new PanelTitleClickListener(this);
    View.OnClickListener componentClickListener = new ComponentClickListener(this);
    View.OnClickListener addClickListener = new AddPanelClickListener(this);
    public View.OnDragListener dragListener = new PanelDragListener(this);
    final CustomPanelActivity activity;


    public PanelPagerAdapter(CustomPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The extra page is the add page. With 3 panels the count is 4, and position 3 is the add
        // page.
        return activity.panels.size() + 1;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, whatever the object.
        return POSITION_NONE;
    }

    /**
     * Pages are the views themselves, as returned by instantiateItem.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                        Object object) {
        container.removeView((View) object);
        com.litesuits.a.a.a_2.b(activity.logTag, "destroyItem position: " + position + " ,view: "
                + object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view;
        com.litesuits.a.a.a_2.b(activity.logTag, "instantiateItem position: " + position
                + " ,view: " + container);
        // The last position is the add page, and every earlier position maps to activity.panels by
        // index.
        if (position == getCount() - 1) {
            view = (ViewGroup) activity.getLayoutInflater()
                    .inflate(R.layout.view_panel_last_add, null);
            view.findViewById(R.id.addPanel).setOnClickListener(addClickListener);
        } else {
            view = (ViewGroup) activity.getLayoutInflater()
                    .inflate(R.layout.view_panel_layout, null);
            ViewGroup lineLayout = (ViewGroup) view
                    .findViewById(R.id.comLayout);
            TextView statusText = (TextView) view.findViewById(R.id.statusText);
            PanelConfig panel = activity.panels.get(position);
            // The tag lets PanelTitleClickListener find the panel to rename.
            statusText.setTag(panel);
            statusText.setOnClickListener(titleClickListener);
            if (!com.litesuits.b.a.a_2.a(panel.statusText)) {
                statusText.setText(panel.statusText);
            }

            List<PanelComponent> components = panel.components;
            int childrenCount = lineLayout.getChildCount();
            int componentCount = components.size();
            // Components fill the last slots and the leading slots stay empty. With 4 slots and 2
            // components vGap is 2, so slots 0 and 1 stay empty and slots 2 and 3 show components
            // 0 and 1. With 6 components vGap is -2, and the slots show components 2 to 5.
            int vGap = childrenCount - componentCount;

            // 为每个Item初始化后，设置父容器
            for (int i = 0; i < childrenCount; i++) {
                // 从第i个子项目所在的行中获取Item
                ViewGroup itemBase = (ViewGroup) lineLayout.getChildAt(i);
                // Empty slots get the listeners too: the drag listener makes them drop targets,
                // and with no tag their clicks do nothing.
                itemBase.setOnDragListener(dragListener);
                itemBase.setOnClickListener(componentClickListener);

                // 如果组件数量不够则只添加空白的itembase
                int componentIndex = i - vGap;
                if (componentIndex >= 0 && componentIndex < componentCount) {
                    PanelComponent component = components.get(componentIndex);
                    LayoutInflater.from(activity.activity).inflate(component.getLayoutRes(), itemBase);
                    bindComponentView(itemBase, component);
                    itemBase.setTag(component);
                }
            }
        }
        // The page is added here and returned as the page object, which isViewFromObject compares
        // by identity.
        container.addView(view);
        return view;
    }

    static void bindComponentView(ViewGroup itemBase, PanelComponent panelComponent) {
        // The component layout was inflated into an empty slot, so it is the slot's first child.
        // The 90% scale and the binding with a null controller match ChooserAdapter's previews.
        ViewGroup childBase = (ViewGroup) itemBase.getChildAt(0);
        childBase.setScaleX(0.9f);
        childBase.setScaleY(0.9f);

        ControlPanel component = panelComponent
                .createController(null);
        component.bindView(childBase);
        AppUtils.prepareForPreview(childBase);
    }
}
