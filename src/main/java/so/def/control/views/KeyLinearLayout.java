/*
 * LinearLayout that keeps its own reference to the key listener and calls it for back and settings
 * keys before normal dispatch.
 */
package so.def.control.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.litesuits.a.a.a_2;

/**
 * Forwards back and settings key events to the registered key listener.
 */
public class KeyLinearLayout extends LinearLayout {

    private OnKeyListener keyListener;

    public KeyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        super.setOnKeyListener(l);
        keyListener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        a_2.b("KeyLinearLayout", "event ------------> " + event.toString());
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS)
            && keyListener != null) {
            // Settings is passed on as KEYCODE_BACK, so the listener handles both keys alike. Its
            // return value is ignored, and super dispatch always follows for both key down and key
            // up.
            keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
        }
        return super.dispatchKeyEvent(event);
    }
}
