/*
 * Runnable that ActionControl.perform posts; it toggles the stored slider's panel once the
 * requested delay has passed.
 */
package so.def.control.controls.action;

import so.def.control.slider.ControlSlider;

final class DelayedRunner implements Runnable {

    final ActionControl owner;
    final ControlSlider target;

    DelayedRunner(ActionControl owner, ControlSlider target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        target.togglePanel();
    }
}
