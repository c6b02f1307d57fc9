/*
 * Base for slider controls: subclasses give a title, an icon and execute, and perform runs execute
 * and then, if a slider is given and canPerform agrees, toggles its panel at once or after
 * getDelay milliseconds. The delayed case goes through a DelayedRunner posted on the panel view.
 */
package so.def.control.controls.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

import so.def.control.ControlApp;
import so.def.control.controls.ControlBase;
import so.def.control.slider.ControlSlider;

public abstract class ActionControl extends ControlBase {
    /**
     * Shared on/off flag that subclasses refresh in execute or isEnabled.
     */
    public boolean enabled;
    public Context context;

    public ActionControl() {
        context = ControlApp.getInstance();
    }

    public abstract String getTitle();

    /**
     * 获取当前是否开启。
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取要显示的注释。
     */
    public String getSummary() {
        return null;
    }

    /**
     * 获取对应的图标。
     */
    public abstract Drawable getIcon();

    /**
     * 执行动作，内部处理控件的逻辑。
     */
    public abstract void execute();

    /**
     * 执行后是否需要切换控制面板。
     */
    public boolean canPerform() {
        return true;
    }

    /**
     * 获取切换控制面板前的延迟，无延迟返回0，否则返回延迟的毫秒数。
     */
    public int getDelay() {
        return 0;
    }

    /**
     * 执行控件。执行完毕后，根据需要（可延迟）切换控制面板。
     *
     * @param slider 控制面板，可为null
     */
    public final void perform(ControlSlider slider) {
        execute();
        if (slider != null && canPerform()) {
            int postDelay = getDelay();
            // A delay of zero or below toggles the panel at once; for example, a getDelay of 200
            // posts the toggle 200 ms later.
            if (postDelay > 0) {
                slider.panelView.postDelayed(new DelayedRunner(this, slider), postDelay);
            } else {
                slider.togglePanel();
            }
        }
    }

    public static Drawable loadIcon(int res) {
        return ControlApp.getInstance().getResources().getDrawable(res);
    }


}
