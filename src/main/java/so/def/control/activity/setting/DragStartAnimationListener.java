/*
 * Finishes a long press in the chooser. When the wobble animation ends, it hides the chooser,
 * passes the listener a new PanelComponent built from the pressed item, and starts a platform drag
 * of the row view.
 */
package so.def.control.activity.setting;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import so.def.control.model.PanelComponent;

final class DragStartAnimationListener
        implements Animation.AnimationListener {
    final ChooserLongClickListener chooserItem;
    final PanelComponent item;
    final View view;

    DragStartAnimationListener(ChooserLongClickListener chooserItem,
                               PanelComponent component,
                               View view) {
        this.chooserItem = chooserItem;
        this.item = component;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 隐藏选择器
        chooserItem.chooser.hide();

        // The listener may be null, and the drag still starts without it.
        if (chooserItem.chooser.listener != null) {
            chooserItem.chooser.listener
                    .onItemDropped(new PanelComponent(item));
        }
        ItemDragShadowBuilder shadowBuilder = new ItemDragShadowBuilder(view);
        // From Android N startDragAndDrop is used, before that startDrag. Both get no clip data,
        // the row view as local state, no flags, and the 80% snapshot shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(null, shadowBuilder, view, 0);
        } else {
            view.startDrag(null, shadowBuilder, view, 0);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
