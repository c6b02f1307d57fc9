/*
 * A quick-action page with five star buttons. initViews ties item i to star i by storing the
 * item's action as the star's tag and showing its icon, and a click performs the tagged action.
 * refresh and onClick both set each star's selected state from its action, so selection mirrors
 * each action's enabled state.
 */
package so.def.control.slider;

import android.view.View;
import android.widget.ImageView;

import com.litesuits.b.a.a_2;
import com.litesuits.control.R;

import java.util.ArrayList;
import java.util.List;

import so.def.control.controls.action.ActionControl;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;
import so.def.control.helper.AnalyticsHelper;

public final class StarControlPanel extends ControlPanel implements View.OnClickListener {

    public List<ImageView> starViews;

    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    public StarControlPanel(PanelComponent data, PanelController panel) {
        super(data, panel);
    }

    @Override
    public final void initViews() {
        this.star1 = (ImageView) this.rootView.findViewById(R.id.start1);
        this.star2 = (ImageView) this.rootView.findViewById(R.id.start2);
        this.star3 = (ImageView) this.rootView.findViewById(R.id.start3);
        this.star4 = (ImageView) this.rootView.findViewById(R.id.start4);
        this.star5 = (ImageView) this.rootView.findViewById(R.id.start5);

        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);

        if (!a_2.a(this.items)) {
            // Stops at the shorter of items and stars: items beyond five get no star, and stars
            // beyond the item count get no tag or icon.
            for (int i = 0; i < this.items.size() && i < starViews.size(); i++) {
                ImageView iv = starViews.get(i);
                PanelFunction panelFunction = items.get(i);
                iv.setTag(panelFunction.action);
                iv.setImageDrawable(panelFunction.action.getIcon());
            }
        }
    }

    @Override
    public final void bindListeners() {
        // All five stars get the listener, including any that have no item.
        this.star1.setOnClickListener(this);
        this.star2.setOnClickListener(this);
        this.star3.setOnClickListener(this);
        this.star4.setOnClickListener(this);
        this.star5.setOnClickListener(this);
    }

    @Override
    public final void refresh() {
        if (!a_2.a(this.items)) {
            // Uses the same index pairing as initViews, so it must run after initViews has built
            // starViews.
            for (int i = 0; i < items.size() && i < starViews.size(); i++) {
                ImageView iv = starViews.get(i);
                PanelFunction panelFunction = items.get(i);
                iv.setSelected(panelFunction.action.isEnabled());
            }
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            vibrate();
            // A star with no item has a null tag, so perform throws and the catch block shows the
            // toast.
            ActionControl action = (ActionControl) v.getTag();
            action.perform(slider);
            // The star's selected state follows action.enabled after perform.
            v.setSelected(action.enabled);
        } catch (Throwable e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            // Every failure, from a missing tag to an action that throws, ends in the
            // unsupported-quickstart toast.
            this.app.showToast(R.string.exc_unsupport_quickstart);
        }
    }
}
