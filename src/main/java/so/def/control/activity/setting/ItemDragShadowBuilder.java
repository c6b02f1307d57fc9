/*
 * Builds a drag shadow from a snapshot of a view, drawn at 80% of the view's size and held at its
 * center.
 */
package so.def.control.activity.setting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

final class ItemDragShadowBuilder extends View.DragShadowBuilder {

    /**
     * Static, so it holds the snapshot of the most recently built instance.
     */
    private static Drawable shadowDrawable;
    int shadowWidth;
    int shadowHeight;

    public ItemDragShadowBuilder(View view) {
        // For example, a 200x100 view gives a 160x80 shadow.
        shadowWidth = (int) (view.getWidth() * 0.80f);
        shadowHeight = (int) (view.getHeight() * 0.80f);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        try {
            // The drawing cache is copied while it is on, and finally turns the cache off even if
            // the copy throws.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            shadowDrawable = new BitmapDrawable(bitmap);
        } finally {
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowSize,
                                             Point shadowTouchPoint) {
        // The touch point is the shadow's center, 80,40 for a 160x80 shadow, and the full snapshot
        // is scaled into these bounds.
        int width = shadowWidth / 2;
        int height = shadowHeight / 2;
        shadowDrawable.setBounds(0, 0, shadowWidth, shadowHeight);
        shadowSize.set(shadowWidth, shadowHeight);
        shadowTouchPoint.set(width, height);
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        shadowDrawable.draw(canvas);
    }

}
