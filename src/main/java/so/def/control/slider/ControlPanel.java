/*
 * Base class for one page of controls. The constructor wires in the host PanelController, its
 * slider and the item list, then calls init. Later, bindView runs item setup, view lookup and
 * listener binding in that order. Subclasses fill in init, initViews, bindListeners and refresh.
 */
package so.def.control.slider;

import android.content.Context;
import android.view.ViewGroup;

import com.litesuits.b.a.a_2;

import java.util.List;

import so.def.control.ControlApp;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;

/**
 * Control Panel.
 */
public abstract class ControlPanel implements Refreshable {
    /**
     * the slider showing this Panel.
     */
    protected ControlSlider slider;
    /**
     * the Panel Host.
     */
    protected PanelController panel;
    protected ViewGroup rootView;
    protected Context context;
    protected ControlApp app;
    public PanelComponent dataSource;
    public List<PanelFunction> items;

    public ControlPanel(PanelComponent data, PanelController panel) {
        this.panel = panel;
        // With no host, slider stays null, and togglePanel and showTip below check for that.
        if (panel != null) {
            this.slider = panel.getHost();
        }
        this.dataSource = data;
        if (this.dataSource != null) {
            this.items = this.dataSource.functions;
        }
        this.app = ControlApp.getInstance();
        this.context = this.app.getApplicationContext();
        // init runs before any subclass constructor body or field initializer, so an override can
        // rely only on the fields set above it.
        init();
    }

    /**
     * init this panel.
     */
    protected void init() {
    }

    public final void bindView(ViewGroup view) {
        this.rootView = view;
        runItemBinders();
        initViews();
        bindListeners();
    }

    /**
     * Runs the same steps as bindView minus bindListeners, so the views show their data but get no
     * click handlers.
     */
    public final void bindViewLite(ViewGroup view) {
        this.rootView = view;
        runItemBinders();
        initViews();
    }

    /**
     * Each item's initAction runs before initViews, which in StarControlPanel reads each item's
     * action.
     */
    private void runItemBinders() {
        if (!a_2.a(this.items)) {
            for (PanelFunction function : this.items) {
                function.initAction();
            }
        }
    }

    /**
     * init all UI views of this Panel.
     */
    public void initViews() {
    }

    /**
     * bind all listeners of this Panel.
     */
    public void bindListeners() {

    }

    protected final void togglePanel() {
        if (this.slider != null) {
            this.slider.togglePanel();
        }
    }

    protected final void vibrate() {
        this.app.vibrate();
    }

    public final void showTip(String event) {
        if (this.panel != null) {
            this.panel.showTip(event);
        }
    }
}
