// Stand-in for the LiteViewPager extension of support-v4 ViewPager (android.support.v4.view):
// tracks the current item in c and fans page selection out to several listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class LiteViewPager extends ViewPager {
    /** Current item. */
    public int c;
    private final List<ao> listeners = new ArrayList<>();

    public LiteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // r7 ViewPager holds a single listener, so one internal listener fans out to all.
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                c = position;
                for (ao l : new ArrayList<>(listeners)) {
                    l.a(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        c = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        c = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        c = getCurrentItem();
    }

    /** setAdapter(adapter). */
    public void a(bd adapter) {
        setAdapter(adapter);
    }

    /** Adds a page-selected listener. */
    public void a(ao listener) {
        listeners.add(listener);
    }

    /** setOffscreenPageLimit(limit). */
    public void c(int limit) {
        setOffscreenPageLimit(limit);
    }

    /** setPageMargin(margin). */
    public void d(int margin) {
        setPageMargin(margin);
    }
}
