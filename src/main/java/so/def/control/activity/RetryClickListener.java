/*
 * Retry button handler for BaseLoadingActivity: when com.litesuits.http.f.a_2.a passes it calls
 * loadingView.b() and loadData() just as onResume does, otherwise it shows the no-network toast.
 */
package so.def.control.activity;

import android.view.View;

import com.litesuits.control.R;

final class RetryClickListener implements View.OnClickListener {

    final BaseLoadingActivity activity;

    RetryClickListener(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (com.litesuits.http.f.a_2.a(activity.activity)) {
            activity.loadingView.b();
            activity.loadData();
        } else {
            activity.app.showToast(R.string.app_toast_no_net);
        }
    }

}
