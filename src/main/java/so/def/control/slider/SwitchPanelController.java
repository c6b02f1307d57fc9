/*
 * Panel of up to five toggle buttons, each bound by index to one ActionControl from the panel's
 * items. initViews stores each action in its view's tag and shows its icon, refresh sets each
 * view's selected state from its action, and onClick reads the tag back, performs the action on
 * the slider and shows the action's summary as a tip. Any failure during a click is printed,
 * reported to analytics and shown as an unsupported-switch toast instead of propagating.
 */
package so.def.control.slider;

import android.view.View;
import android.widget.ImageView;

import com.litesuits.b.a.a_2;
import com.litesuits.control.R;

import java.util.ArrayList;

import so.def.control.controls.action.ActionControl;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;
import so.def.control.helper.AnalyticsHelper;

public final class SwitchPanelController extends ControlPanel implements View.OnClickListener {
    private ImageView            switchView1;
    private ImageView            switchView2;
    private ImageView            switchView3;
    private ImageView            switchView4;
    private ImageView            switchView5;
    private ArrayList<ImageView> switchViews;

    public SwitchPanelController(PanelComponent panelComponent, PanelController controller) {
        super(panelComponent, controller);
    }

    @Override
    public final void initViews() {
        switchView1 = (ImageView) rootView.findViewById(R.id.switch1);
        switchView2 = (ImageView) rootView.findViewById(R.id.switch2);
        switchView3 = (ImageView) rootView.findViewById(R.id.switch3);
        switchView4 = (ImageView) rootView.findViewById(R.id.switch4);
        switchView5 = (ImageView) rootView.findViewById(R.id.switch5);
        // The list order decides the pairing: items[0] goes to switch1, items[1] to switch2, and
        // so on.
        switchViews = new ArrayList<ImageView>();
        switchViews.add(switchView1);
        switchViews.add(switchView2);
        switchViews.add(switchView3);
        switchViews.add(switchView4);
        switchViews.add(switchView5);

        if (!a_2.a(items)) {
            // The loop is bounded by both sizes. With 7 items only the first 5 are bound; with 3
            // items switch4 and switch5 keep no tag and no icon.
            for (int i = 0; i < items.size() && i < switchViews.size(); i++) {
                // bind each view to its action and icon
                final ImageView im = switchViews.get(i);
                final PanelFunction f = items.get(i);
                im.setTag(f.action);
                im.setImageDrawable(f.action.getIcon());
            }
        }
    }

    @Override
    public final void bindListeners() {
        // All five views get the listener, including any that initViews left without a tag.
        switchView1.setOnClickListener(this);
        switchView2.setOnClickListener(this);
        switchView3.setOnClickListener(this);
        switchView4.setOnClickListener(this);
        switchView5.setOnClickListener(this);
    }

    @Override
    public final void refresh() {
        if (!a_2.a(items)) {
            for (int i = 0; i < items.size() && i < switchViews.size(); i++) {
                final ImageView im = switchViews.get(i);
                final PanelFunction f = items.get(i);
                // The selected state mirrors isEnabled of each bound action.
                im.setSelected(f.action.isEnabled());
            }
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            vibrate();
            ActionControl f = (ActionControl) v.getTag();
            f.perform(slider);
            // The selected state is read from the enabled field after perform, so it shows the
            // action's state after the toggle.
            v.setSelected(f.enabled);
            if (f.getSummary() != null) {
                showTip(f.getSummary());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            app.showToast(R.string.exc_unsupport_switch);
        }
    }
}
