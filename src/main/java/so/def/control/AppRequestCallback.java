/*
 * Holds the app and overrides b and c with empty bodies; AsyncInitTask passes one into the HTTP
 * client builder.
 */
package so.def.control;

final class AppRequestCallback extends com.litesuits.http.d.a_2 {
    final ControlApp app;

    AppRequestCallback(final ControlApp app) {
        this.app = app;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }
}
