/*
 * List adapter over PackageInfo entries that are loaded asynchronously when the adapter is built;
 * until apps is assigned, it reports zero rows. Each row shows the app's icon and label from the
 * host activity's package manager. The marker reads S when AppUtils.isSystemApp is true, T when
 * FLAG_DEBUGGABLE is set, and is hidden otherwise.
 */
package so.def.control.activity.setting;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.List;

import so.def.control.activity.BaseActivity;
import so.def.control.helper.ActivityFinishChecker;
import so.def.control.helper.DialogErrorHandler;
import so.def.control.util.AppUtils;
import workflow.Task;

/**
 * 应用列表
 */
public final class AppListAdapter extends BaseAdapter {
    /**
     * Supplies the inflater context, the package manager for icons and labels, and the progress
     * dialog.
     */
    BaseActivity hostActivity;
    /**
     * Null until assigned by other code in this package; getCount and getApp treat null as an
     * empty list.
     */
    List<PackageInfo> apps;

    @Override
    public final Object getItem(int position) {
        return getApp(position);
    }

    /**
     * Shows the progress dialog and starts an async load: AppLoadTask, then ListLoadCallback.
     * The cancel checker is tied to the host activity and must be set before run(). Errors are
     * passed to a handler that holds the progress dialog.
     */
    public AppListAdapter(BaseActivity activity) {
        hostActivity = activity;
        hostActivity.showProgressDialog();
        Task task = Task.start()
                .then(new AppLoadTask(this))
                .thenAsync(new ListLoadCallback(this));
        task.getWorkflow().cancelChecker = new ActivityFinishChecker(hostActivity);
        task.withErrorHandler(new DialogErrorHandler(hostActivity.getProgressDialog())).run();
    }

    @Override
    public final int getCount() {
        return apps != null ? apps.size() : 0;
    }

    private PackageInfo getApp(int position) {
        return apps != null ? apps.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        // A recycled row carries its holder in the view tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(hostActivity).inflate(R.layout.item_app_info, null);
            holder = new AppViewHolder(this);
            holder.rowView = convertView;
            holder.iconView = (ImageView) convertView.findViewById(R.id.appIconView);
            holder.propertyView = (TextView) convertView.findViewById(R.id.appPropertiry);
            holder.nameView = (TextView) convertView.findViewById(R.id.appNameText);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        PackageInfo pi = getApp(position);
        if (pi != null) {
            holder.packageInfo = pi;
            holder.iconView.setImageDrawable(pi.applicationInfo.loadIcon(hostActivity.getPackageManager()));
            holder.nameView.setText(pi.applicationInfo.loadLabel(hostActivity.getPackageManager()));
            // The system check comes first, so a debuggable system app shows S, not T.
            if (AppUtils.isSystemApp(pi)) {
                holder.propertyView.setText("S");
                holder.propertyView.setVisibility(View.VISIBLE);
            } else if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                holder.propertyView.setText("T");
                holder.propertyView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE takes the marker out of the layout, and it also
                // clears a marker left by a recycled row.
                holder.propertyView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
