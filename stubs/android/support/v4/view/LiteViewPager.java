// Stand-in for the LiteViewPager extension of support-v4 ViewPager (android.support.v4.view): fans
// page selection out to several listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class LiteViewPager extends ViewPager {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public LiteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // r7 ViewPager holds a single listener, so one internal listener fans out to all.
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(position);
                }
            }
        });
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
