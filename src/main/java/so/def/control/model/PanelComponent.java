/*
 * Models one block of the panel by its id plus an optional list of functions. getLayoutRes and
 * createController map the same seven ids, compared case-insensitively, to a layout resource and
 * to the ControlPanel subclass that drives it. PanelController.rebuild calls both for each
 * component and keeps the result in controller. fromId builds preset instances with lowercase ids
 * and default functions. Adding an id means extending getLayoutRes and createController together,
 * because rebuild calls both and either one throws on an id it does not know.
 */
package so.def.control.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.litesuits.control.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import so.def.control.slider.BrightnessView;
import so.def.control.slider.ControlPanel;
import so.def.control.slider.MusicControlPanel;
import so.def.control.slider.PanelController;
import so.def.control.slider.QuickStartView;
import so.def.control.slider.StarControlPanel;
import so.def.control.slider.SwitchPanelController;
import so.def.control.slider.ToolbarController;
import so.def.control.slider.VolumeView;

/**
 * 面板的静态组件
 * 如：状态栏、快捷开关、亮度调节、音量调节、音乐控制
 */
public final class PanelComponent extends BasePanelModel {
    /**
     * Leaves functions null; Gson fills the fields from JSON after calling this constructor.
     */
    public PanelComponent() {
    }

    /**
     * The copy gets a functions list of its own (holding the same functions), its own random uuid
     * and no controller.
     */
    public PanelComponent(PanelComponent panelComponent) {
        super(panelComponent.panelId, panelComponent.panelTitle);
        // Throws NullPointerException when the source's functions is null, as it is for an
        // instance built with the no-argument constructor whose functions were never set.
        functions = new ArrayList<>(panelComponent.functions);
    }

    public PanelComponent(String id, String title) {
        super(id, title);
        // Gives components built in code an empty, non-null function list.
        functions = new ArrayList<>();
    }

    /**
     * Initialized per instance, so every constructor yields a new random value; Gson overwrites it
     * when the JSON carries a "uuid" key.
     */
    @SerializedName("uuid")
    public String uuid = UUID.randomUUID().toString();

    /**
     * May be null for a deserialized component whose JSON has no "functions" key.
     */
    @SerializedName("functions")
    public List<PanelFunction> functions;

    /**
     * Set by PanelController.rebuild from createController. Transient keeps it out of Gson, so it
     * is null after deserialization and after copying until the next rebuild.
     */
    @Expose
    public transient ControlPanel controller;

    /**
     * 如果是快捷开关面板，返回true；否则返回false
     */
    public boolean isSwitcher() {
        // 快捷开关-5
        return "switcher-5".equalsIgnoreCase(panelId);
    }

    /**
     * 如果是2/5快捷开启面板，返回true；否则返回false
     */
    public boolean isStarter() {
        // 快捷开关-2、快捷开关-5
        return "starter-2".equalsIgnoreCase(panelId)
                || "starter-5".equalsIgnoreCase(panelId);
    }

    /**
     * 返回当前控件真实绑定的布局
     */
    public int getLayoutRes() {
        // Checks run in order with equalsIgnoreCase, so "Volume-Seeker" selects the volume layout.
        // A null or unknown id falls to the last branch and throws.
        int resid;
        if ("switcher-5".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_switch;

        } else if ("brightness-seeker".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_seekbar_bright;

        } else if ("volume-seeker".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_seekbar_volume;

        } else if ("music-control".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_music_control;

        } else if ("starter-2".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_quick_start_2;

        } else if ("starter-5".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_quick_start_5;

        } else if ("toolbar".equalsIgnoreCase(panelId)) {
            resid = R.layout.view_panel_toolbar;

        } else {
            throw new RuntimeException("un-support component id : " + panelId);
        }
        return resid;
    }

    /**
     * Builds a new controller on every call, passing this component and the owning
     * PanelController. The ids and their order match getLayoutRes, so a component whose layout
     * resolved also gets a controller.
     */
    public ControlPanel createController(PanelController panelController) {
        ControlPanel controlPanel;

        if ("switcher-5".equalsIgnoreCase(panelId)) {
            controlPanel = new SwitchPanelController(this, panelController);

        } else if ("brightness-seeker".equalsIgnoreCase(panelId)) {
            controlPanel = new BrightnessView(this, panelController);

        } else if ("volume-seeker".equalsIgnoreCase(panelId)) {
            controlPanel = new VolumeView(this, panelController);

        } else if ("music-control".equalsIgnoreCase(panelId)) {
            controlPanel = new MusicControlPanel(this, panelController);

        } else if ("starter-2".equalsIgnoreCase(panelId)) {
            controlPanel = new QuickStartView(this,  panelController);

        } else if ("starter-5".equalsIgnoreCase(panelId)) {
            controlPanel = new StarControlPanel(this,  panelController);

        } else if ("toolbar".equalsIgnoreCase(panelId)) {
            controlPanel = new ToolbarController(this,  panelController);

        } else {
            throw new RuntimeException("un-support component id : " + panelId);
        }

        return controlPanel;
    }

    /**
     * Returns null for any id outside the seven known ones instead of throwing. The stored id is
     * the lowercase literal, so fromId("STARTER-2") yields panelId "starter-2" with flashlight and
     * scan functions.
     */
    public static PanelComponent fromId(String id) {
        PanelComponent pc = null;

        if ("switcher-5".equalsIgnoreCase(id)) {
            pc = new PanelComponent("switcher-5", "快捷开关 1组");
            // Replaces the empty list made by the constructor. No action is created here; each
            // PanelFunction needs initAction before its action is read.
            pc.functions = new ArrayList<>();
            pc.functions.add(new PanelFunction("wifi"));
            pc.functions.add(new PanelFunction("mobile-net"));
            pc.functions.add(new PanelFunction("bluetooth"));
            pc.functions.add(new PanelFunction("gps"));
            pc.functions.add(new PanelFunction("vibrate"));

        } else if ("brightness-seeker".equalsIgnoreCase(id)) {
            // Slider, music and toolbar presets keep the constructor's empty function list.
            pc = new PanelComponent("brightness-seeker", "亮度调节");

        } else if ("volume-seeker".equalsIgnoreCase(id)) {
            pc = new PanelComponent("volume-seeker", "声音调节");

        } else if ("music-control".equalsIgnoreCase(id)) {
            pc = new PanelComponent("music-control", "音乐控制");

        } else if ("starter-2".equalsIgnoreCase(id)) {
            pc = new PanelComponent("starter-2", "快捷开关-2");
            pc.functions = new ArrayList<>();
            pc.functions.add(new PanelFunction("flashlight"));
            pc.functions.add(new PanelFunction("scan"));

        } else if ("starter-5".equalsIgnoreCase(id)) {
            pc = new PanelComponent("starter-5", "快捷开关-5");
            pc.functions = new ArrayList<>();
            pc.functions.add(new PanelFunction("home"));
            pc.functions.add(new PanelFunction("alipay-scan"));
            pc.functions.add(new PanelFunction("voice-recorder"));
            pc.functions.add(new PanelFunction("alarm-clock"));
            pc.functions.add(new PanelFunction("camera"));

        } else if ("toolbar".equalsIgnoreCase(id)) {
            pc = new PanelComponent("toolbar", "状态栏");
        }

        return pc;
    }

    @Override
    public String toString() {
        return "Component{" +
                "functions=" + functions +
                ", uuid='" + uuid + '\'' +
                ", controller=" + controller +
                "} " + super.toString();
    }
}
