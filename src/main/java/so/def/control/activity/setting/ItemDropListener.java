package so.def.control.activity.setting;

import so.def.control.model.PanelComponent;

/**
 * DragStartAnimationListener calls this after hiding the chooser and before starting the drag.
 */
public interface ItemDropListener {
    /**
     * Called when an item from the chooser starts being dragged
     *
     * @param item The item user selected from chooser
     */
    void onItemDropped(PanelComponent item);
}
