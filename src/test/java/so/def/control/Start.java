/*
 * Starts the app through Host and prints to standard output, with no assertions, the visible texts
 * and switch states of HomeActivity's window. It then prints each system-type window the shadow
 * window manager holds, with its height, its gravity and the panel components inside it.
 */
package so.def.control;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import so.def.control.model.PanelComponent;
import so.def.control.model.PanelFunction;

/**
 * Starts the app as a user does (README: the start command) and prints what HomeActivity shows
 * and what the overlay holds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {
    @Rule
    public final Host host = new Host();


    @Test
    public void start() throws Exception {
        host.start();
        System.out.println("== HomeActivity");
        print(host.home.getWindow().getDecorView());
        System.out.println("== overlay windows");
        WindowManager wm = (WindowManager) host.app.getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            // Application windows, the activity's among them, have types below
            // FIRST_SYSTEM_WINDOW, so only overlay-type windows pass.
            if (lp.type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                continue; // an activity's window
            }
            System.out.println(window.getClass().getSimpleName() + " height=" + lp.height + " gravity=" + lp.gravity);
            components(window);
        }
    }

    private static void print(View view) {
        // An invisible or gone view ends the walk, so nothing under it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Switch is tested before TextView because a Switch is a TextView; the other order would
        // print it without its on or off state.
        if (view instanceof Switch) {
            System.out.println(((Switch) view).getText() + "  [" + (((Switch) view).isChecked() ? "on" : "off") + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void components(View view) {
        // A view tagged with a PanelComponent prints one line, and its children are not searched;
        // for example, a component with two functions prints its id, its title, then " | " before
        // each of the two function titles.
        if (view.getTag() instanceof PanelComponent) {
            PanelComponent component = (PanelComponent) view.getTag();
            StringBuilder line = new StringBuilder("  " + component.panelId + " " + component.panelTitle);
            if (component.functions != null) {
                for (PanelFunction function : component.functions) {
                    line.append(" | ").append(function.action.getTitle());
                }
            }
            System.out.println(line);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                components(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
