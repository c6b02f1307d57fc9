/*
 * A media page with previous, play/pause and next buttons. Each click vibrates, then broadcasts a
 * media key as a down and an up MEDIA_BUTTON intent. Both refresh and the play/pause click pick
 * the button icon from AudioManager.isMusicActive: pause while music plays, start otherwise.
 */
package so.def.control.slider;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.litesuits.control.R;

import so.def.control.model.PanelComponent;
import so.def.control.helper.AnalyticsHelper;

public final class MusicControlPanel extends ControlPanel implements View.OnClickListener {
    private AudioManager audioManager;
    public ImageView nextButton;
    public ImageView priorButton;
    public ImageView startButton;

    public MusicControlPanel(PanelComponent data, PanelController panel) {
        super(data, panel);
    }

    @Override
    public final void init() {
        // Called from ControlPanel's constructor, which has already set context, so this lookup
        // runs before this class's constructor body.
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final void initViews() {
        // Requires bindView to have set rootView. The buttons stay null until this runs, so
        // bindListeners and refresh must come after it.
        this.priorButton = (ImageView) this.rootView.findViewById(R.id.musicPrior);
        this.startButton = (ImageView) this.rootView.findViewById(R.id.musicStart);
        this.nextButton = (ImageView) this.rootView.findViewById(R.id.musicNext);
    }

    @Override
    public final void bindListeners() {
        this.priorButton.setOnClickListener(this);
        this.startButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    @Override
    public final void refresh() {
        // Reads the live audio state each time, so an icon set by a click is corrected here if
        // playback did not follow.
        if (this.audioManager.isMusicActive()) {
            this.startButton.setImageResource(R.drawable.cm_pause);
        } else {
            this.startButton.setImageResource(R.drawable.cm_start);
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            vibrate();
            switch (v.getId()) {
                case R.id.musicPrior:
                    sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    return;
                case R.id.musicStart:
                    // The choice uses the state at click time, and the icon switches at once to
                    // the opposite state instead of waiting for refresh.
                    if (this.audioManager.isMusicActive()) {
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
                        this.startButton.setImageResource(R.drawable.cm_start);
                        return;
                    } else {
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
                        this.startButton.setImageResource(R.drawable.cm_pause);
                        return;
                    }
                case R.id.musicNext:
                    sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            // Any Throwable from the vibration or the broadcasts is printed and reported, not
            // rethrown.
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
    }

    /**
     * Both events carry the same key code and the current uptime as their down and event times.
     * The down broadcast goes out before the up, forming one full press.
     */
    private void sendMediaKey(int key) {
        Intent downIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        downIntent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, key, 0));
        this.context.sendBroadcast(downIntent);
        Intent upIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        upIntent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, key, 0));
        this.context.sendBroadcast(upIntent);
    }
}
