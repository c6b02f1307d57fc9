/*
 * Drop-target listener for panel slots while a custom panel is edited. Entering or leaving a slot
 * toggles its selected state. A drop fills the slot with the dragged selectedComponent, writes
 * that component into currentPanel.components at the slot's position, tags the slot and rebuilds
 * the panel. The first drop in first-run mode also ends that mode and shows a dialog.
 */
package so.def.control.activity.setting;

import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.litesuits.control.R;

import so.def.control.model.PanelComponent;

/**
 * 自定义Panel中拖拽一个组件到Panel
 */
final class PanelDragListener implements View.OnDragListener {
    final PanelPagerAdapter host;

    PanelDragListener(PanelPagerAdapter host) {
        this.host = host;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        int idx = 0;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                v.setSelected(true);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                v.setSelected(false);
                break;
            case DragEvent.ACTION_DROP:
                v.setSelected(false);
                // A drop is ignored unless both a current panel and a dragged component are set;
                // the selected state has already been cleared above.
                if (host.activity.currentPanel != null && host.activity.selectedComponent != null) {
                    // 在拖放区域添加图标
                    ((ViewGroup) v).removeAllViews();
                    LayoutInflater.from(host.activity.activity).inflate(host.activity.selectedComponent.getLayoutRes(),
                            (ViewGroup) v);
                    // 设置图标点击事件
                    ViewGroup layout = (ViewGroup) v;
                    PanelPagerAdapter.bindComponentView(layout, host.activity.selectedComponent);
                    PanelComponent item = (PanelComponent) v.getTag();
                    if (item == null) {
                        ViewGroup ll = (ViewGroup) v.getParent();
                        // 查找插入的位置
                        int i = 0;
                        int index = 0;
                        // Counts tagged siblings up to and including v; v is untagged in this
                        // branch, so the count equals the number of filled slots before it.
                        // Example: siblings [filled, empty, filled, v] give index 2, so the
                        // component is inserted at position 2.
                        while (i < ll.getChildCount()) {
                            View child = ll.getChildAt(i);
                            if (child.getTag() != null) {
                                index++;
                            }
                            if (child == v) {
                                host.activity.currentPanel.components.add(index, host.activity.selectedComponent);
                                break;
                            }
                            i++;
                        }
                    } else {
                        // A slot that already holds a component is replaced in place. If that
                        // component is no longer in the list, the new one is appended at the end.
                        idx = host.activity.currentPanel.components.indexOf(item);
                        if (idx >= 0) {
                            host.activity.currentPanel.components.remove(idx);
                            host.activity.currentPanel.components.add(idx, host.activity.selectedComponent);
                        } else {
                            host.activity.currentPanel.components.add(host.activity.selectedComponent);
                        }
                    }
                    // The tag marks the slot as filled, so later drops on it take the replace
                    // branch, and the position count above includes it.
                    v.setTag(host.activity.selectedComponent);
                    // 保存拖拽内容
                    CustomPanelActivity.rebuildCurrentPanel(host.activity);
                    if (host.activity.firstRun) {
                        CustomPanelActivity.disableFirstRun(host.activity);
                        CustomPanelActivity.successDialog(host.activity)
                                .setPositiveButton(R.string.tips_im_sure, null)
                                .show();
                    }
                }

                break;
            default:
                break;
        }
        // Returning true for every action, DRAG_STARTED included, keeps this view receiving the
        // rest of the drag.
        return true;
    }
}
