/*
 * Holds the id and title that each panel model carries, serialized by Gson under the keys "id" and
 * "title". Subclasses compare the id case-insensitively to choose layouts, controllers and
 * actions, and toString chains to ControlBase.
 */
package so.def.control.model;

import com.google.gson.annotations.SerializedName;

import so.def.control.controls.ControlBase;

public abstract class BasePanelModel extends ControlBase {
    @SerializedName("id")
    public String panelId;
    @SerializedName("title")
    public String panelTitle;

    public BasePanelModel() {
    }

    public BasePanelModel(String panelId) {
        this.panelId = panelId;
    }

    public BasePanelModel(String panelId, String panelTitle) {
        this.panelId = panelId;
        this.panelTitle = panelTitle;
    }

    @Override
    public String toString() {
        return "BasePanelModel{" +
                "id='" + panelId + '\'' +
                ", title='" + panelTitle + '\'' +
                "} " + super.toString();
    }
}
