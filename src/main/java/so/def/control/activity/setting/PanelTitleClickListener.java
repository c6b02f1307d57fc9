/*
 * Lets the user rename a panel. Clicking a panel title, tagged with its PanelConfig by
 * PanelPagerAdapter, opens a dialog with a freshly inflated text field, and
 * StatusTextDialogListener applies the text on confirmation.
 */
package so.def.control.activity.setting;

import android.view.View;
import android.widget.EditText;

import com.litesuits.control.R;

import so.def.control.model.PanelConfig;

final class PanelTitleClickListener implements View.OnClickListener {
    final PanelPagerAdapter owner;

    PanelTitleClickListener(PanelPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PanelConfig panel = (PanelConfig) v.getTag();
        // Views without a tag are ignored.
        if (panel != null) {
            View view = owner.activity.getLayoutInflater()
                    .inflate(R.layout.view_status_text_input, null);
            EditText statusEdit = (EditText) view
                    .findViewById(R.id.statusEdit);
            owner.activity.buildAlertDialog(null,
                            owner.activity.getString(R.string.custom_status_text))
                    .setView(view)
                    .setNegativeButton(R.string.tips_cancel, null)
                    .setPositiveButton(R.string.tips_sure,
                            new StatusTextDialogListener(this, statusEdit, v, panel))
                    .show();
        }
    }
}
