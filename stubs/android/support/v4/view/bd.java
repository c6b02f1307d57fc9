// Stand-in for the obfuscated support-v4 PagerAdapter subclass (android.support.v4.view.bd): short
// abstract names bridged to PagerAdapter's callbacks.
package android.support.v4.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class bd extends PagerAdapter {
    /** Page count. */
    public abstract int a();

    /** Item position policy for every object (e.g. -2 = POSITION_NONE). */
    public abstract int b();

    public abstract boolean a(View view, Object object);

    /** Destroys the page at position. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Creates the page at position. */
    public abstract Object a(ViewGroup container, int position);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final int getItemPosition(Object object) {
        return b();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    /** notifyDataSetChanged(). */
    public final void c() {
        notifyDataSetChanged();
    }

    /** registerDataSetObserver(observer). */
    public final void a(DataSetObserver observer) {
        registerDataSetObserver(observer);
    }
}
