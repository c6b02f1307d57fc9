/*
 * Supplies the chooser list's rows from ChooserPanel.items, each row a scaled-down preview of a
 * panel component.
 */
package so.def.control.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import so.def.control.model.PanelComponent;
import so.def.control.util.AppUtils;

public final class ChooserAdapter extends BaseAdapter {
    final ChooserPanel chooser;

    public ChooserAdapter(ChooserPanel chooser) {
        this.chooser = chooser;
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final int getCount() {
        return chooser.items.size();
    }

    private PanelComponent getItemAt(int position) {
        return chooser.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        PanelComponent component = getItemAt(position);
        // convertView is ignored: each row is inflated fresh from its own component's layout, so
        // row views differ by component.
        ViewGroup view = (ViewGroup) LayoutInflater.from(chooser.activity)
                .inflate(component.getLayoutRes(), parent, false);
        // The row is shrunk to 90%, then a controller created with null binds to it, and
        // AppUtils.prepareForPreview processes the result.
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        component.createController(null).bindView(view);
        AppUtils.prepareForPreview(view);
        return view;
    }

}
