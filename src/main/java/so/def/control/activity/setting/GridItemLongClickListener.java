/*
 * Starts dragging a function out of the grid on long press.
 */
package so.def.control.activity.setting;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.litesuits.control.R;

final class GridItemLongClickListener
        implements AdapterView.OnItemLongClickListener {
    final CustomPanelBaseActivity owner;

    GridItemLongClickListener(CustomPanelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        // Stored on the activity so FunctionDragListener can pass it to onFunctionDropped on drop.
        owner.draggedFunction = owner
                .getDraggedFunction(position);
        // Null from getDraggedFunction means the cell has nothing to drag, but the press is still
        // consumed.
        if (owner.draggedFunction != null) {
            ImageView iconView = (ImageView) view.findViewById(R.id.appIconView);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The drag starts from the cell's icon, so IconDragListener is set on the icon first
            // to get this drag's start and end events. The shadow shows the whole cell.
            iconView.setOnDragListener(new IconDragListener(this));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                iconView.startDragAndDrop(null, shadowBuilder, iconView, 0);
            } else {
                iconView.startDrag(null, shadowBuilder, iconView, 0);
            }
        }
        return true;
    }
}
