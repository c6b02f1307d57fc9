/*
 * One-tap switch editor built on CustomPanelBaseActivity, with CustomComponentAdapter's default
 * functions as the source list. Five fixed views, switch1 to switch5, take drops. A drop places
 * the dragged function in the matching slot, then refreshes the preview.
 */
package so.def.control.activity.setting;

import android.view.View;
import android.widget.BaseAdapter;

import com.litesuits.control.R;

import so.def.control.model.PanelFunction;

/**
 * 一键开关
 */
public class CustomSwitchActivity extends CustomPanelBaseActivity {
    @Override
    protected final BaseAdapter createAdapter() {
        return new CustomComponentAdapter(this);
    }

    @Override
    protected final void initDropTargets() {
        // All five views must exist in the current layout, or findViewById returns null and
        // setOnDragListener throws.
        findViewById(R.id.switch1).setOnDragListener(dragListener);
        findViewById(R.id.switch2).setOnDragListener(dragListener);
        findViewById(R.id.switch3).setOnDragListener(dragListener);
        findViewById(R.id.switch4).setOnDragListener(dragListener);
        findViewById(R.id.switch5).setOnDragListener(dragListener);
    }

    @Override
    protected final PanelFunction getDraggedFunction(int position) {
        // This returns the adapter's own instance, not a copy. Setting panelTitle changes the shared
        // list entry, and action was already initialised by the adapter.
        PanelFunction item = (PanelFunction) adapter.getItem(position);
        item.panelTitle = item.action.getTitle();
        return item;
    }

    @Override
    protected final void onFunctionDropped(View v, PanelFunction function) {
        // A null function ends the drop with a failure toast and no preview refresh.
        if (function == null) {
            app.showToast(R.string.tips_opreate_failure);
            return;
        }

        function.initAction();
        // Each switchN id places the function in slot N; an unknown id places nothing, but the
        // preview is still refreshed.
        switch (v.getId()) {
            case R.id.switch1:
                placeFunction(function, 1);
                break;

            case R.id.switch3:
                placeFunction(function, 3);
                break;

            case R.id.switch2:
                placeFunction(function, 2);
                break;

            case R.id.switch5:
                placeFunction(function, 5);
                break;

            case R.id.switch4:
                placeFunction(function, 4);
                break;

            default:
                break;
        }
        refreshPreview();
    }
}
