// Stand-in for the later support-v4 PagerAdapter (android.support.v4.view.bd), whose
// registerDataSetObserver is public; r7's PagerAdapter keeps it package-private.
package android.support.v4.view;

import android.database.DataSetObserver;

public abstract class bd extends PagerAdapter {
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }
}
