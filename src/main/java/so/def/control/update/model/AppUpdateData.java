/*
 * Holds the update record that Gson reads from the JSON keys in the SerializedName annotations,
 * and decides from it whether the installed app should offer or force an update. Both checks
 * compare ControlApp's appVersion with a version from this record through VersionComparator. Both
 * treat any thrown exception as a yes, after reporting it.
 */
package so.def.control.update.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import so.def.control.ControlApp;
import so.def.control.helper.AnalyticsHelper;
import so.def.control.util.VersionComparator;

public final class AppUpdateData {
    @SerializedName("channel_list")
    public List<String> channelList;
    @SerializedName("min_version")
    public String minVersion;
    @SerializedName("new_version")
    public String newVersion;
    @SerializedName("description")
    public String description;
    @SerializedName("url")
    public String url;
    @SerializedName("apk_size")
    public String apkSize;
    @SerializedName("via_browser")
    public boolean viaBrowser;

    @SerializedName("panel_force_hour")
    public int[] panelForceHour;

    /**
     * True when the new version is newer than the installed one and, if a channel list is given,
     * the current channel is in it. Errors count as an available update.
     */
    public final boolean isUpdateAvailable() {
        try {
            int versionCompare = VersionComparator.compareVersions(ControlApp.getInstance().appVersion, newVersion);
            if (versionCompare < 0) {
                // A null or empty list means every channel; otherwise ControlApp's channel must
                // equal one entry ignoring case, so "store" matches "STORE". A newer version with
                // no matching channel returns false.
                if (channelList != null && !channelList.isEmpty()) {
                    for (String channel : channelList) {
                        if (ControlApp.getInstance().channel.equalsIgnoreCase(channel)) {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            return true;
        }
        return false;
    }

    public final boolean isForceUpdate() {
        try {
            // The same comparison against minVersion: a negative result forces the update, and so
            // does any exception.
            return VersionComparator.compareVersions(ControlApp.getInstance().appVersion, minVersion) < 0;
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
            return true;
        }
    }

    @Override
    public final String toString() {
        return "AppUpdateData{" +
                "channelList=" + channelList +
                ", minVersion='" + minVersion + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", apkSize='" + apkSize + '\'' +
                ", viaBrowser=" + viaBrowser +
                ", panelForceHour=" + Arrays.toString(panelForceHour) +
                '}';
    }
}
