package so.def.control.controls.launch;

import android.graphics.drawable.Drawable;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.controls.action.ActionControl;

/**
 * 手电筒。
 */
public final class FlashlightControl extends ActionControl {

    @Override
    public final void execute() {
        // enabled follows whether the flashlight holds a camera after the toggle, rather than a
        // flipped flag.
        ControlApp.getInstance().flashlight.toggle();
        enabled = ControlApp.getInstance().flashlight.camera != null;
    }

    @Override
    public final String getTitle() {
        return ControlApp.getInstance().getString(R.string.label_flashlight);
    }

    @Override
    public final Drawable getIcon() {
        return loadIcon(R.drawable.qs_flashlight);
    }

    /**
     * The panel never toggles after this control.
     */
    @Override
    public final boolean canPerform() {
        return false;
    }
}
