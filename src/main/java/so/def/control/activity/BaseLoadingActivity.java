/*
 * Passes a subclass's content view to loadingView and calls its loadData once, on the first
 * onResume, if com.litesuits.http.f.a_2.a passes. Otherwise it calls loadingView.c() and leaves
 * reloading to RetryClickListener.
 */
package so.def.control.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.litesuits.control.R;

public abstract class BaseLoadingActivity extends BaseActivity {

    com.litesuits.a.b.a_2 loadingView;
    private boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = new com.litesuits.a.b.a_2(activity);
        loadingView.a();
        loadingView.findViewById(R.id.retryButton).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasLoaded) {
            // Set before the check, so a failing first check is not repeated on later resumes.
            hasLoaded = true;
            if (com.litesuits.http.f.a_2.a(activity)) {
                loadingView.b();
                loadData();
            } else {
                loadingView.c();
            }
        }
    }

    /**
     * Every overload hands the content to loadingView, which exists only after this class's
     * onCreate, so subclasses must call setContentView after super.onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        loadingView.a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        loadingView.a(view);
    }

    public abstract void loadData();

}
