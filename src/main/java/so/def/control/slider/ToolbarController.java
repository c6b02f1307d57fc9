/*
 * Toolbar strip of the slider panel with left, center and right tips and a center indicator.
 * Listeners are attached only when centerTips exists in the inflated layout, so a layout without
 * it leaves the toolbar without click handling. refresh hides the center tip and drops any pending
 * hideTipTask. Clicks report analytics events, the indicator toggles the panel, and the right tip
 * opens HomeActivity with a need-update extra before toggling the panel.
 */
package so.def.control.slider;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.a.a.a_2;
import com.litesuits.control.R;

import so.def.control.activity.home.HomeActivity;
import so.def.control.model.PanelComponent;
import so.def.control.helper.AnalyticsHelper;

public final class ToolbarController extends ControlPanel implements View.OnClickListener {
    private ImageView leftTipsIcon;
    private TextView  leftTips;

    private ImageView centerIndicator;
    TextView  centerTips;
    TextView  rightTips;

    Runnable  hideTipTask;


    public ToolbarController(PanelComponent panelComponent, PanelController controller) {
        super(panelComponent, controller);
    }

    @Override
    public final void initViews() {
        leftTipsIcon = (ImageView) rootView.findViewById(R.id.leftTipsIcon);
        leftTips = (TextView) rootView.findViewById(R.id.leftTips);
        centerIndicator = (ImageView) rootView.findViewById(R.id.centerIndicator);
        centerTips = (TextView) rootView.findViewById(R.id.centerTips);
        rightTips = (TextView) rootView.findViewById(R.id.rightTips);
    }

    @Override
    public final void bindListeners() {
        // centerTips serves as the presence check for all four views: when it exists, leftTips,
        // centerIndicator and rightTips are used without their own null checks.
        if (centerTips != null) {
            leftTips.setOnClickListener(this);
            centerIndicator.setOnClickListener(this);
            centerTips.setOnClickListener(this);
            rightTips.setOnClickListener(this);
            rightTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public final void refresh() {
        a_2.b("ToolbarController", "toolbar -----------> refreshing...");
        // A pending hideTipTask is cancelled and the center tip is hidden at once on every refresh.
        if (centerTips != null) {
            centerTips.removeCallbacks(hideTipTask);
            centerTips.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // leftTips and centerTips only report an event; the indicator and right tip also call
        // togglePanel.
        if (v == leftTips) {

            AnalyticsHelper.reportEvent("panel_tip_left");
        } else if (v == centerIndicator) {
            togglePanel();
            AnalyticsHelper.reportEvent("panel_indicator");
        } else if (v == centerTips) {

            AnalyticsHelper.reportEvent("panel_indicator");
        } else if (v == rightTips) {
            Intent t = new Intent(context, HomeActivity.class);
            t.putExtra("need-update", true);
            // NEW_TASK is required when an activity is started from a context that is not an
            // Activity.
            t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(t);
            togglePanel();

            AnalyticsHelper.reportEvent("panel_tip_right");
        }
    }

    /**
     * Shows the left tip with the given text; refresh only hides the center tip, so the left tip
     * stays visible.
     */
    public final void showLeftTip(String msg) {
        leftTips.setVisibility(View.VISIBLE);
        leftTips.setText(msg);
    }
}
