/*
 * Starts dragging a component out of the chooser. A long press plays a shrink-and-wobble animation
 * on the row, and DragStartAnimationListener begins the drag when that animation ends.
 */
package so.def.control.activity.setting;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import so.def.control.model.PanelComponent;

final class ChooserLongClickListener
        implements AdapterView.OnItemLongClickListener {
    final ChooserPanel chooser;

    ChooserLongClickListener(ChooserPanel chooser) {
        this.chooser = chooser;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        // The ListView has a header view, so this adapter is the header-wrapping one, and the
        // header position yields null, which the check below skips.
        PanelComponent component = (PanelComponent) parent.getAdapter()
                .getItem(position);

        if (component != null) {
            // 缩小动画
            ScaleAnimation scaleAnime = new ScaleAnimation(1.00f, 0.80f, 1.00f, 0.80f);
            // Shrinks to 80% over 400 ms and stays shrunk after the animation ends.
            scaleAnime.setDuration(400);
            scaleAnime.setFillAfter(true);
            // 左右抖动动画
            RotateAnimation rotaAnime = new RotateAnimation(-1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // The row turns between -1 and 1 degree about its center. 133 ms with 3 reversed
            // repeats gives four swings, about 532 ms.
            rotaAnime.setDuration(133);
            rotaAnime.setRepeatMode(Animation.REVERSE);
            rotaAnime.setRepeatCount(3);

            // 动画集合
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(rotaAnime);
            set.addAnimation(scaleAnime);
            set.setAnimationListener(new DragStartAnimationListener(this, component, view));
            view.startAnimation(set);
        }
        // Returning true consumes the long press, including on the header.
        return true;
    }
}
