/*
 * Template for controls that open an activity by intent. execute builds the intent from getAction
 * and getData and starts it as a new task, then calls afterLaunch only if the start did not throw.
 */
package so.def.control.controls.launch;

import android.content.Intent;
import android.net.Uri;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.controls.action.ActionControl;
import so.def.control.helper.AnalyticsHelper;

/**
 * 使用Intent启动一个Activity。
 */
public abstract class ActivityIntentControl extends ActionControl {
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final void execute() {
        try {
            Intent intent = new Intent(getAction());
            intent.setData(getData());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            afterLaunch();
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            // A subclass returning 0 or less from getErrorResId gets no toast, but the exception
            // is still printed and reported.
            if(getErrorResId() > 0){
                ControlApp.getInstance().showToast(getErrorResId());
            }
        }
    }

    public abstract String getAction();

    public abstract Uri getData();

    public abstract void afterLaunch();

    public int getErrorResId(){
        return R.string.exc_unsupport_quickstart;
    }
}
