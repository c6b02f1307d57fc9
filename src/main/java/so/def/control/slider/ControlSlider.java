/*
 * Owns the floating control panel: a bottom window holding a sliding layout with a looping pager
 * of panels, plus a side strip window when the touch direction is not bottom-to-top. While idle,
 * the bottom window stays at minimizeHeight. hidePanelHeight grows it to full screen (-1) when a
 * touch starts or resetAndExpand runs, and restorePanelHeight shrinks it again when the panel
 * collapses. Touch listeners, PanelStateListener and the posted runnables share its
 * package-private fields. panels is shared with ControlPagerAdapter.
 */
package so.def.control.slider;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.view.LoopViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.litesuits.a.a.a_2;
import com.litesuits.control.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.f;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import so.def.control.ControlApp;
import so.def.control.model.PanelConfig;
import so.def.control.helper.AnalyticsHelper;
import so.def.control.helper.TouchConfig;

public final class ControlSlider{

	//=============================================================================================================
	//
	//	Variables
	//
	//=============================================================================================================

    View sliderLayout;
    /**
     * The side strip view. It is inflated by the first side-mode showSlider and removed by
     * hideSlider in bottom-to-top mode, and it is null until then.
     */
    View verticalView;

    private View dimmedLayout;

    // 更新信息
    View updateContainer;
    TextView updateTitle;
    private Button updateButton;
    public View panelView;
    public SlidingUpPanelLayout slidingPanel;

    private View breathView;
    /**
     * The height last passed to setPanelHeight, where -1 is WindowManager's MATCH_PARENT, meaning
     * the window fills the screen. togglePanel, hidePanelHeight and restorePanelHeight all compare
     * against it.
     */
    private int panelHeight = -1;
    /**
     * The strip height while idle: 5 dp at construction, the configured touch size in
     * bottom-to-top mode, or 0 in side mode.
     */
    private int minimizeHeight = -1;
    /**
     * The time of the last counted Home press, reset to 0 after a double press so that the next
     * press starts a new pair.
     */
    long lastClickTime = 0;

    List<PanelController> panels;
    private List<PanelConfig> panelConfigs;

    private LoopViewPager viewPager;                // 三方拓展 支持循环的 ViewPager
    private CircleIndicator indicator;              // 简单 底部index指示器
    private ControlPagerAdapter pagerAdapter; // 装载 UI面板 的 adapter

    public WindowManager windowManager;
    Context context;
    /**
     * True from the first EXPANDED state until the next COLLAPSED one, as PanelStateListener sets
     * it, which keeps refresh and resume reporting to once per opening.
     */
    boolean expandedOnce;
    ControlApp app;
    private TouchConfig touchConfig;

	//=============================================================================================================
	//
	//	New Construction
	//
	//=============================================================================================================

    public ControlSlider(Context context) {
        this.app = ControlApp.getInstance();
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchConfig = app.touchConfig;

        // 注意修改 const value !!
        this.minimizeHeight = (int) (5 * app.getScreenDensity());
        this.panelHeight = minimizeHeight;

        a_2.b("ControlSlider", "minimizeHeight --------------> " + minimizeHeight);
        //=============================================================================================================
        //
        //	New
        //
        // =============================================================================================================

        panelConfigs = app.panelConfigs;

        // 找到已经配置好的面板
        panels = new ArrayList<>();
        // The list is filled before the adapter is created below, because the adapter's count and
        // pages come from it.
        for (PanelConfig config : panelConfigs) {
            panels.add(new PanelController(config, this));
        }

        // 初始化面板控制
        if (panelView == null) {
            panelView = LayoutInflater.from(this.context).inflate(R.layout.window_container, null);
            slidingPanel = (SlidingUpPanelLayout) panelView.findViewById(R.id.slidingPanel);
            // slidingUpPanel
            slidingPanel.b(minimizeHeight);
            // sliderLayout
            sliderLayout = panelView.findViewById(R.id.sliderLayout);
            // sliderDimmedLayout
            dimmedLayout = panelView.findViewById(R.id.dimmedLayout);

            // Key events reach this view only while its window is focusable, and setPanelHeight
            // allows that only at heights other than minimizeHeight.
            panelView.setOnKeyListener(new PanelKeyListener(this));
            this.slidingPanel.a(Gravity.BOTTOM);
            this.slidingPanel.b = 0.01f;
            this.slidingPanel.d = true;
            this.slidingPanel.requestLayout();

            PanelStateListener stateListener = new PanelStateListener(this);
            synchronized (this.slidingPanel.c) {
                this.slidingPanel.c.add(stateListener);
            }
            sliderLayout.setOnTouchListener(new SliderTouchListener(this));
            dimmedLayout.setOnClickListener(new DimmedClickListener(this));

            viewPager = (LoopViewPager) panelView.findViewById(R.id.viewpager);
            indicator = (CircleIndicator) panelView.findViewById(R.id.indicator);

            pagerAdapter = new ControlPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            indicator.a(viewPager);
            pagerAdapter.registerDataSetObserver(indicator.a);

            int margin = app.getResources().getDimensionPixelSize(R.dimen.viewpager_margin);
            viewPager.setPageMargin(margin);
            viewPager.setOffscreenPageLimit(2);
            viewPager.e = true;

            updateContainer = panelView.findViewById(R.id.updateContainer);
            updateTitle = (TextView) panelView.findViewById(R.id.updateTitle);
            updateButton = (Button) panelView.findViewById(R.id.updateButton);

            updateButton.setOnClickListener(new UpdateClickListener(this));
            app.homeWatcher.addListener(new ControlEventListener(this));
        }
        // Runs last because it needs the indicator set above and every controller in panels.
        updateTheme();
    }

	//=============================================================================================================
	//
	//	Actions
	//
	//=============================================================================================================

	public final void hideSlider(){
        // Hides the surface of the mode that is not in use, then lets showSlider show the one that
        // is. In bottom-to-top mode the side strip is removed. Otherwise the bottom window shrinks
        // to 0 height before the side strip is shown.
        if (touchConfig.isBottomToTop()) {
            if (verticalView != null && verticalView.getParent() != null) {
                windowManager.removeView(verticalView);
            }
        } else {
            minimizeHeight = 0;
            a_2.b("ControlSlider", "minimizeHeight --------------> " + 0);
            setPanelHeight(minimizeHeight);
        }
        showSlider();
	}

	public final void showSlider() {
		if (touchConfig.isBottomToTop()) {
			// The strip height follows the configured touch size, so a touch size of 30 px gives a
			// non-focusable bottom window 30 px tall.
			minimizeHeight = touchConfig.getTouchSize();
            a_2.b("ControlSlider", "minimizeHeight --------------> reset" + minimizeHeight);
			setPanelHeight(minimizeHeight);
		}
		else {
			SlideDirection direction = touchConfig.direction;

            if (verticalView == null) {
                verticalView = LayoutInflater.from(context).inflate(R.layout.window_vertical, null);

                breathView = verticalView.findViewById(R.id.verticalBreathView);
                verticalView.setOnTouchListener(new VerticalTouchListener(this));

            }

            int type ;
            // Uses TYPE_TOAST for API 19 through 23, and TYPE_PHONE below 19 and from 24 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            int width = touchConfig.getTouchSize();
            // The height is the screen height plus 2 minus the status and action bars: for
            // example, 1920 + 2 - 72 - 144 = 1706 px, anchored at the bottom edge.
            int height = app.appInfo.context.getResources().getDisplayMetrics().heightPixels + 2 - app.appInfo.statusBarHeight - app.appInfo.actionBarHeight;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    width, height, type,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);

            // Left2Right puts the strip on the left edge, and every other direction puts it on the
            // right.
            params.gravity = direction == SlideDirection.Left2Right ? Gravity.LEFT : Gravity.RIGHT;
            params.gravity |= Gravity.BOTTOM;

            // The window is added the first time and only updated afterwards, since WindowManager
            // throws when asked to add an already attached view.
            if (verticalView.getParent() == null) {
                windowManager.addView(verticalView, params);
            } else {
                windowManager.updateViewLayout(verticalView, params);
            }
        }
	}

	/**
	 * Resizes the bottom window to the given height, adding it on first use, and records the value
	 * in panelHeight. Only the strip height makes the window non-focusable and pushes the height
	 * into the sliding layout and the slider's top padding. A full-size call (-1) leaves those
	 * unchanged and keeps the window focusable, so Back reaches PanelKeyListener.
	 */
	private void setPanelHeight(int height) {
        int type;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        int flag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // This compares with the current minimizeHeight, so passing -1 or an older strip height
        // skips the block.
        if (height == minimizeHeight){
            flag = flag | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            slidingPanel.b(height);
            sliderLayout.setPadding(0,height,0,0);
            a_2.b("ControlSlider", "slidingUpPanelLayout ----------> setPanelHeight: " + height);
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, type, flag, PixelFormat.TRANSPARENT);
        params.gravity = Gravity.BOTTOM;

        if (panelView.getParent() == null) {
            windowManager.addView(panelView, params);
            a_2.b("ControlSlider", "WindowManager ----------> added height: " + height + " v:" +panelView);

        } else {
            windowManager.updateViewLayout(panelView, params);
            a_2.b("ControlSlider", "WindowManager ----------> updated height: " + height + " v:" + panelView);
        }
        panelHeight = height;
	}

    /**
     * Any exception is printed and reported but not rethrown, so callers carry on.
     */
    final void stopAnimations(){
        try {
            sliderLayout.clearAnimation();
            for (PanelController panel : panels) {
                panel.clearAnimations();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
    }

	//=============================================================================================================
	//
	//	Public Methods
	//
	//=============================================================================================================

    public final boolean resetAndExpand() {
        // Runs only when the window is not already full size. It enlarges the window, stops
        // animations, and posts ExpandPanelRunnable 200 ms later on the sliding layout. It returns
        // false and does nothing when panelHeight is already -1.
        if (hidePanelHeight()) {
            stopAnimations();
            slidingPanel.postDelayed(new ExpandPanelRunnable(this), 200);
            return true;
        }
        return false;
    }

    /**
     * return: 操作是否有效
     */
    public final boolean togglePanel() {
        // Returns true when it acted: an open panel is given COLLAPSED, and a collapsed panel in a
        // full-size window shrinks back to the strip. When the panel is collapsed and already at
        // strip size it returns false, and ControlEventListener relies on that to count Home
        // double presses.
        if (!isPanelCollapsed()) {
            slidingPanel.a(f.COLLAPSED);
            return true;
        } else if (panelHeight == -1) {
            restorePanelHeight();
            return true;
        }
        return false;
    }


    /**
     * Enlarges the window to full screen unless it already is, and returns whether anything
     * changed.
     */
    final boolean hidePanelHeight() {
        if (panelHeight != -1) {
            setPanelHeight(-1);
            return true;
        }
        return false;
    }

    /**
     * Shrinks the window back to minimizeHeight unless it is already there, and returns whether
     * anything changed.
     */
    final boolean restorePanelHeight() {
        if (panelHeight != minimizeHeight) {
            setPanelHeight(minimizeHeight);
            return true;
        }
        return false;
    }

    final boolean isPanelCollapsed() {
        if (a_2.a) {
            a_2.b("ControlSlider", "is panel collapsed --------> " + slidingPanel.a);
        }
        return slidingPanel.a == f.COLLAPSED;
    }

    public final void startBreathing() {
        View target ;
        // Bottom2Top animates the bottom strip. Other directions use breathView, which exists only
        // after showSlider has inflated the side strip.
        if (touchConfig.direction == SlideDirection.Bottom2Top) {
            target = sliderLayout;
        } else {
            target = breathView;
        }
        // Alpha goes from 0.7 to 0 over 1500 ms and reverses on each of 4 repeats, giving five
        // runs and 7.5 s in all.
        Animation animation = new AlphaAnimation(0.7f, 0);
        animation.setRepeatCount(4);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1500);
        animation.setAnimationListener(new BreathingAnimationListener(this, target));
        target.startAnimation(animation);
    }

    public final void updateTheme() {
        // 设置指示器颜色
        if (app.userConfig.darkTheme) {
            indicator.b(R.drawable.white_radius);
            indicator.a(R.drawable.white_radius);
        } else {
            indicator.b(R.drawable.black_radius);
            indicator.a(R.drawable.black_radius);
        }
        //设置面板颜色
        for (PanelController panel : panels) {
            panel.applyTheme();
        }
    }

    public final void removeItem(PanelConfig config) {
        for (PanelController panel : panels) {
            // Matching is by reference, not equals, and only the first match is removed.
            if (panel.panel == config) {
                panels.remove(panel);
                pagerAdapter.notifyDataSetChanged();
                // Leaving the loop right after the remove avoids the
                // ConcurrentModificationException the for-each iterator would throw on its next
                // step.
                break;
            }
        }
    }

    public final void addItem(PanelConfig config) {
        PanelController panel = new PanelController(config, this);
        panels.add(panel);
        pagerAdapter.notifyDataSetChanged();
        panel.applyTheme();
    }

    /**
     * Matches the controller's config by reference and returns null when no controller holds it.
     */
    public final PanelController findPanel(PanelConfig config) {
        for (PanelController panel : panels) {
            if (panel.panel == config) {
                return panel;
            }
        }
        return null;
    }
}
