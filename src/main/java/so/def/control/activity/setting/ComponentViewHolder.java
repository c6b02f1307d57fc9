package so.def.control.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache for CustomComponentAdapter, stored as the row's tag.
 */
final class ComponentViewHolder {
    View rowView;
    ImageView iconView;
    TextView nameView;
    TextView propertyView;
    final CustomComponentAdapter adapter;

    private ComponentViewHolder(CustomComponentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; callers pass 0.
     */
    ComponentViewHolder(CustomComponentAdapter adapter, byte unused) {
        this(adapter);
    }
}
