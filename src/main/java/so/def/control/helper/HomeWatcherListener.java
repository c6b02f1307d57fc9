/*
 * Callbacks that HomeWatcher invokes for home-key, assist and volume-change broadcasts.
 */
package so.def.control.helper;

public interface HomeWatcherListener {
    void onHomeKey();

    void onAssist();

    void onVolumeChanged(int volume);
}
