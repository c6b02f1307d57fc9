/*
 * Models one action entry by id, with an optional package name used for app launches. initAction
 * turns the id into an ActionControl subclass on first call, so callers must run it before reading
 * action. defaultFunctions supplies ten entries whose actions are still unset. Gson serializes the
 * package name alongside id and title, while action exists in memory only.
 */
package so.def.control.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import so.def.control.controls.action.ActionControl;
import so.def.control.controls.launch.AlarmClockControl;
import so.def.control.controls.launch.AlipayScanControl;
import so.def.control.controls.launch.AppLaunchControl;
import so.def.control.controls.launch.CameraControl;
import so.def.control.controls.launch.ControlCenterControl;
import so.def.control.controls.launch.FlashlightControl;
import so.def.control.controls.launch.QrScanControl;
import so.def.control.controls.launch.SoundRecorderControl;
import so.def.control.controls.toggle.AirplaneModeControl;
import so.def.control.controls.toggle.BatterySaverControl;
import so.def.control.controls.toggle.BluetoothControl;
import so.def.control.controls.toggle.DoNotDisturbControl;
import so.def.control.controls.toggle.GpsControl;
import so.def.control.controls.toggle.MobileDataControl;
import so.def.control.controls.toggle.RotationLockControl;
import so.def.control.controls.toggle.SystemSettingsControl;
import so.def.control.controls.toggle.VibrateControl;
import so.def.control.controls.toggle.WifiControl;

/**
 * 功能模型，表示一个可执行的动作
 */
public final class PanelFunction extends BasePanelModel {
    /**
     * Leaves id, title and packageName null until they are filled from JSON.
     */
    public PanelFunction() {
    }

    /**
     * Sets only the id; title and packageName stay null.
     */
    public PanelFunction(String id) {
        super(id);
    }

    /**
     * Read only for the "app" id, where initAction passes it together with the title to
     * AppLaunchControl.
     */
    @SerializedName("packageName")
    public String packageName;

    /**
     * Transient, so Gson neither writes nor reads it; a deserialized function has a null action
     * until initAction runs.
     */
    @Expose
    public transient ActionControl action;

    /**
     * Creates the action once. When action is already set the call does nothing, so repeated calls
     * keep the same instance, and later changes to packageName or title do not reach an existing
     * AppLaunchControl. Ids compare case-insensitively; a null or unknown id throws
     * RuntimeException and leaves action null.
     */
    public void initAction() {
        if (action == null) {
            if ("flashlight".equalsIgnoreCase(panelId)) {
                action = new FlashlightControl();

            } else if ("scan".equalsIgnoreCase(panelId)) {
                action = new QrScanControl();

            } else if ("home".equalsIgnoreCase(panelId)) {
                action = new ControlCenterControl();

            } else if ("alipay-scan".equalsIgnoreCase(panelId)) {
                action = new AlipayScanControl();

            } else if ("voice-recorder".equalsIgnoreCase(panelId)) {
                action = new SoundRecorderControl();

            } else if ("alarm-clock".equalsIgnoreCase(panelId)) {
                action = new AlarmClockControl();

            } else if ("camera".equalsIgnoreCase(panelId)) {
                action = new CameraControl();

            } else if ("app".equalsIgnoreCase(panelId)) {
                // packageName and panelTitle are read at this moment, so both must be set before
                // the first call.
                action = new AppLaunchControl(packageName, panelTitle);

            } else if ("wifi".equalsIgnoreCase(panelId)) {
                action = new WifiControl();

            } else if ("mobile-net".equalsIgnoreCase(panelId)) {
                action = new MobileDataControl();

            } else if ("bluetooth".equalsIgnoreCase(panelId)) {
                action = new BluetoothControl();

            } else if ("gps".equalsIgnoreCase(panelId)) {
                action = new GpsControl();

            } else if ("vibrate".equalsIgnoreCase(panelId)) {
                action = new VibrateControl();

            } else if ("airplane-mode".equalsIgnoreCase(panelId)) {
                action = new AirplaneModeControl();

            } else if ("portrait-mode".equalsIgnoreCase(panelId)) {
                action = new RotationLockControl();

            } else if ("no-disturb-mode".equalsIgnoreCase(panelId)) {
                action = new DoNotDisturbControl();

            } else if ("power-save-mode".equalsIgnoreCase(panelId)) {
                action = new BatterySaverControl();

            } else if ("system-setting".equalsIgnoreCase(panelId)) {
                action = new SystemSettingsControl();
            } else {
                throw new RuntimeException("un-support function id : " + panelId);
            }
        }
    }

    /**
     * Returns a new list on each call, so callers may change it freely. In initAction all ten ids
     * map to classes from the toggle package, and none of the entries has its action created yet.
     */
    public static ArrayList<PanelFunction> defaultFunctions() {
        ArrayList<PanelFunction> functions = new ArrayList<>();
        // The first five match the switcher-5 preset in PanelComponent.fromId, in the same order.
        functions.add(new PanelFunction("wifi"));
        functions.add(new PanelFunction("mobile-net"));
        functions.add(new PanelFunction("bluetooth"));
        functions.add(new PanelFunction("gps"));
        functions.add(new PanelFunction("vibrate"));
        functions.add(new PanelFunction("airplane-mode"));
        functions.add(new PanelFunction("portrait-mode"));
        functions.add(new PanelFunction("no-disturb-mode"));
        functions.add(new PanelFunction("power-save-mode"));
        functions.add(new PanelFunction("system-setting"));

        return functions;
    }

    @Override
    public String toString() {
        return "Function{" +
                "packageName='" + packageName + '\'' +
                ", baseAction=" + action +
                "} " + super.toString();
    }
}
