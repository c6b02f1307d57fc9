/*
 * Sets up the component chooser inside the activity's chooserLayout. The constructor builds a
 * fixed list of components, attaches a ChooserAdapter and a long-press listener, and adds a spacer
 * header to the list. The adapter reads items and activity from this object, and the drag path
 * reports each chosen component to listener.
 */
package so.def.control.activity.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Space;

import com.litesuits.control.R;

import java.util.ArrayList;
import java.util.List;

import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;

public final class ChooserPanel {
    private ChooserAdapter adapter;
    Activity activity;
    /**
     * Receives each component dragged out of the chooser; it may be null, which
     * DragStartAnimationListener checks.
     */
    ItemDropListener listener;

    ViewGroup container;
    private ListView listView;

    List<PanelComponent> items;

    public ChooserPanel(Activity activity, ItemDropListener listener) {
        this.activity = activity;
        this.listener = listener;

        container = (ViewGroup) activity.findViewById(R.id.chooserLayout);

        listView = (ListView) container.findViewById(R.id.listView);

        // 准备待添加的控件
        PanelComponent secondSwitcher = new PanelComponent("switcher-5",
                "快捷开关 2组");
        // This entry is built from the same "switcher-5" id as the first list entry, but its five
        // functions are set here in this order.
        secondSwitcher.functions = new ArrayList<>();
        secondSwitcher.functions.add(new PanelFunction("airplane-mode"));
        secondSwitcher.functions.add(new PanelFunction("portrait-mode"));
        secondSwitcher.functions.add(new PanelFunction("no-disturb-mode"));
        secondSwitcher.functions.add(new PanelFunction("power-save-mode"));
        secondSwitcher.functions.add(new PanelFunction("system-setting"));

        // The order here is the display order, and ChooserAdapter indexes this list by position.
        List<PanelComponent> list = new ArrayList<>(); // 组件列表
        list.add(PanelComponent.fromId("switcher-5"));
        list.add(secondSwitcher);
        list.add(PanelComponent.fromId("brightness-seeker"));
        list.add(PanelComponent.fromId("volume-seeker"));
        list.add(PanelComponent.fromId("music-control"));
        list.add(PanelComponent.fromId("starter-2"));
        list.add(PanelComponent.fromId("starter-5"));
        items = list;

        adapter = new ChooserAdapter(this);

        // 给ListView增加头部
        Space headerView = new Space(this.activity);
        // A 50-pixel empty header above the first row. On older Android versions addHeaderView
        // must come before setAdapter. The header shifts list positions by one.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50));
        listView.addHeaderView(headerView);

        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new ChooserLongClickListener(this));
    }

    public final void hide() {
        // GONE also takes the panel out of layout, not only out of sight.
        container.setVisibility(View.GONE);
    }
}
