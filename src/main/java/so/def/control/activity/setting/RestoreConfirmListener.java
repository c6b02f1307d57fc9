/*
 * Resets the edited component to its defaults on confirmation.
 */
package so.def.control.activity.setting;

import android.content.DialogInterface;

import so.def.control.model.PanelComponent;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    final CustomPanelBaseActivity owner;

    RestoreConfirmListener(CustomPanelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // currentComponent is the live instance found in onCreate, so indexOf finds it. The
        // default built from its panelId takes the same index, which keeps its place in the panel.
        // The new controller is bound before refreshPreview rebuilds and refreshes the panel and
        // saves it.
        int index = owner.currentPanel.components
                .indexOf(owner.currentComponent);
        owner.currentPanel.components.remove(index);
        owner.currentComponent = PanelComponent.fromId(owner.currentComponent.panelId);
        owner.currentPanel.components.add(index, owner.currentComponent);
        owner.currentView = owner.currentComponent.createController(null);
        owner.currentView.bindView(owner.container);
        owner.refreshPreview();
    }
}
