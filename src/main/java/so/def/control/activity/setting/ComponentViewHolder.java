/*
 * View holder stored in the tag of each CustomComponentAdapter row, so recycled rows skip
 * findViewById; it also keeps its adapter.
 */
package so.def.control.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ComponentViewHolder {
    View rowView;
    ImageView iconView;
    TextView nameView;
    TextView propertyView;
    final CustomComponentAdapter adapter;

    ComponentViewHolder(CustomComponentAdapter adapter) {
        this.adapter = adapter;
    }
}
