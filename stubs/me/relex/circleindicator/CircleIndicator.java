// Stand-in for the (partly obfuscated) CircleIndicator (me.relex.circleindicator): one dot per
// page of a LiteViewPager, the current one highlighted.
package me.relex.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.LiteViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {
    /** Rebuilds the dots when the pager's adapter changes. */
    public final DataSetObserver a = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    private LiteViewPager pager;
    private int selectedRes;
    private int unselectedRes;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Binds to pager: one dot per page, following page selection. */
    public void a(LiteViewPager pager) {
        this.pager = pager;
        // Each call adds another page listener, unlike the library, which removes its own listener
        // from the pager before adding it again.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        rebuild();
    }

    /** Selected-dot drawable. */
    public void b(int drawableRes) {
        selectedRes = drawableRes;
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    /** Unselected-dot drawable. */
    public void a(int drawableRes) {
        unselectedRes = drawableRes;
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void rebuild() {
        removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(6 * density);
        int margin = Math.round(3 * density);
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(new View(getContext()), lp);
        }
        select(Math.min(pager == null ? 0 : pager.getCurrentItem(), count - 1));
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            int res = selected ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setBackgroundResource(res);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xFF888888);
                dot.setBackground(circle);
            }
            // The selected dot is only set opaque here, with no animation, unlike the library,
            // which runs animators on the dots as the page changes.
            dot.setAlpha(selected ? 1f : 0.5f);
        }
    }
}
