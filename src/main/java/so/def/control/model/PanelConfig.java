/*
 * Root configuration of one panel, read by Gson: an optional status text shown on the toolbar,
 * plus the ordered components that PanelController lays out below it.
 */
package so.def.control.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 面板配置
 */
public final class PanelConfig extends BasePanelModel {

    @SerializedName("status_text")
    public String statusText;

    @SerializedName(value = "components")
    public List<PanelComponent> components = new ArrayList<>();

    public PanelConfig() {
    }

    @Override
    public String toString() {
        return "Panel{" +
                "components=" + components +
                "} " + super.toString();
    }
}
