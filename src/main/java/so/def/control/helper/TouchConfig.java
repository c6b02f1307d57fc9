/*
 * Holds the slide direction and the touch-area sizes for the control slider. They are loaded from
 * the "panel_data" store on construction and written back when they change. Two area values are
 * kept, and the current direction decides which one getTouchSize, getCurrentTouchArea and
 * setTouchArea use.
 */
package so.def.control.helper;

import so.def.control.ControlApp;
import so.def.control.slider.SlideDirection;

public final class TouchConfig {
    private ControlApp app;
    public SlideDirection direction = SlideDirection.Bottom2Top;
    private com.litesuits.b.b.a_2 prefs;
    private int touchArea;
    private int touchAreaVertical;

    public TouchConfig(ControlApp app) {
        this.app = app;
        prefs = new com.litesuits.b.b.a_2(app, "panel_data");
        touchArea = (int) prefs.a("touch_area", 5L);
        touchAreaVertical = (int) prefs.a("touch_area_vertical", 10L);
        SlideDirection old = (SlideDirection) prefs.a("touch_mode");
        if (old != null) {
            direction = old;
        }
    }

    /**
     * The control slider hides and shows itself on every call, even when the direction is
     * unchanged.
     */
    public final void setDirection(SlideDirection direction) {
        this.direction = direction;
        prefs.a("touch_mode", direction);
        app.getControlSlider().hideSlider();
        app.getControlSlider().showSlider();
    }

    public final boolean isBottomToTop() {
        return direction == SlideDirection.Bottom2Top;
    }

    public final int getTouchSize() {
        // Example: a density of 3.0 and a bottom-to-top area of 5 give 15 pixels; a fractional
        // product is truncated toward zero.
        return (int) (app.getScreenDensity() * getCurrentTouchArea());
    }

    public final int getCurrentTouchArea() {
        return isBottomToTop() ? touchArea : touchAreaVertical;
    }

    /**
     * Only the area for the current direction changes, so after a direction switch the other,
     * untouched value is used again.
     */
    public final void setTouchArea(int size) {
        if (isBottomToTop()) {
            touchArea = size;
            prefs.b("touch_area", size);
        } else {
            touchAreaVertical = size;
            prefs.b("touch_area_vertical", size);
        }
    }

}
