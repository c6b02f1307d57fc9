/*
 * A TypeToken subclass whose superclass fixes List<PanelConfig>; AsyncInitTask calls getType() on
 * it to parse the stored panel JSON.
 */
package so.def.control;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.def.control.model.PanelConfig;

final class PanelListType extends TypeToken<List<PanelConfig>> {
    final ControlApp app;

    PanelListType(final ControlApp app) {
        super();
        this.app = app;
    }
}
