/*
 * Drives CustomPanelActivity under Robolectric to check three things: the pager follows the panel
 * list; components dropped from the chooser or tapped in their slots change the panel model, the
 * live slider panel and the stored config together; and the status text can be edited. Each test
 * gets a fresh app from the Host rule and a freshly set-up editor. The helpers fake drop events,
 * press rows and buttons of whichever dialog showed last, find the page tagged with a panel, and
 * read the stored config back as JSON text. slot() goes through editor.currentPanel, so it works
 * only while the pager is on a panel page, not on the add page.
 */
package so.def.control.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.litesuits.control.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import so.def.control.Host;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelConfig;
import so.def.control.slider.PanelController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PanelEditorTest {
    @Rule
    public final Host host = new Host();
    /**
     * Built anew in start() after host.start(), so it reads the panels the host has just set up.
     */
    CustomPanelActivity editor;

    @Before
    public void start() throws Exception {
        host.start();
        editor = Robolectric.buildActivity(CustomPanelActivity.class).setup().get();
        // Runs before any test body, so the pager pages and slots that the helpers look up are
        // already in place.
        Host.settle();
    }

    /**
     * DragEvent has no public constructor, so one is made by reflection with only mAction set.
     * Coordinates, clip data and local state keep their default values.
     */
    static DragEvent drag(int action) {
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        return event;
    }

    void drop(View slot) {
        // Calls the adapter's listener directly instead of running a real drag. What lands is
        // whatever editor.selectedComponent holds, which choose() or the test sets beforehand.
        editor.pagerAdapter.dragListener.onDrag(slot, drag(DragEvent.ACTION_DROP));
    }

    /** Taps the row of the shown dialog's list. */
    static void pick(int row) {
        // Settles before reading the list, so its rows exist when getChildAt(row) is called.
        Host.settle();
        Host.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getChildAt(row));
    }

    /**
     * which is a DialogInterface.BUTTON_* constant. It acts on the most recent dialog, so call it
     * right after the step that opens the intended one.
     */
    static void press(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        Host.settle();
    }

    /** The editor page of the given panel. */
    View page(PanelConfig panel) {
        // Pages are matched by the identity of the PanelConfig tagged on their statusText, not by
        // pager position, because a ViewPager keeps only some pages as children. Returns null when
        // the panel's page is not a current child.
        for (int i = 0; i < editor.viewPager.getChildCount(); i++) {
            View statusText = editor.viewPager.getChildAt(i).findViewById(R.id.statusText);
            if (statusText != null && statusText.getTag() == panel) {
                return editor.viewPager.getChildAt(i);
            }
        }
        return null;
    }

    ViewGroup slot(int index) {
        // A slot holds its PanelComponent as its tag, or null when empty. In the default panel the
        // filled slots start at slot 2, so slot 4 holds component index 2.
        return (ViewGroup) ((ViewGroup) page(editor.currentPanel).findViewById(R.id.comLayout)).getChildAt(index);
    }

    String saved() {
        // The stored JSON is matched as plain text below, so the checks depend on exact key
        // spellings such as "components" and "status_text".
        return new com.litesuits.b.b.a_2(host.app, "acc-global-data").a("panel_config", "");
    }

    int liveChildren(PanelConfig panel) {
        // In every expected count, the live layout has one child more than the panel has
        // components: 1 for an empty panel, 8 once a panel has 7.
        return ((ViewGroup) host.app.getControlSlider().findPanel(panel).getRootView().findViewById(R.id.controlLayout)).getChildCount();
    }

    @Test
    public void pagesFollowThePanelsAndPanelsCanBeAddedAndRemoved() {
        // There is one page per panel plus a trailing add page, so two pages means the host starts
        // with one panel. The indicator has one child per page.
        assertEquals(2, editor.pagerAdapter.getCount());
        ViewGroup indicator = editor.findViewById(R.id.indicator);
        assertEquals(2, indicator.getChildCount());
        PanelConfig first = editor.currentPanel;
        // Position 1 is the add page. With no current panel, removal is hidden and adding
        // components is disabled.
        editor.viewPager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, editor.removeButton.getVisibility());
        assertFalse(editor.addComponentButton.isEnabled());
        assertNull(editor.currentPanel);

        // Adding moves the pager to the new empty panel, builds its live panel and stores it at
        // once, with id panel.1 beside the first panel's entry.
        editor.viewPager.findViewById(R.id.addPanel).performClick();
        Host.settle();
        assertEquals(2, editor.panels.size());
        assertEquals(3, indicator.getChildCount());
        PanelConfig added = editor.currentPanel;
        assertTrue(added.components.isEmpty());
        assertEquals(1, liveChildren(added));
        assertTrue(saved().contains("\"id\":\"panel.1\""));
        // Splitting on a key yields one piece more than the number of occurrences, so subtracting
        // one counts the stored panels: 2 here.
        assertEquals(2, saved().split("\"components\"").length - 1);
        assertEquals("面板添加成功", ShadowToast.getTextOfLatestToast());

        // An empty panel is removed without confirmation, and the pager falls back to the add
        // page.
        editor.removeButton.performClick();
        assertEquals("an empty panel goes at once", 1, editor.panels.size());
        assertNull(host.app.getControlSlider().findPanel(added));
        assertNull("the add page shows now", editor.currentPanel);
        assertEquals(View.INVISIBLE, editor.removeButton.getVisibility());
        assertFalse(editor.addComponentButton.isEnabled());
        editor.viewPager.setCurrentItem(0);
        assertEquals(first, editor.currentPanel);
        // A panel with components asks first. Confirming removal of the last panel puts one new
        // empty panel in its place, so the list never becomes empty and exactly one empty
        // components array is stored.
        editor.removeButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, editor.panels.size());
        assertTrue("the last one is replaced by an empty one", editor.panels.get(0).components.isEmpty());
        assertNotNull(host.app.getControlSlider().findPanel(editor.panels.get(0)));
        assertEquals(1, saved().split("\"components\":\\[\\]").length - 1);
    }

    /** Opens the chooser and long-presses its row; when the shake ends, the component is picked up. */
    View choose(int row) {
        // A long-press starts a shake animation whose end listener picks the component up. The
        // test fetches that listener from the animation's private mListener field and ends it by
        // hand instead of running the animation.
        editor.addComponentButton.performClick();
        View chooser = editor.findViewById(R.id.chooserLayout);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        Host.settle();
        ListView list = chooser.findViewById(R.id.listView);
        View view = list.getChildAt(row);
        list.getOnItemLongClickListener().onItemLongClick(list, view, row, 0);
        Animation shake = view.getAnimation();
        ((Animation.AnimationListener) ReflectionHelpers.getField(shake, "mListener")).onAnimationEnd(shake);
        return chooser;
    }

    @Test
    public void aComponentDraggedFromTheChooserLandsInTheSlot() {
        PanelConfig panel = editor.currentPanel;
        // Row 5 of the chooser is music-control. Once it is picked up, the chooser hides.
        View chooser = choose(5);
        assertEquals(View.GONE, chooser.getVisibility());
        assertEquals("music-control", editor.selectedComponent.panelId);

        // Slot 1 is empty, so the drop inserts ahead of every filled slot at index 0 and the panel
        // grows from six to seven components. The change is also stored, and a tips dialog titled
        // 设置成功 appears.
        drop(slot(1));
        assertEquals("music-control", panel.components.get(0).panelId);
        assertEquals(7, panel.components.size());
        assertEquals(editor.selectedComponent, slot(1).getTag());
        assertEquals(8, liveChildren(panel));
        assertTrue(saved().contains("music-control"));
        assertEquals("设置成功", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        android.app.Dialog tips = ShadowAlertDialog.getLatestDialog();
        tips.dismiss();
        // Filled slot 7 holds index 6, so this drop replaces that component in place, and the tips
        // dialog is not shown a second time.
        drop(slot(7));
        assertEquals("replaced in place", "music-control", panel.components.get(6).panelId);
        assertFalse("the tips show once", ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingAComponentRemovesOrCustomisesItAndTheStatusTextIsEdited() {
        PanelConfig panel = editor.currentPanel;
        // Slot 4 holds index 2 because the filled slots start at slot 2.
        PanelComponent brightness = panel.components.get(2);
        // Tapping a filled slot asks for removal. Confirming drops the component from the model,
        // the slot tag, the live panel and the store, leaving five components.
        slot(4).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(panel.components.contains(brightness));
        assertNull(slot(4).getTag());
        assertEquals(6, liveChildren(panel));
        assertFalse(saved().contains("brightness-seeker"));

        // Slot 2 opens the list dialog titled 组件设置. Row 1 starts CustomSwitchActivity for a result
        // with the component in the data extra, matched by uuid. Row 0 removes the component,
        // leaving four.
        slot(2).performClick();
        pick(1);
        Intent custom = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CustomSwitchActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals(panel.components.get(0).uuid, ((PanelComponent) custom.getSerializableExtra("data")).uuid);
        slot(2).performClick();
        assertEquals("组件设置", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        pick(0);
        assertEquals(4, panel.components.size());

        TextView status = page(panel).findViewById(R.id.statusText);
        // The status text opens an input dialog whose statusEdit field is read when the positive
        // button is pressed. The page, the model and the stored status_text all take the new
        // value.
        status.performClick();
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.statusEdit)).setText("我的面板");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("我的面板", status.getText().toString());
        assertEquals("我的面板", panel.statusText);
        assertTrue(saved().contains("\"status_text\":\"我的面板\""));
        PanelController live = host.app.getControlSlider().findPanel(panel);
        // refresh() is called before leftTips is read, so the live panel reflects the edited
        // config.
        live.refresh();
        assertEquals("我的面板", ((TextView) live.getRootView().findViewById(R.id.leftTips)).getText().toString());
    }

    @Test
    public void twoDropsOfOnePresetGetFunctionsOfTheirOwn() {
        // Row 2 is dropped into slots 1 and 2, and each drop must be its own component. Editing
        // the first one's functions in CustomSwitchActivity therefore changes only that one to
        // wifi, while the second component and the chooser's preset keep airplane-mode.
        choose(2);
        drop(slot(1));
        // The first drop's tips dialog is dismissed before choosing again.
        ShadowAlertDialog.getLatestDialog().dismiss();
        choose(2);
        drop(slot(2));
        PanelComponent second = (PanelComponent) slot(2).getTag();
        FunctionEditorTest.dragTo(Robolectric.buildActivity(CustomSwitchActivity.class,
                new Intent().putExtra("data", (PanelComponent) slot(1).getTag())).setup().get(), 0, R.id.switch1);
        assertEquals("wifi", ((PanelComponent) slot(1).getTag()).functions.get(0).panelId);
        assertEquals("airplane-mode", second.functions.get(0).panelId);
        choose(2);
        assertEquals("the chooser's preset", "airplane-mode", editor.selectedComponent.functions.get(0).panelId);
    }

    @Test
    public void aDropOnAnEmptySlotGoesAfterTheFilledSlotsBeforeIt() {
        PanelConfig panel = editor.currentPanel;
        // A copy, because panel.components is changed in place.
        List<PanelComponent> before = new java.util.ArrayList<>(panel.components);
        // The static removal is called directly, without the tap and confirmation dialog, to leave
        // slot 4 empty.
        CustomPanelActivity.removeComponent(editor, slot(4));
        editor.selectedComponent = PanelComponent.fromId("volume-seeker");
        // Empty slot 4 follows filled slots 2 and 3 at indexes 0 and 1. The new component
        // therefore goes to index 2, where the removed one was, and the size returns to what it
        // was.
        drop(slot(4));
        assertEquals(before.size(), panel.components.size());
        assertEquals(before.get(1), panel.components.get(1));
        assertEquals(editor.selectedComponent, panel.components.get(2));
        assertEquals(before.get(3), panel.components.get(3));
    }
}
