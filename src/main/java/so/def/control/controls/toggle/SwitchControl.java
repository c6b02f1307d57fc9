/*
 * Gives on/off controls a summary made of the title followed by the open or close string, chosen
 * from the stored enabled flag without refreshing it.
 */
package so.def.control.controls.toggle;

import com.litesuits.control.R;

import so.def.control.ControlApp;
import so.def.control.controls.action.ActionControl;

public abstract class SwitchControl extends ActionControl{
    @Override
    public String getSummary() {
        return getTitle()+" : "+(enabled ?
                        ControlApp.getInstance().getString(R.string.cs_tip_open) :
                        ControlApp.getInstance().getString(R.string.cs_tip_close)
        );
    }
}
