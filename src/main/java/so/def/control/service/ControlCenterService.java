/*
 * Long-running service that holds the control slider and, depending on the user's notify setting,
 * stays in the foreground with an ongoing notification that opens HomeActivity. On creation it
 * either takes the slider straight from an already initialized ControlApp, or hands a
 * ServiceInitTask to the app's executor. That task, through InitCallback and InitFinishTask, later
 * sets controller, hides the slider and calls updateForeground on the main thread. Later starts
 * with the notify-switch action run updateForeground again so the notification follows the current
 * setting.
 */
package so.def.control.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;

import com.litesuits.a.a.a_2;
import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.activity.home.HomeActivity;
import so.def.control.slider.ControlSlider;

public class ControlCenterService extends Service {

    /**
     * Package-private so InitFinishTask can assign it after deferred init; it stays null until one
     * of the two init paths has run.
     */
    ControlSlider controller;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a_2.b("ControlCenterService", " -------------------------> onCreate");
        // When init is already done the slider is set up synchronously; otherwise the same three
        // steps run later on the main thread through ServiceInitTask, InitCallback and
        // InitFinishTask.
        if (ControlApp.getInstance().initialized) {
            a_2.b("ControlCenterService", "ControlApp( In Service ) -----------------> 已经初始化完成，初始化面板ing...");
            controller = ControlApp.getInstance().getControlSlider();
            controller.hideSlider();
            updateForeground();
        } else {
            a_2.b("ControlCenterService", "ControlApp( In Service )  -----------------> 正在初始化, 异步等待ing...");
            ControlApp.getInstance().execute(new ServiceInitTask(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ControlSlider slider = this.controller;
        // Removes the slider view from the window manager when the service ends. The slider is
        // null while app init is still pending.
        if (slider != null && slider.windowManager != null && slider.panelView != null) {
            slider.windowManager.removeView(slider.panelView);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            a_2.b("ControlCenterService", "----------------------> onStartCommand  " + startId + " : " + intent.getAction());
            // The action is compared ignoring case; any other action is only logged.
            if ("so.def.action.notify.switch".equalsIgnoreCase(intent.getAction())) {
                updateForeground();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and such a
        // restart may pass a null intent, which the check above skips.
        return START_STICKY;
    }


    /**
     * Called from onCreate, onStartCommand and InitFinishTask, all on the main thread. Repeated
     * calls are harmless: startForeground with the same id 1 replaces the notification, and
     * stopForeground(true) also removes it.
     */
    final void updateForeground() {
        if (ControlApp.getInstance().userConfig.notify) {
            final Notification.Builder builder = new Notification.Builder(this);
            builder.setOngoing(true);
            builder.setContentTitle(getString(R.string.notification_title));
            builder.setContentText(getString(R.string.notification_message));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            // From M on the large icon is given as an Icon resource; older releases need a decoded
            // Bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setLargeIcon(Icon.createWithResource(this, R.mipmap.ic_launcher));
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            }

            final Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, i, 0));
            // Notification.Builder.build() exists from JELLY_BEAN on; older releases use
            // getNotification().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startForeground(1, builder.build());
            } else {
                startForeground(1, builder.getNotification());
            }
        } else {
            stopForeground(true);
        }
    }
}
