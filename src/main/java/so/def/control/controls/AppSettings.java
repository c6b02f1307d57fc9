/*
 * Plain public flags read and written as one whole object; vibrate, notify and toast start true,
 * and every other flag stays false until it is turned on.
 */
package so.def.control.controls;

/**
 * 用户设置，整体保存在 "user-config" 下。
 */
public final class AppSettings extends ControlBase {
    /**
     * 点击面板时震动
     */
    public boolean vibrate = true;
    /**
     * iOS 风格面板
     */
    public boolean ios;
    /**
     * 常驻通知栏
     */
    public boolean notify = true;
    /**
     * 打开设置页时提示触发区域
     */
    public boolean toast = true;
    /**
     * 双击 Home 键打开面板
     */
    public boolean homeToast;
    /**
     * 长按 Home 键（助手）开关手电筒
     */
    public boolean homeLight;
    public boolean darkTheme;
    public boolean customPanelUnlocked;
}
