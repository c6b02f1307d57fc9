/*
 * Drives a block with two tappable launch items. initViews fills each item's title and icon from
 * the first two entries of items and stores that entry's ActionControl as the layout's tag. A
 * click reads the tag back, performs the action and mirrors its enabled state in the selection,
 * while refresh re-reads isEnabled for both.
 */
package so.def.control.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.ArrayList;

import so.def.control.controls.action.ActionControl;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;
import so.def.control.helper.AnalyticsHelper;

/**
 * 两个快捷开启项的面板
 */
public final class QuickStartView extends ControlPanel implements View.OnClickListener {
    public LinearLayout layout1;
    public LinearLayout layout2;
    public ImageView icon1;
    public ImageView icon2;
    public TextView text1;
    public TextView text2;
    private ArrayList<View> itemViews;

    public QuickStartView(PanelComponent component, PanelController panelController) {
        super(component, panelController);
    }

    @Override
    public final void initViews() {
        layout1 = (LinearLayout) rootView.findViewById(R.id.layout1);
        icon1 = (ImageView) rootView.findViewById(R.id.icon1);
        text1 = (TextView) rootView.findViewById(R.id.text1);
        layout2 = (LinearLayout) rootView.findViewById(R.id.layout2);
        icon2 = (ImageView) rootView.findViewById(R.id.icon2);
        text2 = (TextView) rootView.findViewById(R.id.text2);

        itemViews = new ArrayList<>();
        itemViews.add(layout1);
        itemViews.add(layout2);

        // Entries after index 1 are ignored, and each of the first two needs a non-null action,
        // because its title and icon are read without a check.
        if (!com.litesuits.b.a.a_2.a(items)) {
            PanelFunction function;
            for (int i = 0, size = items.size(); i < size; i++) {
                function = items.get(i);
                if (i == 0) {
                    // The tag is how onClick finds the action. A layout left untagged, because
                    // items has fewer than two entries, reaches onClick with a null tag.
                    layout1.setTag(function.action);
                    text1.setText(function.action.getTitle());
                    icon1.setImageDrawable(function.action.getIcon());

                } else if (i == 1) {
                    layout2.setTag(function.action);
                    text2.setText(function.action.getTitle());
                    icon2.setImageDrawable(function.action.getIcon());
                }
            }
        }
    }

    @Override
    public final void bindListeners() {
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
    }

    @Override
    public final void refresh() {
        // Selection reflects each action's current isEnabled, so state changed outside the panel
        // appears on the next refresh.
        if (!com.litesuits.b.a.a_2.a(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    layout1.setSelected(items.get(i).action.isEnabled());
                } else if (i == 1) {
                    layout2.setSelected(items.get(i).action.isEnabled());
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Any Throwable, including the NullPointerException from an untagged item, is logged,
        // reported and turned into a toast instead of reaching the click dispatcher.
        try {
            // Vibrates before the action runs, so feedback happens even when perform fails.
            vibrate();
            final ActionControl action = (ActionControl) v.getTag();
            action.perform(slider);
            // Selection follows action.enabled as it stands after perform.
            v.setSelected(action.enabled);
        } catch (Throwable e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            app.showToast(R.string.exc_unsupport_quickstart);
        }
    }
}
