/*
 * List adapter over PanelFunction.defaultFunctions, used by CustomSwitchActivity as the list of
 * draggable choices. The constructor calls initAction on each function once. Each row then shows
 * that function's action title and icon in the item_app_info layout that AppListAdapter also uses.
 */
package so.def.control.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.List;

import so.def.control.model.PanelFunction;

/**
 * 自定义行为
 */
public final class CustomComponentAdapter extends BaseAdapter {
    /**
     * Set once in the constructor; CustomSwitchActivity gets these same instances back through
     * getItem.
     */
    private List<PanelFunction> functions;
    private Context context;

    @Override
    public final Object getItem(int position) {
        return getFunction(position);
    }

    public CustomComponentAdapter(Context context) {
        this.context = context;
        // initAction runs on every entry before any row is drawn; getView reads function.action
        // and skips rows where it is null.
        functions = PanelFunction.defaultFunctions();
        for (PanelFunction function : functions) {
            function.initAction();
        }
    }

    @Override
    public final int getCount() {
        return functions != null ? functions.size() : 0;
    }

    private PanelFunction getFunction(int position) {
        return functions != null ? functions.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ComponentViewHolder holder;
        if (convertView == null) {
            // The shared item layout has a marker view, which is looked up but never set by this
            // adapter.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_info, null);
            holder = new ComponentViewHolder(this);
            holder.rowView = convertView;
            holder.iconView = (ImageView) convertView.findViewById(R.id.appIconView);
            holder.propertyView = (TextView) convertView.findViewById(R.id.appPropertiry);
            holder.nameView = (TextView) convertView.findViewById(R.id.appNameText);
            convertView.setTag(holder);
        } else {
            holder = (ComponentViewHolder) convertView.getTag();
        }

        PanelFunction function = getFunction(position);
        // Rows whose function or action is null are left without a title or icon.
        if (function != null && function.action != null) {
            holder.nameView.setText(function.action.getTitle());
            holder.iconView.setImageDrawable(function.action.getIcon());
        }
        return convertView;
    }
}
