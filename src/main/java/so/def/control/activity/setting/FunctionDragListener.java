/*
 * Acts as the drop target for each slot of a custom panel's preview: while a dragged function
 * hovers over a slot it highlights it, on a drop it hands the slot and the function to the owning
 * activity, and afterwards it puts the slot's background back. Everything it shares goes through
 * owner: the tip text rewritten at each phase, the draggedFunction it passes on, and the
 * dropSucceeded flag.
 */
package so.def.control.activity.setting;

import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;

import com.litesuits.control.R;

final class FunctionDragListener
        implements View.OnDragListener {
    final CustomPanelBaseActivity owner;

    FunctionDragListener(CustomPanelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {

        // Returning true for every event keeps this view receiving the rest of the drag, including
        // the drop.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // STARTED is sent to every view with a drag listener, so all slots look selected
                // for the whole drag until ENDED clears it.
                view.setSelected(true);
                break;

            // Sets the flag IconDragListener reads on ACTION_DRAG_ENDED. The white colour lasts
            // only until ENDED restores the saved background.
            case DragEvent.ACTION_DROP:
                owner.dropSucceeded = true;
                owner.tipText.setText(R.string.drag_to_panel_success);
                view.setBackgroundColor(owner.getResources().getColor(R.color.button_white));
                owner.onFunctionDropped(view, owner.draggedFunction);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                view.setSelected(false);
                // The null check makes ENDED do nothing on a slot the drag never entered or that
                // EXITED already restored, so a missing tag never wipes the background.
                if (view.getTag(R.id.button_drawable) != null) {
                    view.setBackgroundDrawable(
                            (Drawable) view.getTag(R.id.button_drawable));
                    view.setTag(R.id.button_drawable, null);
                }
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                owner.tipText.setText(R.string.drag_to_panel_release);
                // The original background is kept in the tag. EXITED or ENDED restores it and
                // clears the tag, so it is restored only once.
                view.setTag(R.id.button_drawable, view.getBackground());
                view.setBackgroundColor(0xFF00FF00);
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                owner.tipText.setText(R.string.drag_to_panel);
                if (view.getTag(R.id.button_drawable) != null) {
                    view.setBackgroundDrawable(
                            (Drawable) view.getTag(R.id.button_drawable));
                    view.setTag(R.id.button_drawable, null);
                }
                break;

            default:
                break;
        }
        return true;
    }
}
