/*
 * Exercises the panel editors on a Host-started app. Each test opens CustomSwitchActivity or
 * CustomStarterActivity on one of the first panel's components, drops a grid entry on a preview
 * slot by calling the drag listeners by hand, then checks the component's functions, the live
 * overlay panel and the saved panel_config. The starter test also checks the order and badges of
 * installed apps and the restore menu.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.litesuits.control.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import so.def.control.Host;
import so.def.control.controls.launch.AppLaunchControl;
import so.def.control.controls.toggle.AirplaneModeControl;
import so.def.control.model.PanelComponent;
import so.def.control.slider.PanelController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FunctionEditorTest {
    @Rule
    public final Host host = new Host();

    @Before
    public void start() throws Exception {
        host.start();
    }

    <T extends CustomPanelBaseActivity> T edit(Class<T> editor, PanelComponent component) {
        // The component goes in as the "data" extra, and settle lets the editor's posted work
        // finish before the editor is read.
        T activity = Robolectric.buildActivity(editor, new Intent().putExtra("data", component)).setup().get();
        Host.settle();
        return activity;
    }

    /** Long-presses the grid's row, then drops it on the preview's slot. */
    static void dragTo(CustomPanelBaseActivity editor, int row, int slot) {
        GridView grid = editor.findViewById(R.id.gridView);
        View cell = grid.getChildAt(row);
        // Calling the grid's long-click listener directly takes the place of a long press.
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell, row, 0);
        View icon = cell.findViewById(R.id.appIconView);
        View target = editor.container.findViewById(slot);
        // Events go straight to dragListener in system order (ENTERED, DROP, ENDED), and the tip
        // after ENTERED must be the release prompt.
        editor.dragListener.onDrag(target, PanelEditorTest.drag(DragEvent.ACTION_DRAG_ENTERED));
        assertEquals("松手即可放入", editor.tipText.getText().toString());
        editor.dragListener.onDrag(target, PanelEditorTest.drag(DragEvent.ACTION_DROP));
        // ENDED reaches the dragged icon before the target, so the icon's own listener sees the
        // dropSucceeded flag that DROP set.
        icon.dispatchDragEvent(PanelEditorTest.drag(DragEvent.ACTION_DRAG_ENDED));
        editor.dragListener.onDrag(target, PanelEditorTest.drag(DragEvent.ACTION_DRAG_ENDED));
        Host.settle();
    }

    String saved() {
        // Reads "panel_config" from the same store, or "" when it is absent.
        return new com.litesuits.b.b.a_2(host.app, "acc-global-data").a("panel_config", "");
    }

    @Test
    public void aSwitchDroppedOnASlotReplacesItLiveAndSaved() {
        PanelComponent switches = host.app.panelConfigs.get(0).components.get(0);
        CustomSwitchActivity editor = edit(CustomSwitchActivity.class, switches);
        assertEquals(10, editor.adapter.getCount());
        // Row 5 dropped on switch2 lands at index 1 and the size stays 5, so a filled slot is
        // replaced, not shifted.
        dragTo(editor, 5, R.id.switch2);
        assertEquals("airplane-mode", switches.functions.get(1).panelId);
        assertEquals(5, switches.functions.size());
        assertEquals("拖放成功", ShadowToast.getTextOfLatestToast());
        // The tip ends on the replace hint, not on the success text that DROP set.
        assertEquals("拖到已有图标上即可替换", editor.tipText.getText().toString());
        assertTrue(editor.container.findViewById(R.id.switch2).getTag() instanceof AirplaneModeControl);
        // The new control is the slot's tag both in the editor's preview and in the live overlay
        // panel.
        PanelController live = host.app.getControlSlider().findPanel(host.app.panelConfigs.get(0));
        assertTrue(live.getRootView().findViewById(R.id.switch2).getTag() instanceof AirplaneModeControl);
        assertTrue(saved().contains("\"id\":\"airplane-mode\",\"title\":\"飞行模式\""));
        // An editor opened on a component from PanelComponent.fromId("switcher-5") finishes during
        // setup.
        assertTrue(edit(CustomSwitchActivity.class, PanelComponent.fromId("switcher-5")).isFinishing());
    }

    @Test
    public void installedAppsAreListedDroppedAndTheDefaultsRestored() {
        PackageManager pm = host.app.getPackageManager();
        install(pm, "com.example.notes", "Notes", 0);
        install(pm, "com.example.alarm", "Alarm", ApplicationInfo.FLAG_SYSTEM);
        install(pm, "com.example.camera", "Camera", ApplicationInfo.FLAG_DEBUGGABLE);
        PanelComponent starter = host.app.panelConfigs.get(0).components.get(5);
        // Index 4 is removed before index 3 so the second index still exists; 5 functions become
        // 3.
        starter.functions.remove(4);
        starter.functions.remove(3);
        CustomStarterActivity editor = edit(CustomStarterActivity.class, starter);
        assertFalse(editor.getProgressDialog().isShowing());
        GridView grid = editor.findViewById(R.id.gridView);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // A visible badge's text is appended straight after the app name, so "CameraT" is
            // Camera with badge T.
            TextView badge = cell.findViewById(R.id.appPropertiry);
            order.append(((TextView) cell.findViewById(R.id.appNameText)).getText())
                    .append(badge.getVisibility() == View.VISIBLE ? badge.getText() : "").append(' ');
        }
        // Expected order: the FLAG_DEBUGGABLE app first with badge T, Notes unbadged, then 控制中心,
        // and the FLAG_SYSTEM app last with badge S.
        assertEquals("CameraT Notes 控制中心 AlarmS ", order.toString());

        // Row 1 is Notes; start5 lies past the three remaining functions, so Notes is appended at
        // index 3 and the size becomes 4.
        dragTo(editor, 1, R.id.start5);
        assertEquals("past the end it appends", 4, starter.functions.size());
        assertEquals("com.example.notes", starter.functions.get(3).packageName);
        assertEquals("Notes", ((AppLaunchControl) starter.functions.get(3).action).label);
        // Row 0 is Camera; start1 holds index 0, which Camera replaces.
        dragTo(editor, 0, R.id.start1);
        assertEquals("com.example.camera", starter.functions.get(0).packageName);
        assertTrue(saved().contains("\"packageName\":\"com.example.camera\""));

        // The restore asks first; after its positive button, the component is fetched from
        // panelConfigs again instead of being read through starter.
        shadowOf(editor).clickMenuItem(R.id.menu_restore);
        PanelEditorTest.press(DialogInterface.BUTTON_POSITIVE);
        PanelComponent restored = host.app.panelConfigs.get(0).components.get(5);
        assertEquals("starter-5", restored.panelId);
        assertEquals(5, restored.functions.size());
        assertEquals("home", restored.functions.get(0).panelId);
        assertFalse(saved().contains("com.example.camera"));
    }

    static void install(PackageManager pm, String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // The package and a MAIN/LAUNCHER ResolveInfo are both registered so the app counts as
        // launchable; nonLocalizedLabel gives the label without any resources.
        shadowOf(pm).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }
}
