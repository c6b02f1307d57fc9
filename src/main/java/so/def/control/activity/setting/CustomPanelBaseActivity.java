/*
 * Base screen for customizing the functions of one panel component. onCreate finds the live
 * component by the uuid of the serialized "data" extra and finishes if none matches. It then shows
 * that component's preview in viewContainer and a grid of candidate functions from createAdapter.
 * A long press in the grid stores the picked function in draggedFunction and starts a drag, and
 * FunctionDragListener passes it to onFunctionDropped on drop. Subclasses supply the adapter, the
 * picked function and the drop targets, while placeFunction and refreshPreview update the live
 * component and persist it.
 */
package so.def.control.activity.setting;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.List;

import so.def.control.activity.BaseActivity;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelConfig;
import so.def.control.model.PanelFunction;
import so.def.control.slider.ControlPanel;
import so.def.control.slider.PanelController;

/**
 * 快捷功能设置
 */
public abstract class CustomPanelBaseActivity extends BaseActivity {
    protected GridView gridView;
    protected ViewGroup container;

    protected BaseAdapter adapter;
    protected ControlPanel currentView;
    protected TextView tipText;

    /**
     * IconDragListener clears this when a drag starts and reads it when the drag ends to choose
     * the toast.
     */
    protected boolean dropSucceeded;
    protected PanelFunction draggedFunction;

    protected PanelConfig currentPanel;
    protected PanelComponent currentComponent;
    protected int layoutId;

    /**
     * A single instance made when the activity object is built, so it exists before onCreate and
     * initDropTargets run.
     */
    protected View.OnDragListener dragListener = new FunctionDragListener(this);

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_function);
        setTitle(R.string.custom_function);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        PanelComponent component = (PanelComponent) getIntent().getSerializableExtra("data");

        // Edits go to the live instance inside app.panelConfigs, not the deserialized copy, so saving
        // app.panelConfigs keeps them.
        for (PanelConfig p : app.panelConfigs) {
            // This break leaves only the inner loop; the check below ends the outer loop once a
            // match is found.
            for (PanelComponent pc : p.components) {
                if (pc.uuid.equalsIgnoreCase(component.uuid)) {
                    currentPanel = p;
                    currentComponent = pc;
                    break;
                }
            }
            if (currentComponent != null) {
                break;
            }
        }

        // With no live match the screen closes before any view uses currentComponent.
        if (currentComponent == null) {
            finish();
            return;
        }

        gridView = (GridView) findViewById(R.id.gridView);
        container = (ViewGroup) findViewById(R.id.viewContainer);
        tipText = (TextView) findViewById(R.id.dragTipText);

        // The adapter is created only after currentComponent is set, so createAdapter may read it.
        adapter = createAdapter();
        gridView.setAdapter(adapter);

        layoutId = currentComponent.getLayoutRes();
        // The component layout is inflated into container and its controller binds to container;
        // refreshPreview later redraws the same container.
        getLayoutInflater().inflate(layoutId, container);

        currentView = currentComponent.createController(null);
        currentView.bindView(container);

        gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));

        // Runs last, once the grid, the preview and the controller exist.
        initDropTargets();
    }

    protected abstract void initDropTargets();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_quick_start, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On confirmation, RestoreConfirmListener resets the component to its defaults.
        if (item.getItemId() == R.id.menu_restore) {
            buildAlertDialog(null, getString(R.string.restore_functions))
                    .setNegativeButton(R.string.tips_cancel, null)
                    .setPositiveButton(R.string.tips_sure, new RestoreConfirmListener(this))
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract BaseAdapter createAdapter();

    protected abstract PanelFunction getDraggedFunction(int position);

    /**
     * FunctionDragListener calls this on drop, passing the function picked by the last long-press.
     */
    protected abstract void onFunctionDropped(View view, PanelFunction draggedFunction);

    /**
     * Order: redraw this preview, rebuild and refresh the panel's page in the control panel (a
     * restored component has no controller before the rebuild), then persist all panels.
     */
    protected final void refreshPreview() {
        currentView.bindViewLite(container);
        PanelController livePanel = app.getControlSlider().findPanel(currentPanel);
        livePanel.rebuild();
        livePanel.refresh();
        app.savePanelConfigs(app.panelConfigs);
    }

    /**
     * Positions are 1-based. A position past the list size appends, and any other position
     * replaces the element at position - 1. With 5 functions, position 3 replaces index 2,
     * position 5 replaces index 4, and position 6 appends at index 5.
     */
    protected final void placeFunction(PanelFunction component, int position) {
        List<PanelFunction> items = currentComponent.functions;
        if (items.size() < position) {
            items.add(items.size(), component);
        } else {
            items.remove(position - 1);
            items.add(position - 1, component);
        }
    }
}
