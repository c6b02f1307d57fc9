/*
 * Receives the loaded app list, casting it without a check to a List of PackageInfo. It hides the
 * progress dialog, replaces the adapter's apps and tells the adapter to redraw.
 */
package so.def.control.activity.setting;

import android.content.pm.PackageInfo;

import workflow.step.ConsumerStep;

import java.util.List;

final class ListLoadCallback extends ConsumerStep {

    final AppListAdapter adapter;

    ListLoadCallback(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object apps) {
        List<PackageInfo> packages = (List<PackageInfo>) apps;
        adapter.hostActivity.hideProgressDialog();
        adapter.apps = packages;
        adapter.notifyDataSetChanged();
    }
}
