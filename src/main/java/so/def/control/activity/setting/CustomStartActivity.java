/*
 * Lets the user pick an installed app from a grid and drop it on one of seven quick-start targets,
 * then saves that choice. onCreate wires a long-click listener to the grid and one shared drag
 * listener to every target, then loads the app list while a progress dialog shows.
 * assignQuickStart reads selectedPackage, so it must be set before a drop reaches it. The options
 * menu offers a restore action behind a confirmation dialog.
 */
package so.def.control.activity.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.litesuits.control.R;

import java.util.List;

import so.def.control.activity.BaseActivity;
import so.def.control.data.model.QuickStartApp;
import so.def.control.data.model.QuickStartConfig;
import so.def.control.task.DialogDismissCallback;
import so.def.control.task.ErrorHandler;
import so.def.control.widget.DragTargets;

/**
 * 自定义快捷启动。<p/>
 * 长按应用列表中的应用程序，将其拖放至顶部的7个快速启动控件之一处实现自定义。
 */
public class CustomStartActivity extends BaseActivity {
    private GridView gridView;

    AppListAdapter adapter;
    TextView dragTipText;
    List<PackageInfo> installedPackages;

    PackageInfo selectedPackage;
    boolean dragActive;

    DragTargets dropZones;

    /**
     * Takes a string resource id, not literal text.
     */
    void setDragTip(int resId) {
        dragTipText.setText(resId);
    }

    /**
     * 将当前拖动的应用设为被放下的快速启动控件对应的应用，并保存。
     */
    void assignQuickStart(View target) {
        // The shared config object is changed in place and then handed back to setQuickStart, so
        // the other six slots keep their values.
        QuickStartConfig config = settings.quickStart;
        String label = String.valueOf(selectedPackage.applicationInfo.loadLabel(getPackageManager()));
        QuickStartApp app = new QuickStartApp(selectedPackage.packageName, label);
        // Targets are told apart only by view id. Any other id hits default: the config is
        // unchanged, but it is still saved and both views are still refreshed.
        switch (target.getId()) {
            case R.id.flashLightLayout:
                config.flashLight = app;
                break;
            case R.id.qrCodeLayout:
                config.qrCode = app;
                break;
            case R.id.controlButton:
                config.control = app;
                break;
            case R.id.whatButton:
                config.what = app;
                break;
            case R.id.alipayButton:
                config.alipay = app;
                break;
            case R.id.cameraButton:
                config.camera = app;
                break;
            case R.id.alarmButton:
                config.alarm = app;
                break;
            default:
                break;
        }
        // Saving comes before the two refresh calls, so they run once the config already holds the
        // new app.
        settings.setQuickStart(config);
        dropZones.refresh();
        settings.getService().panel.refresh();
    }

    // ApplicationInfo.FLAG_SYSTEM
    static boolean isSystemApp(PackageInfo info) {
        // Tests only the lowest bit, e.g. flags 0x81 & 1 = 1, so true; flags 0x80 & 1 = 0, so
        // false.
        return (info.applicationInfo.flags & 1) != 0;
    }

    // ApplicationInfo.FLAG_DEBUGGABLE
    static boolean isDebuggable(PackageInfo info) {
        // Tests the second bit, e.g. flags 0x03 & 2 = 2, so true; flags 0x01 & 2 = 0, so false.
        return (info.applicationInfo.flags & 2) != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_quick_start);
        setTitle(R.string.custom_quick_start);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        gridView = (GridView) findViewById(R.id.gridView);
        dragTipText=(TextView) findViewById(R.id.dragTipText);
        adapter = new AppListAdapter(this);
        gridView.setAdapter(adapter);

        // Built from the window's decor view, which contains every target view in the layout.
        dropZones = new DragTargets(getWindow().getDecorView());
        gridView.setOnItemLongClickListener(new AppLongClickListener(this));
        // One listener serves all seven targets; assignQuickStart works out which target was hit
        // from the view id.
        DragListener listener = new DragListener(this);
        dropZones.flashLightLayout.setOnDragListener(listener);
        dropZones.qrCodeLayout.setOnDragListener(listener);
        dropZones.controlButton.setOnDragListener(listener);
        dropZones.whatButton.setOnDragListener(listener);
        dropZones.alipayButton.setOnDragListener(listener);
        dropZones.cameraButton.setOnDragListener(listener);
        dropZones.alarmButton.setOnDragListener(listener);

        String message = getString(R.string.tips_loading);
        // A new dialog is created only when none exists. ProgressDialog.show already displays it,
        // so the isShowing check below skips a second show; the title, message and cancel settings
        // apply in both cases.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, message);
        }
        progressDialog.setTitle(null);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // 后台加载应用列表，结束后关闭进度框
        b.i loader = b.i.a().a(new PackageLoadTask(this)).b(new PackageLoadedCallback(this));
        loader.b_3.d().h = new ErrorHandler(activity);
        // The dismiss callback gets the same dialog instance that was set up above.
        loader.a(new DialogDismissCallback(progressDialog)).b();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_quick_start, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the restore item opens a dialog. RestoreClickListener runs only on the positive
        // button; the null negative listener just closes the dialog.
        if (item.getItemId() == R.id.menu_restore) {
            String title = getString(R.string.restore_quick_start);
            new AlertDialog.Builder(activity).setTitle(null).setMessage(title).setCancelable(true)
                                        .setNegativeButton(R.string.tips_cancel, null)
                                        .setPositiveButton(R.string.tips_sure, new RestoreClickListener(this)).show();
        }
        // Every item, this one included, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
