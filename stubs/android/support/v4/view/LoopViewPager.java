// Stand-in for the LoopViewPager extension (android.support.v4.view): when e is set, item indexes
// wrap around and paging (arrow keys / setCurrentItem) past either end continues at the other end.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class LoopViewPager extends LiteViewPager {
    /** Loop switch. */
    public boolean e;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int count() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    private int wrap(int item) {
        int n = count();
        return e && n > 0 ? ((item % n) + n) % n : item;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(wrap(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrap(item), smoothScroll);
    }

    @Override
    boolean pageLeft() {
        if (e && count() > 1 && getCurrentItem() == 0) {
            setCurrentItem(count() - 1, true);
            return true;
        }
        return super.pageLeft();
    }

    @Override
    boolean pageRight() {
        if (e && count() > 1 && getCurrentItem() == count() - 1) {
            setCurrentItem(0, true);
            return true;
        }
        return super.pageRight();
    }
}
