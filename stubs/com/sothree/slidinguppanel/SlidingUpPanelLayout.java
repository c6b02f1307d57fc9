// Stand-in for the (partly obfuscated) SlidingUpPanelLayout (com.sothree.slidinguppanel): child 0 is
// the content, child 1 a panel shown by state; a vertical drag, taken from the children once past
// the touch slop, expands/collapses it, no animation.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {
    /** Current state. */
    public f a = f.COLLAPSED;
    /** Anchor point: fraction of the slide range shown when ANCHORED. */
    public float b = 1f;
    /** State listeners; synchronize on the list when changing it. */
    public final List<e> c = new ArrayList<>();
    /** Overlay: when true the content is not shrunk by the collapsed panel height. */
    public boolean d;

    private int panelHeight;
    private int gravity = Gravity.BOTTOM;
    private float downY;
    private final int touchSlop;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        // Only the superclass sees attrs here, so XML settings such as panel height, overlay or
        // anchor point change nothing, unlike the library's layout, which reads its own attributes
        // in this constructor.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Visible panel height while COLLAPSED. */
    public void b(int height) {
        panelHeight = height;
        requestLayout();
    }

    /** Panel edge: Gravity.BOTTOM (default) or Gravity.TOP. */
    public void a(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /** Sets the state; listeners hear about a change with the panel view (child 1). */
    public void a(f state) {
        f previous = a;
        a = state;
        // The new state takes effect in one jump at the next layout, while the library's panel
        // slides to its new position with an animation.
        requestLayout();
        if (previous == state) return;
        List<e> copy;
        synchronized (c) {
            copy = new ArrayList<>(c);
        }
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        for (e listener : copy) {
            listener.a(panel, previous, state);
        }
    }

    private boolean top() {
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() < 2) return;
        View panel = getChildAt(1);
        panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, panel.getLayoutParams().height));
        int contentHeight = d ? height : Math.max(0, height - panelHeight);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) return;
        int width = right - left;
        int height = bottom - top;
        View content = getChildAt(0);
        int contentTop = d || !top() ? 0 : panelHeight;
        content.layout(0, contentTop, width, contentTop + content.getMeasuredHeight());

        View panel = getChildAt(1);
        int childHeight = panel.getMeasuredHeight();
        int visible;
        switch (a) {
            case EXPANDED:
                visible = childHeight;
                break;
            case ANCHORED:
                visible = panelHeight + (int) (b * (childHeight - panelHeight));
                break;
            default:
                visible = panelHeight;
                break;
        }
        int panelTop = top() ? visible - childHeight : height - visible;
        panel.layout(0, panelTop, width, panelTop + childHeight);
    }

    /** A vertical drag beyond the touch slop is taken from the children. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    /**
     * Follows the drag in screen coordinates, since the window may grow under the finger; true
     * once it has passed the touch slop.
     */
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Past the slop the panel snaps between EXPANDED and COLLAPSED and never follows
                // the finger or stops at ANCHORED, while the library's panel tracks the drag and
                // settles from where it is released.
                if (Math.abs(dy) > touchSlop) {
                    boolean opening = top() ? dy > 0 : dy < 0;
                    if (opening && a != f.EXPANDED) {
                        downY = ev.getRawY();
                        a(f.EXPANDED);
                    } else if (!opening && a == f.EXPANDED) {
                        downY = ev.getRawY();
                        a(f.COLLAPSED);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
