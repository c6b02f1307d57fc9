/*
 * Applies a confirmed panel title from the rename dialog.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import so.def.control.model.PanelConfig;

final class StatusTextDialogListener
        implements DialogInterface.OnClickListener {
    final PanelTitleClickListener owner;
    final EditText input;
    final View target;
    final PanelConfig panel;

    StatusTextDialogListener(PanelTitleClickListener owner, EditText input,
                             View target, PanelConfig panel) {
        this.owner = owner;
        this.input = input;
        this.target = target;
        this.panel = panel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        // The title view, the panel's statusText and the live panel are updated together, only
        // when this check on the text passes. The rebuild runs after statusText is set.
        if (!com.litesuits.b.a.a_2.a(text)) {
            ((TextView) target).setText(text);
            panel.statusText = text;
            CustomPanelActivity.rebuildCurrentPanel(owner.owner.activity);
        }
    }
}
