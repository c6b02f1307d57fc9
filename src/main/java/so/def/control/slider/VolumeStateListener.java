/*
 * Moves VolumeView's slider to each volume the home watcher reports; home-key and assist events
 * are ignored.
 */
package so.def.control.slider;

import so.def.control.helper.HomeWatcherListener;

final class VolumeStateListener implements HomeWatcherListener {

    VolumeStateListener(VolumeView volumeView) {
        this.volumeView = volumeView;
    }

    final VolumeView volumeView;

    @Override
    public void onHomeKey() {

    }

    @Override
    public void onAssist() {

    }

    @Override
    public void onVolumeChanged(int volume) {
        // fromUser is false here, so VolumeSeekListener writes no stream.
        volumeView.seekBar.setProgress(volume);
    }
}
