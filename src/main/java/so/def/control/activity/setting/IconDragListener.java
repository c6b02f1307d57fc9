package so.def.control.activity.setting;

import android.view.DragEvent;
import android.view.View;

import com.litesuits.control.R;

final class IconDragListener
        implements View.OnDragListener {
    final GridItemLongClickListener owner;

    IconDragListener(GridItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // STARTED clears the flag that FunctionDragListener sets on drop. ENDED comes after any
        // drop, so it reports the result and restores the tip.
        if (DragEvent.ACTION_DRAG_STARTED == event.getAction()) {
            owner.owner.dropSucceeded = false;
            owner.owner.tipText.setText(R.string.drag_to_panel);
        } else if (DragEvent.ACTION_DRAG_ENDED == event.getAction()) {
            if (owner.owner.dropSucceeded) {
                owner.owner.app.showToast(R.string.drag_to_panel_success);
            } else {
                owner.owner.app.showToast(R.string.drag_to_panel_failed);
            }
            owner.owner.tipText.setText(R.string.drag_to_replace);
            // The next long-press sets a listener again, so this icon reports only its own drag.
            v.setOnDragListener(null);
        }
        return true;
    }
}
