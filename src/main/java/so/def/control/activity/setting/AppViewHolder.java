/*
 * Groups one app row's icon, name and property views, its PackageInfo and its root view, with the
 * AppListAdapter that owns the row.
 */
package so.def.control.activity.setting;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {

    ImageView iconView;
    TextView nameView;
    TextView propertyView;
    PackageInfo packageInfo;
    View rowView;
    final AppListAdapter adapter;

    AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
