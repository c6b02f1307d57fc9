/*
 * Main settings screen. onCreate binds the rows, makes this activity every row's click listener,
 * shows the saved switch states from app.userConfig, starts the control service, runs an update
 * check and may ask for the floating-window permission. onResume refreshes the update row and the
 * touch-mode texts from shared app objects. onClick turns each row tap into a dialog, a new
 * screen, a web page or a toggle saved under "user-config" in app.cache. The Switch widgets get no
 * listener here; the row handlers set them.
 */
package so.def.control.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.activity.BaseActivity;
import so.def.control.activity.setting.CustomPanelActivity;
import so.def.control.activity.setting.TouchModeActivity;
import so.def.control.update.model.AppUpdateData;
import so.def.control.controls.AppSettings;
import so.def.control.helper.AnalyticsHelper;
import so.def.control.helper.CloseActivityClickListener;
import so.def.control.helper.PermissionGoSetListener;
import so.def.control.helper.PermissionHelper;
import so.def.control.service.ControlCenterService;
import so.def.control.slider.SlideDirection;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Visible only while app.updateChecker.updateInfo holds data; onResume decides this.
     */
    private View updateLayout;
    private Button updateButton;
    private TextView updateTitle;
    private TextView updateSubTitle;
    private View panelLayout;
    private View keepAliveLayout;
    private View shareLayout;
    private View vibrateLayout;
    private View iOSLayout;
    private View notifyLayout;
    private View toastLayout;
    private View homeToastLayout;
    private View homeLightLayout;
    private Switch vibrateSwitch;
    private Switch iOSSwitch;
    private Switch notifySwitch;
    private Switch toastSwitch;
    private Switch homeToastSwitch;
    private Switch homeLightSwitch;
    private View touchModeLayout;
    /**
     * touchModeTips and touchAreaTips are rewritten on each onResume, so a change made in
     * TouchModeActivity shows on return.
     */
    private TextView touchModeTips;
    private TextView touchAreaTips;
    private View customPanelLayout;
    private View adviseLayout;
    private View feedbackLayout;
    private View praiseLayout;
    /**
     * Typed as TextView because onCreate writes the version text into it.
     */
    private TextView aboutAppLayout;
    private View joinUsLayout;
    /**
     * Not assigned anywhere in this class; handleIntent only dismisses it when a non-null instance
     * is showing.
     */
    AlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate so app is set, and before the lookups below, which would
        // return null without the inflated layout.
        setContentView(R.layout.activity_home);
        updateLayout = findViewById(R.id.updateLayout);
        updateButton = (Button) findViewById(R.id.updateButton);
        updateTitle = (TextView) findViewById(R.id.updateTitle);
        updateSubTitle = (TextView) findViewById(R.id.updateSubTitle);
        panelLayout = findViewById(R.id.panelLayout);
        keepAliveLayout = findViewById(R.id.keepAliveLayout);
        shareLayout = findViewById(R.id.shareLayout);
        vibrateLayout = findViewById(R.id.vibrateLayout);
        iOSLayout = findViewById(R.id.iOSLayout);
        notifyLayout = findViewById(R.id.notifyLayout);
        toastLayout = findViewById(R.id.toastLayout);
        homeToastLayout = findViewById(R.id.homeToastLayout);
        homeLightLayout = findViewById(R.id.homeLightLayout);
        vibrateSwitch = (Switch) findViewById(R.id.vibrateSwitch);
        iOSSwitch = (Switch) findViewById(R.id.iOSSwitch);
        notifySwitch = (Switch) findViewById(R.id.notifySwitch);
        toastSwitch = (Switch) findViewById(R.id.toastSwitch);
        homeToastSwitch = (Switch) findViewById(R.id.homeToastSwitch);
        homeLightSwitch = (Switch) findViewById(R.id.homeLightSwitch);
        touchModeLayout = findViewById(R.id.touchModeLayout);
        touchModeTips = (TextView) findViewById(R.id.touchModeTips);
        touchAreaTips = (TextView) findViewById(R.id.touchAreaTips);
        customPanelLayout = findViewById(R.id.customPanelLayout);
        adviseLayout = findViewById(R.id.adviseLayout);
        feedbackLayout = findViewById(R.id.feedbackLayout);
        praiseLayout = findViewById(R.id.praiseLayout);
        aboutAppLayout = (TextView) findViewById(R.id.aboutAppLayout);
        joinUsLayout = findViewById(R.id.joinUsLayout);

        // Every row shares this activity as its listener; onClick tells the rows apart by view id.
        updateButton.setOnClickListener(this);
        panelLayout.setOnClickListener(this);
        keepAliveLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        iOSLayout.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        homeToastLayout.setOnClickListener(this);
        homeLightLayout.setOnClickListener(this);
        toastLayout.setOnClickListener(this);
        touchModeLayout.setOnClickListener(this);
        customPanelLayout.setOnClickListener(this);
        adviseLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        joinUsLayout.setOnClickListener(this);
        aboutAppLayout.setOnClickListener(this);

        // The switches start from app.userConfig, the same object that onClick later edits and
        // saves.
        vibrateSwitch.setChecked(app.userConfig.vibrate);
        iOSSwitch.setChecked(app.userConfig.ios);
        notifySwitch.setChecked(app.userConfig.notify);
        toastSwitch.setChecked(app.userConfig.toast);
        homeToastSwitch.setChecked(app.userConfig.homeToast);
        homeLightSwitch.setChecked(app.userConfig.homeLight);

        aboutAppLayout.setText(getString(R.string.setting_about, app.appVersion));

        // Runs the update check for the launching intent; onNewIntent repeats it for later
        // intents.
        handleIntent(getIntent());

        // The toast is reloaded only while that setting is on: the current mode's trigger is laid,
        // then it breathes.
        if (app.userConfig.toast) {
            app.getControlSlider().hideSlider();
            app.getControlSlider().startBreathing();
        }
        // Called on every onCreate; onActivityResult calls it again for request code 1.
        app.permissionHelper.startControlService();

        // ask for the floating window permission when it is missing
        // Prompts for the floating-window permission. API 19 and above ask PermissionHelper, while
        // older versions test a flag in applicationInfo. The dialog cannot be cancelled, so the
        // user must either open settings or quit.
        if (!com.litesuits.b.a.a_2.a(PermissionHelper.getMiuiVersion())
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !PermissionHelper.isOverlayGranted(activity)
                : (activity.getApplicationInfo().flags & 0x8000000) != 0x8000000)) {
            new AlertDialog.Builder(activity).setTitle(R.string.permission_float_title)
                    .setMessage(R.string.permission_float_message).setCancelable(false)
                    .setPositiveButton(R.string.permission_go_set, new PermissionGoSetListener(app.permissionHelper, activity))
                    .setNegativeButton(R.string.permission_quit_app, new CloseActivityClickListener(app.permissionHelper, activity))
                    .show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Both branches start the same check; the "need-update" extra only adds dismissing a
        // showing updateDialog first, so an old dialog is not left behind. A null intent takes the
        // else branch.
        if (intent != null && intent.getBooleanExtra("need-update", false)) {
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            app.updateChecker.checkUpdate(new UpdateCheckCallback(this));
        } else {
            app.updateChecker.checkUpdate(new UpdateCheckCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the update row appears once a check has stored
        // updateInfo.
        AppUpdateData updateData = app.updateChecker.updateInfo;
        if (updateData != null) {
            updateLayout.setVisibility(View.VISIBLE);
            // The format string gets newVersion and then apkSize, both as the strings in the
            // update record.
            updateTitle.setText(getString(R.string.app_update_title, updateData.newVersion, updateData.apkSize));
        } else {
            updateLayout.setVisibility(View.GONE);
        }

        // Only these three directions set the texts; any other direction leaves the views
        // unchanged. getCurrentTouchArea() + "" turns the area into a string for the format
        // argument.
        if (app.touchConfig.direction == SlideDirection.Bottom2Top) {
            touchModeTips.setText(R.string.mode_bottom_2_top);
            touchAreaTips.setText(getString(R.string.touch_area_bottom, app.touchConfig.getCurrentTouchArea() + ""));
        } else if (app.touchConfig.direction == SlideDirection.Left2Right) {
            touchModeTips.setText(R.string.mode_left_2_rihgt);
            touchAreaTips.setText(getString(R.string.touch_area_left, app.touchConfig.getCurrentTouchArea() + ""));
        } else if (app.touchConfig.direction == SlideDirection.Right2Left) {
            touchModeTips.setText(R.string.mode_right_2_left);
            touchAreaTips.setText(getString(R.string.touch_area_right, app.touchConfig.getCurrentTouchArea() + ""));
        }

    }


    @Override
    public void onClick(View v) {
        // Cases cover all seventeen ids registered in onCreate; any other id does nothing.
        switch (v.getId()) {
            case R.id.panelLayout:
                // Informational only: the positive button has a null listener, so it just closes
                // the dialog.
                buildAlertDialog(R.string.app_panel_title, R.string.app_panel_message)
                        .setPositiveButton(R.string.tips_im_sure, null)
                        .show();
                AnalyticsHelper.reportActivityEvent(activity, "setting_update_panel");
                break;
            case R.id.keepAliveLayout:
                // GuideClickListener receives this activity and runs only when the user confirms.
                buildAlertDialog(R.string.app_protect_title, R.string.app_protect_message)
                        .setPositiveButton(R.string.app_protect_sure, new GuideClickListener(this))
                        .show();
                AnalyticsHelper.reportActivityEvent(activity, "setting_alive_dialog");
                break;
            case R.id.customPanelLayout:

                // While locked, a dialog that only its button can close runs ShareClickListener,
                // and nothing here flips customPanelUnlocked; once unlocked, CustomPanelActivity
                // opens directly.
                if (!app.userConfig.customPanelUnlocked) {
                    buildAlertDialog(R.string.setting_share_dialog_title, R.string.setting_share_dialog_msg)
                            .setCancelable(false)
                            .setPositiveButton(R.string.tips_im_sure, new ShareClickListener(this))
                            .show();
                } else {
                    startActivity(new Intent(this, CustomPanelActivity.class));
                    AnalyticsHelper.reportActivityEvent(activity, "custom_panel_setting");
                }

                break;
            case R.id.touchModeLayout:
                startActivity(new Intent(activity, TouchModeActivity.class));
                AnalyticsHelper.reportActivityEvent(activity, "setting_touch_mode");
                break;
            case R.id.vibrateLayout: {
                // Toggle pattern shared with the iOS, toast, homeToast and homeLight rows: read
                // the saved flag, check the Switch with its inverse, write the inverse into
                // app.userConfig and save that same object under "user-config". Example: vibrate
                // true leaves the Switch unchecked and saves vibrate false.
                boolean settingState = app.userConfig.vibrate;
                vibrateSwitch.setChecked(!settingState);
                AppSettings conf = app.userConfig;
                conf.vibrate = !settingState;
                ControlApp.getInstance().cache.put("user-config", conf);
                AnalyticsHelper.reportActivityEvent(activity, "setting_vibrate");
            }
            break;
            case R.id.iOSLayout: {
                boolean settingState = app.userConfig.ios;
                iOSSwitch.setChecked(!settingState);
                AppSettings conf = app.userConfig;
                conf.ios = !settingState;
                ControlApp.getInstance().cache.put("user-config", conf);
                // The style change is pushed to the running control slider right after saving.
                app.getControlSlider().updateTheme();
                AnalyticsHelper.reportActivityEvent(activity, "setting_ios10_style");
            }
            break;
            case R.id.notifyLayout: {
                // Turning notify off asks first: the negative button labelled tips_im_sure only
                // closes the dialog, and the positive one hands the current true value to
                // ConfirmClickListener. Turning it on calls setNotifyEnabled(false) directly,
                // which stores true.
                final boolean settingState = app.userConfig.notify;
                if (settingState) {
                    buildAlertDialog(R.string.stop_foreground_title, R.string.stop_foreground_msg)
                            .setNegativeButton(R.string.tips_im_sure, null)
                            .setPositiveButton(R.string.stop_foreground_sure, new ConfirmClickListener(this, settingState))
                            .show();
                } else {
                    setNotifyEnabled(settingState);
                }
            }
            break;
            case R.id.toastLayout: {
                boolean settingState = app.userConfig.toast;
                // Only the flag is saved; nothing here touches the control slider, while onCreate
                // reads this flag to start it breathing.
                toastSwitch.setChecked(!settingState);
                AppSettings conf = app.userConfig;
                conf.toast = !settingState;
                ControlApp.getInstance().cache.put("user-config", conf);
                AnalyticsHelper.reportActivityEvent(activity, "setting_toast");
            }
            break;
            case R.id.homeToastLayout: {
                boolean settingState = app.userConfig.homeToast;
                homeToastSwitch.setChecked(!settingState);
                AppSettings conf = app.userConfig;
                conf.homeToast = !settingState;
                ControlApp.getInstance().cache.put("user-config", conf);
                AnalyticsHelper.reportActivityEvent(activity, "setting_home_toast");
            }
            break;
            case R.id.homeLightLayout: {
                boolean settingState = app.userConfig.homeLight;
                homeLightSwitch.setChecked(!settingState);
                AppSettings conf = app.userConfig;
                conf.homeLight = !settingState;
                ControlApp.getInstance().cache.put("user-config", conf);
                AnalyticsHelper.reportActivityEvent(activity, "setting_home_light");
            }
            break;
            case R.id.updateButton:
                // A manual check with a fresh UpdateCheckCallback, the same call handleIntent
                // makes.
                app.updateChecker.checkUpdate(new UpdateCheckCallback(this));
                AnalyticsHelper.reportActivityEvent(activity, "setting_update_app");
                break;

            case R.id.adviseLayout:
                // Both help pages open with the action bar; the join-us and about pages below open
                // without it.
                openUrl("https://site.example/h5/advise.html", true);
                AnalyticsHelper.reportActivityEvent(activity, "setting_advise");
                break;
            case R.id.feedbackLayout:
                openUrl("https://site.example/h5/feedback.html", true);
                AnalyticsHelper.reportActivityEvent(activity, "setting_feedback");
                break;
            case R.id.praiseLayout: {
                // open the app's page in the market
                try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the store page in its own task. If no app handles market:
                    // URIs, the exception is only printed and the praise event is still reported.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnalyticsHelper.reportActivityEvent(activity, "setting_praise");
            }
            break;
            case R.id.joinUsLayout:
                openUrl("https://site.example/h5/join-us.html", false);
                AnalyticsHelper.reportActivityEvent(activity, "setting_join_us");
                break;
            case R.id.aboutAppLayout:
                openUrl("https://site.example/h5/about.html", false);
                AnalyticsHelper.reportActivityEvent(activity, "setting_about");
                break;

            case R.id.shareLayout: {
                // ACTION_SEND with text/plain goes through a chooser, so the user picks the target
                // app each time; this row reports no analytics event.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.setting_share_message));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.setting_share_intent_title)));
            }
            break;
        }

    }


    /**
     * Takes the value from before the change and stores its inverse, so false checks the Switch
     * and saves notify true. It then sends the action "so.def.action.notify.switch" to
     * ControlCenterService, so the service is told of the switch.
     */
    final void setNotifyEnabled(boolean settingState) {
        notifySwitch.setChecked(!settingState);
        AppSettings conf = app.userConfig;
        conf.notify = !settingState;
        ControlApp.getInstance().cache.put("user-config", conf);

        Intent intent = new Intent(activity, ControlCenterService.class);
        intent.setAction("so.def.action.notify.switch");
        startService(intent);
        AnalyticsHelper.reportActivityEvent(activity, "setting_notify");
    }

    /**
     * A unique tag for a WeChat request of the given type.
     */
    static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, by calling startControlService again; other results are
        // ignored.
        if (requestCode == 1) {
            app.permissionHelper.startControlService();
        }
    }


}
