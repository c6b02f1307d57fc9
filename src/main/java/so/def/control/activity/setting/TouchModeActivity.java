/*
 * Touch mode settings for the control slider: the user picks the swipe direction (bottom, left or
 * right) and sees the touch area size, both kept in the app's shared TouchConfig. Picking an edge
 * unchecks the default box, sets the direction, syncs the three check boxes and calls
 * refreshState. refreshState updates the tip text and seek bar, then hides and shows the slider.
 * On destroy, the current area is reported to analytics under a key chosen by direction.
 */
package so.def.control.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.litesuits.control.R;

import so.def.control.activity.BaseActivity;
import so.def.control.helper.AnalyticsHelper;
import so.def.control.helper.TouchConfig;
import so.def.control.slider.ControlSlider;
import so.def.control.slider.SlideDirection;

/**
 * 触摸模式设置
 */
public class TouchModeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bottomLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView touchAreaTips;

    private TextView minAreaText;
    private SeekBar lightSeekBar;
    private TextView maxAreaText;
    private CheckBox bottomBox;
    private CheckBox leftBox;
    private CheckBox rightBox;
    /**
     * Unchecked by every edge click in onClick.
     */
    CheckBox defaultBox;

    // controller
    private ControlSlider slider;
    // model
    TouchConfig touchConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_mode);
        getActionBar().setDisplayHomeAsUpEnabled(true);// 添加返回标志

        // data
        touchConfig = app.touchConfig;
        slider = app.getControlSlider();

        // views
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        bottomBox = (CheckBox) findViewById(R.id.bottomBox);
        leftLayout = (LinearLayout) findViewById(R.id.LeftLayout);
        leftBox = (CheckBox) findViewById(R.id.leftBox);
        rightLayout = (LinearLayout) findViewById(R.id.rightLayout);
        rightBox = (CheckBox) findViewById(R.id.rightBox);

        bottomLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // settings
        touchAreaTips = (TextView) findViewById(R.id.touchAreaTips);
        minAreaText = (TextView) findViewById(R.id.minAreaText);
        lightSeekBar = (SeekBar) findViewById(R.id.lightSeekBar);
        maxAreaText = (TextView) findViewById(R.id.maxAreaText);
        defaultBox = (CheckBox) findViewById(R.id.defaultBox);

        minAreaText.setText("3dp");
        maxAreaText.setText("20dp");
        // The bar maps 3 to 20 dp onto progress 0 to 17: max is 20 - 3, and the area is shifted
        // down by 3. Example: an area of 8 dp sets progress 5.
        lightSeekBar.setMax(20 - 3);
        lightSeekBar.setProgress(touchConfig.getCurrentTouchArea() - 3);
        lightSeekBar.setOnSeekBarChangeListener(new TouchModeSeekListener(this));
        // Seek bar and default box changes go through listener objects that hold this activity.
        defaultBox.setOnCheckedChangeListener(new TouchModeCheckListener(this));

        updateBoxes();
        refreshState();
    }

    final void updateTips() {
        // Only the three directions shown set the tip; any other direction leaves the previous
        // text.
        if (touchConfig.direction == SlideDirection.Bottom2Top) {
            touchAreaTips.setText(getString(R.string.touch_area_bottom, "" + touchConfig.getCurrentTouchArea()));
        } else if (touchConfig.direction == SlideDirection.Left2Right) {
            touchAreaTips.setText(getString(R.string.touch_area_left, "" + touchConfig.getCurrentTouchArea()));
        } else if (touchConfig.direction == SlideDirection.Right2Left) {
            touchAreaTips.setText(getString(R.string.touch_area_right, "" + touchConfig.getCurrentTouchArea()));
        }
    }

    private void updateBoxes() {
        // All three boxes are cleared first, so at most one stays checked, or none for another
        // direction.
        bottomBox.setChecked(false);
        leftBox.setChecked(false);
        rightBox.setChecked(false);
        if (touchConfig.direction == SlideDirection.Bottom2Top) {
            bottomBox.setChecked(true);
        } else if (touchConfig.direction == SlideDirection.Left2Right) {
            leftBox.setChecked(true);
        } else if (touchConfig.direction == SlideDirection.Right2Left) {
            rightBox.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every edge tap vibrates and unchecks the default box before the direction changes.
        app.vibrate();
        defaultBox.setChecked(false);
        switch (v.getId()) {
            case R.id.bottomLayout:
                touchConfig.setDirection(SlideDirection.Bottom2Top);
                break;

            case R.id.LeftLayout:
                touchConfig.setDirection(SlideDirection.Left2Right);
                break;

            case R.id.rightLayout:
                touchConfig.setDirection(SlideDirection.Right2Left);
                break;

            default:
                break;
        }
        updateBoxes();
        refreshState();
    }

    final void refreshState() {
        updateTips();
        lightSeekBar.setProgress(touchConfig.getCurrentTouchArea() - 3);
        // The slider is hidden and shown again on every refresh, including the first one from
        // onCreate.
        app.getControlSlider().hideSlider();
        app.getControlSlider().showSlider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The area goes to count_t2m, count_l2r or count_r2l by direction; no report is sent for
        // any other direction.
        if (touchConfig.direction == SlideDirection.Bottom2Top) {
            AnalyticsHelper.reportArea("count_t2m", touchConfig.getCurrentTouchArea());
        } else if (touchConfig.direction == SlideDirection.Left2Right) {
            AnalyticsHelper.reportArea("count_l2r", touchConfig.getCurrentTouchArea());
        } else if (touchConfig.direction == SlideDirection.Right2Left) {
            AnalyticsHelper.reportArea("count_r2l", touchConfig.getCurrentTouchArea());
        }
    }
}
