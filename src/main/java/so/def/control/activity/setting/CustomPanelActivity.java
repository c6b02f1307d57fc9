/*
 * Panel editor screen. A pager shows the PanelConfig entries from the app's shared panelConfigs
 * list, with an indicator and buttons to remove the current panel or open an add-component
 * chooser. onPageChanged keeps currentPanel in step with the selected page; a position equal to
 * the panel count has no panel, and removal and adding are disabled there. Changes edit the
 * PanelConfig list in place, update the matching live panel in the control slider, and save the
 * whole list through the app.
 */
package so.def.control.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.LiteViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.litesuits.control.R;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import so.def.control.activity.BaseActivity;
import so.def.control.model.PanelComponent;
import so.def.control.model.PanelConfig;

/**
 * 控制面板配置
 */
public class CustomPanelActivity extends BaseActivity implements View.OnClickListener, ItemDropListener {

    /**
     * Made INVISIBLE, which keeps its space, on the position that has no panel.
     */
    View removeButton;
    /**
     * The app's own panelConfigs list held by reference, so removing or adding here changes what
     * the app holds and saves.
     */
    List<PanelConfig> panels;
    /**
     * The panel of the selected page, or null on the position past the last panel, where the
     * remove button is invisible and the add button disabled.
     */
    PanelConfig currentPanel;
    LiteViewPager viewPager;

    private CircleIndicator indicator;
    PanelPagerAdapter pagerAdapter;

    private ChooserPanel addComponentPopup;
    PanelComponent selectedComponent;
    Button addComponentButton;
    private Button changeBackgroundButton;

    boolean firstRun = true;

    /**
     * Returns a builder only; the caller adds buttons and calls show.
     */
    static AlertDialog.Builder tipsDialog(CustomPanelActivity activity, String message) {
        return activity.buildAlertDialog(message, null);
    }

    /**
     * Clears the slot view and drops its PanelComponent tag from the current panel's list. It then
     * mirrors the removal on the live panel and saves. The view must be a ViewGroup, or the cast
     * throws.
     */
    static void removeComponent(CustomPanelActivity activity, View view) {
        ((ViewGroup) view).removeAllViews();
        PanelComponent component = (PanelComponent) view.getTag();
        if (component != null) {
            activity.currentPanel.components.remove(component);
        }
        view.setTag(null);
        activity.app.getControlSlider().findPanel(activity.currentPanel).removeComponent(component);
        activity.app.savePanelConfigs(activity.panels);
        activity.app.showToast(R.string.tips_opreate_success);
    }

    static AlertDialog.Builder noticeDialog(CustomPanelActivity activity, String message) {
        return activity.buildAlertDialog(message, null);
    }

    static AlertDialog.Builder promptDialog(CustomPanelActivity activity, String message) {
        return activity.buildAlertDialog(message, null);
    }

    /**
     * Only the live panel view is rebuilt here before the full panel list is saved.
     */
    static void rebuildCurrentPanel(CustomPanelActivity activity) {
        activity.app.getControlSlider().findPanel(activity.currentPanel).rebuild();
        activity.app.savePanelConfigs(activity.panels);
    }

    // 始终返回 false
    static boolean disableFirstRun(CustomPanelActivity activity) {
        activity.firstRun = false;
        return false;
    }

    static AlertDialog.Builder successDialog(CustomPanelActivity activity) {
        return activity.buildAlertDialog(R.string.custom_success, R.string.custom_click_tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_panel);
        // getActionBar returns null on a theme without an action bar, so this layout's theme must
        // provide one.
        getActionBar().hide();// 隐藏标题栏

        // 视图
        removeButton = findViewById(R.id.removePager);
        changeBackgroundButton = (Button) findViewById(R.id.changeBackground);
        addComponentButton = (Button) findViewById(R.id.addComponent);
        viewPager = (LiteViewPager) findViewById(R.id.viewpager);

        indicator = (CircleIndicator) findViewById(R.id.indicator);

        // 事件
        removeButton.setOnClickListener(this);
        changeBackgroundButton.setOnClickListener(this);
        addComponentButton.setOnClickListener(this);

        int pageMargin = app.getResources().getDimensionPixelSize(R.dimen.viewpager_margin);
        viewPager.setPageMargin(pageMargin);
        viewPager.setOffscreenPageLimit(3);

        panels = app.panelConfigs;
        // Selects the first panel to match the pager's starting position 0; panels must not be
        // empty here, or get(0) throws.
        currentPanel = panels.get(0);

        // setup pager
        pagerAdapter = new PanelPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        indicator.a(viewPager);
        pagerAdapter.registerDataSetObserver(indicator.a);// 注册adapter监听

        // page监听
        viewPager.addOnPageChangeListener(new PanelPageListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.removePager:
                // When the check on the panel's components passes, the panel is removed at once;
                // otherwise the user confirms first, and DialogCloseListener handles the positive
                // button.
                if (com.litesuits.b.a.a_2.a(currentPanel.components)) {
                    removeCurrentPanel();
                } else {
                    buildAlertDialog(R.string.panel_remove,
                            R.string.panel_remove_tips)
                            .setNegativeButton(R.string.tips_cancel, null)
                            .setPositiveButton(R.string.tips_sure, new DialogCloseListener(this))
                            .show();
                }
                break;

            case R.id.addComponent:
                // The chooser is built on first use and reused after that; later taps only make
                // its container visible again.
                if (addComponentPopup == null) {
                    addComponentPopup = new ChooserPanel(activity, this);
                }
                addComponentPopup.container.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Removes the panel from the list and from the control slider. If that was the last one, a
     * fresh PanelConfig takes its place in both, so panels is never empty and currentPanel stays
     * usable. The pager is refreshed and the list saved only after that.
     */
    final void removeCurrentPanel() {
        panels.remove(currentPanel);
        app.getControlSlider().removeItem(currentPanel);
        if (panels.size() == 0) {
            currentPanel = new PanelConfig();
            panels.add(currentPanel);
            app.getControlSlider().addItem(currentPanel);
        }
        pagerAdapter.notifyDataSetChanged();
        // The pager keeps its position, so no page-selected event tells the editor.
        onPageChanged(this, viewPager.getCurrentItem());
        app.savePanelConfigs(panels);
        app.showToast(R.string.panel_remove_success);
    }

    @Override
    public final void onItemDropped(PanelComponent component) {
        this.selectedComponent = component;
        com.litesuits.a.a.a_2.b(logTag, "onDraged selectedComponent: " + this.selectedComponent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 refreshes the pages; the result code and data are not read, so a
        // cancelled result also causes a refresh.
        if (requestCode == 1) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        boolean consumed = false;
        // Back first closes an open chooser; the activity handles Back itself only when no chooser
        // is visible.
        if (addComponentPopup != null && addComponentPopup.container.getVisibility() == View.VISIBLE) {
            addComponentPopup.hide();
            consumed = true;
        }
        if (!consumed) {
            super.onBackPressed();
        }
    }

    // position 等于面板数时没有对应的面板
    static void onPageChanged(CustomPanelActivity activity, int position) {
        // Example: with 3 panels, positions 0 to 2 select panels.get(position), and position 3
        // sets currentPanel to null.
        if (position == activity.panels.size()) {
            activity.removeButton.setVisibility(View.INVISIBLE);
            activity.addComponentButton.setEnabled(false);
            activity.currentPanel = null;
        } else {
            activity.removeButton.setVisibility(View.VISIBLE);
            activity.addComponentButton.setEnabled(true);
            activity.currentPanel = activity.panels.get(position);
        }
    }
}
