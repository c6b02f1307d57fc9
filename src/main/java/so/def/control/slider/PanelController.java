/*
 * Builds and drives one panel's views from a PanelConfig. The constructor inflates the window
 * layout and calls rebuild. rebuild always puts a ToolbarController first in controlLayout, then
 * inflates each configured component's layout, creates its controller and binds the two. refresh
 * pushes current state into the toolbar and every component controller. showTip and the title
 * methods route text to the toolbar, and applyTheme switches padding and background between an
 * iOS-style look and a material look based on the user config.
 */
package so.def.control.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.litesuits.control.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import so.def.control.ControlApp;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelConfig;

/**
 * 通知栏面板
 */
public final class PanelController implements Refreshable {

    private static final Object TAG = "ControlPanel";

    public PanelController(PanelConfig panel, ControlSlider host) {
        this.panel = panel;
        this.components = panel.components;
        this.host = host;
        this.context = host.context;

        // 面板视图根容器
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.window_panel, null);
        controlLayout = (ViewGroup) rootView.findViewById(R.id.controlLayout);
        // Runs last because rebuild needs context and controlLayout to be set already.
        rebuild();
    }

    /**
     * Produces year-month-day plus the short weekday name in the default locale; refresh shows it
     * as the left tip on the branch that does not use statusText.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd E");

    protected ControlSlider host;
    protected Context context;
    protected PanelConfig panel;
    protected ViewGroup rootView;
    protected ViewGroup controlLayout;
    /**
     * Recreated on every rebuild; showTip, showTitle and hideTitle go through it.
     */
    protected ToolbarController toolbarHolder;

    /**
     * 面板的静态组件
     * 如：快捷开关、亮度调节、音量调节 组件
     */
    List<PanelComponent> components;

    public void rebuild() {
        // Clearing first makes rebuild safe to repeat. Each call inflates fresh views and creates
        // new controllers, replacing each component's old controller.
        controlLayout.removeAllViews();

        // add system toolbar
        ViewGroup toolbar = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_panel_toolbar, controlLayout, false);
        controlLayout.addView(toolbar);
        // The toolbar uses its own fixed component rather than one from the config, so it is
        // always child 0 and never carries a component tag.
        toolbarHolder = new ToolbarController(new PanelComponent("toolbar", "状态栏"), this);
        toolbarHolder.bindView(toolbar);

        // add customer control components
        if (components != null) {
            for (PanelComponent component : components) {
                ViewGroup componentView = (ViewGroup) LayoutInflater.from(context).inflate(component.getLayoutRes(), controlLayout, false);
                // The tag is the component instance itself; removeComponent finds the view by
                // comparing tags with ==.
                componentView.setTag(component);
                controlLayout.addView(componentView);
                // getLayoutRes above and createController here both throw on an unsupported id,
                // which stops the rebuild partway and leaves the views added so far in place.
                component.controller = component.createController(this);
                component.controller.bindView(componentView);
            }
            // Weights are applied only after all children are added, because updateWeights depends
            // on the child count.
            updateWeights();
        }
    }

    /**
     * Removes only the first view whose tag is this exact instance, so an equal copy made with the
     * copy constructor does not match. The component stays in the components list, and weights are
     * recomputed even when nothing was removed.
     */
    public void removeComponent(PanelComponent component) {
        for (int i = 0; i < controlLayout.getChildCount(); i++) {
            if (controlLayout.getChildAt(i).getTag() == component) {
                controlLayout.removeViewAt(i);
                break;
            }
        }
        updateWeights();
    }

    /**
     * Index 0 is the toolbar and never gets a weight. With two children, the single component gets
     * weight 1. Otherwise children 1 through count minus 2 get it, so with four children indices 1
     * and 2 get weight 1 and index 3 keeps the weight from its layout. With only the toolbar, the
     * loop does not run.
     */
    private void updateWeights() {
        int count = controlLayout.getChildCount();
        if (count == 2) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) controlLayout.getChildAt(1).getLayoutParams();
            param.weight = 1;
        } else {
            for (int i = 1; i < count - 1; i++) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) controlLayout.getChildAt(i).getLayoutParams();
                param.weight = 1;
            }
        }
    }

    @Override
    public void refresh() {
        toolbarHolder.refresh();
        // Shows today's date when the check on statusText passes, and otherwise the configured
        // status text.
        if (com.litesuits.b.a.a_2.a(panel.statusText)) {
            toolbarHolder.showLeftTip(dateFormat.format(new Date()));
        } else {
            toolbarHolder.showLeftTip(panel.statusText);
        }

        if (components != null) {
            for (PanelComponent component : components) {
                // Relies on rebuild having set each component's controller; a component added to
                // the list after the last rebuild has none and would throw here.
                component.controller.refresh();
            }
        }
    }

    /**
     * Stops any animation still running on this panel.
     */
    public void clearAnimations() {
        rootView.clearAnimation();
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public ControlSlider getHost() {
        return host;
    }

    public void showTip(String tips) {
        if (toolbarHolder != null) {
            ToolbarController toolbar = toolbarHolder;
            // Does nothing when the toolbar has no center tip view.
            if (toolbar.centerTips != null) {
                toolbar.centerTips.setText(tips);
                toolbar.centerTips.setVisibility(View.VISIBLE);
                // 重新计时，5秒后隐藏提示
                toolbar.centerTips.removeCallbacks(toolbar.hideTipTask);
                // Example: a tip at 0 s and another at 3 s leave the second tip visible until 8 s,
                // because the first hide task was removed.
                toolbar.hideTipTask = new HideTipTask(toolbar);
                toolbar.centerTips.postDelayed(toolbar.hideTipTask, 5000L);
            }
        }
    }

    /**
     * Reads the ios flag from the app's user config on each call. Only the bottom padding of
     * controlLayout changes; its left, top and right padding are kept, and the root's top padding
     * stays 0 in both looks.
     */
    public void applyTheme() {
        ControlApp app = ControlApp.getInstance();
        if (app.userConfig.ios) {
            int padding = app.getResources().getDimensionPixelSize(R.dimen.panel_ios10_padding_horizon);
            int bottom = app.getResources().getDimensionPixelSize(R.dimen.panel_ios10_padding_bottom);
            rootView.setPadding(padding, 0, padding, bottom);
            int vertical = app.getResources().getDimensionPixelSize(R.dimen.panel_padding_vertical_ios10);
            controlLayout.setPadding(controlLayout.getPaddingLeft(), controlLayout.getPaddingTop(), controlLayout.getPaddingRight(), vertical);
            controlLayout.setBackgroundResource(R.drawable.panel_box_ios10);
            com.litesuits.a.a.a_2.a(TAG, "ios10 ---------> margin: " + padding);
        } else {
            com.litesuits.a.a.a_2.a(TAG, "material --------->");
            // Resets the root padding, so switching back from the iOS look removes its inset.
            rootView.setPadding(0, 0, 0, 0);
            int vertical = app.getResources().getDimensionPixelSize(R.dimen.panel_padding_vertical);
            controlLayout.setPadding(controlLayout.getPaddingLeft(), controlLayout.getPaddingTop(), controlLayout.getPaddingRight(), vertical);
            controlLayout.setBackgroundResource(R.color.panel_box_rect);
        }
    }

    public void showTitle(String title) {
        if (toolbarHolder != null) {
            // Makes rightTips visible before setting the text; hideTitle only hides it and keeps
            // the text.
            toolbarHolder.rightTips.setVisibility(View.VISIBLE);
            toolbarHolder.rightTips.setText(title);
        }
    }

    public void hideTitle() {
        if (toolbarHolder != null) {
            toolbarHolder.rightTips.setVisibility(View.GONE);
        }
    }
}
