/*
 * Lets the user pick which screen edge (bottom, left or right) starts touch control and how wide
 * its sensitive strip is, by editing the shared TouchSettings from AppContext. A click on an edge
 * row sets the direction, re-syncs the three check boxes and calls refreshAreaState. That method
 * updates the tip text and the seek bar, then has the touch controller apply the settings. Seek
 * bar progress is always the area size minus 3. When the screen closes, the final direction and
 * size are reported under a key for each direction.
 */
package so.def.control.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.litesuits.control.R;

import so.def.control.activity.BaseActivity;
import so.def.control.b.StatsReporter;
import so.def.control.b.TouchSettings;
import so.def.control.d.TouchController;
import so.def.control.d.TouchDirection;

public class TouchModeActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout bottomLayout;//下部区域
	private CheckBox bottomBox;
	private LinearLayout leftLayout;//左部区域
	private CheckBox leftBox;
	private LinearLayout rightLayout;//右部区域
	private CheckBox rightBox;
	private TextView touchAreaTips;
	private TextView minAreaText,maxAreaText;
	private SeekBar areaSeekBar;
	CheckBox defaultBox;
	private TouchController touchController;

    TouchSettings settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touch_mode);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// This holds a reference to the AppContext object, not a copy, so every edit made on this
		// screen changes that shared instance.
		settings = AppContext.touchSettings;
		touchController = AppContext.getTouchController();
		//获取各种控件
		bottomLayout = findViewById(R.id.bottomLayout);
		bottomBox = findViewById(R.id.bottomBox);
		leftLayout = findViewById(R.id.LeftLayout);
		leftBox = findViewById(R.id.leftBox);
		rightLayout = findViewById(R.id.rightLayout);
		rightBox = findViewById(R.id.rightBox);
		//注册监听
		bottomLayout.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		touchAreaTips = findViewById(R.id.touchAreaTips);
		minAreaText  = findViewById(R.id.minAreaText);
		areaSeekBar = findViewById(R.id.lightSeekBar);
		maxAreaText = findViewById(R.id.maxAreaText);
		defaultBox = findViewById(R.id.defaultBox);
		//滑块两端的提示信息,最小区域
		minAreaText.setText("3dp");
		maxAreaText.setText("20dp");
		// 可调最大为 20-3 = 17
		areaSeekBar.setMax(17);
		// The offset maps sizes 3 to 20 onto progress 0 to 17, so a size of 10 shows as 7. SeekBar
		// clamps anything outside that range.
		areaSeekBar.setProgress(settings.getAreaSize() - 3);
		areaSeekBar.setOnSeekBarChangeListener(new AreaSeekListener(this));
		defaultBox.setOnCheckedChangeListener(new DefaultCheckListener(this));
		// The boxes are synced before the refresh, and the refresh also applies the stored
		// settings once on open.
		syncDirectionChecks();
		refreshAreaState();
	}

	final void updateAreaTips() {
		// 显示灵敏区域
		if (settings.direction == TouchDirection.Bottom2Top) {
			touchAreaTips.setText(getString(R.string.touch_area_bottom, settings.getAreaSize() + ""));
		} else if (settings.direction == TouchDirection.Left2Right) {
			touchAreaTips.setText(getString(R.string.touch_area_left, settings.getAreaSize() + ""));
		} else if (settings.direction == TouchDirection.Right2Left) {
			touchAreaTips.setText(getString(R.string.touch_area_right, settings.getAreaSize() + ""));
		}
	}
	private void syncDirectionChecks() {
		// Clearing all three first leaves exactly one box checked, or none for an unmatched
		// direction.
		bottomBox.setChecked(false);
		leftBox.setChecked(false);
		rightBox.setChecked(false);
		if (settings.direction == TouchDirection.Bottom2Top) {
			bottomBox.setChecked(true);
		} else if (settings.direction == TouchDirection.Left2Right) {
			leftBox.setChecked(true);
		} else if (settings.direction == TouchDirection.Right2Left) {
			rightBox.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		// This runs before any setting changes, so it still sees the previous mode.
		AppContext.beforeTouchModeChange();
		// If the box was checked, this change fires DefaultCheckListener before the new direction
		// is set.
		defaultBox.setChecked(false);// 取消默认推荐
		// An unmatched id leaves the direction as it is, but the boxes and the area are still
		// refreshed below.
		switch (v.getId()) {
			case R.id.bottomLayout:
				settings.setDirection(TouchDirection.Bottom2Top);
				break;
			case R.id.LeftLayout:
                settings.setDirection(TouchDirection.Left2Right);
				break;
			case R.id.rightLayout:
                settings.setDirection(TouchDirection.Right2Left);
				break;
		}
		syncDirectionChecks();
		refreshAreaState();
	}

	final void refreshAreaState() {
		updateAreaTips();
		// The area size is read again here because settings may have changed it since onCreate.
		areaSeekBar.setProgress(settings.getAreaSize() - 3);// 刷新进度
		AppContext.getTouchController().applySettings();// 更新最新设置
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The report uses whatever direction is in place when the screen closes. An unmatched
		// direction sends nothing.
		if (settings.direction == TouchDirection.Bottom2Top) {
			StatsReporter.report("count_t2m", settings.getAreaSize());
		} else if (settings.direction == TouchDirection.Left2Right) {
			StatsReporter.report("count_l2r", settings.getAreaSize());
		} else if (settings.direction == TouchDirection.Right2Left) {
			StatsReporter.report("count_r2l", settings.getAreaSize());
		}
	}
}
