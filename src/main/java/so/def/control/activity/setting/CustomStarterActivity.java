/*
 * Quick-start editor built on CustomPanelBaseActivity, with apps from AppListAdapter as the source
 * list. The drop targets depend on the layout: two slots for view_quick_start_2, five for
 * view_quick_start_5. A dragged row becomes a new "app" PanelFunction carrying the package name
 * and label. A drop places it in the slot numbered by the target view, then refreshes the preview.
 */
package so.def.control.activity.setting;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.BaseAdapter;

import com.litesuits.control.R;

import so.def.control.model.PanelFunction;

/**
 * 快捷启动
 */
public class CustomStarterActivity extends CustomPanelBaseActivity {
    @Override
    protected final BaseAdapter createAdapter() {
        return new AppListAdapter(this);
    }

    @Override
    protected final void initDropTargets() {
        // Any other layoutId registers no targets, so nothing can be dropped.
        if (layoutId == R.layout.view_quick_start_2) {
            findViewById(R.id.layout1).setOnDragListener(dragListener);
            findViewById(R.id.layout2).setOnDragListener(dragListener);
        } else if (layoutId == R.layout.view_quick_start_5) {
            findViewById(R.id.start1).setOnDragListener(dragListener);
            findViewById(R.id.start2).setOnDragListener(dragListener);
            findViewById(R.id.start3).setOnDragListener(dragListener);
            findViewById(R.id.start4).setOnDragListener(dragListener);
            findViewById(R.id.start5).setOnDragListener(dragListener);
        }
    }

    @Override
    protected final PanelFunction getDraggedFunction(int position) {
        PackageInfo item = (PackageInfo) adapter.getItem(position);
        PanelFunction function = null;
        // getItem returns null while apps is unassigned; the null is passed on, and
        // onFunctionDropped then shows the failure toast.
        if (item != null) {
            function = new PanelFunction("app");
            function.packageName = item.packageName;
            function.panelTitle = String.valueOf(item.applicationInfo.loadLabel(getPackageManager()));
        }
        return function;
    }

    @Override
    protected final void onFunctionDropped(View v, PanelFunction function) {
        if (function == null) {
            app.showToast(R.string.tips_opreate_failure);
            return;
        }
        function.initAction();
        // layout1 and start1 both mean slot 1, layout2 and start2 slot 2, and so on. A view with
        // any other id places nothing, but the preview is still refreshed.
        switch (v.getId()) {
            case R.id.layout1:
                placeFunction(function, 1);
                break;

            case R.id.layout2:
                placeFunction(function, 2);
                break;

            case R.id.start1:
                placeFunction(function, 1);
                break;

            case R.id.start3:
                placeFunction(function, 3);
                break;

            case R.id.start2:
                placeFunction(function, 2);
                break;

            case R.id.start5:
                placeFunction(function, 5);
                break;

            case R.id.start4:
                placeFunction(function, 4);
                break;

            default:
                break;
        }
        refreshPreview();
    }
}
