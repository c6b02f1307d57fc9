/*
 * Runs on the main thread after deferred init and repeats the ready path of
 * ControlCenterService.onCreate: store the app's slider in the service, hide it, then update the
 * foreground state.
 */
package so.def.control.service;

import so.def.control.ControlApp;

final class InitFinishTask implements Runnable {

    final InitCallback callback;

    InitFinishTask(InitCallback c) {
        callback = c;
    }

    @Override
    public final void run() {
        callback.starter.service.controller = ControlApp.getInstance().getControlSlider();
        callback.starter.service.controller.hideSlider();
        callback.starter.service.updateForeground();
    }

}
