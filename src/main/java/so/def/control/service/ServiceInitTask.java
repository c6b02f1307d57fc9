/*
 * Background runnable that blocks in awaitInit until ControlApp finishes initializing. It then
 * passes an InitCallback to the FrameLimiter, which it started before waiting so the wait is
 * timed.
 */
package so.def.control.service;

import so.def.control.ControlApp;
import so.def.control.helper.FrameLimiter;

final class ServiceInitTask implements Runnable {

    final ControlCenterService service;

    ServiceInitTask(ControlCenterService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final FrameLimiter fl = new FrameLimiter();
        fl.start();
        ControlApp.getInstance().awaitInit();
        fl.throttle(new InitCallback(this));
    }

}
