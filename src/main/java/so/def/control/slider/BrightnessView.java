/*
 * Drives the brightness block: a 0 to 255 slider bound to the system brightness value and a
 * checkbox bound to automatic brightness mode. User input goes out through BrightnessSeekListener
 * and AutoBrightnessListener. Two BrightnessObserver instances, given a main-looper Handler, watch
 * the same two settings. refresh reads both settings back into the widgets.
 */
package so.def.control.slider;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.litesuits.control.R;

import so.def.control.model.PanelComponent;

public final class BrightnessView extends ControlPanel {
    public BrightnessView(PanelComponent component, PanelController panelController) {
        super(component, panelController);
    }

    private ImageView lightDownIcon;
    private ImageView lightUpIcon;
    private SeekBar lightSeekBar;
    private CheckBox autoLightBox;


    @Override
    public final void initViews() {
        // Must run before bindListeners and refresh, which use these fields without null checks.
        lightDownIcon = (ImageView) rootView.findViewById(R.id.lightDownIcon);
        lightUpIcon = (ImageView) rootView.findViewById(R.id.lightUpIcon);
        lightSeekBar = (SeekBar) rootView.findViewById(R.id.lightSeekBar);
        autoLightBox = (CheckBox) rootView.findViewById(R.id.autoLightBox);
    }

    @Override
    public final void bindListeners() {
        // 255 matches the range of the system brightness setting, so progress is written unscaled.
        lightSeekBar.setMax(255);
        lightSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        autoLightBox.setOnCheckedChangeListener(new AutoBrightnessListener(this));

        final Uri uri1 = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        final Uri uri2 = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
        final Handler handler = new Handler(Looper.getMainLooper());

        // notifyDescendants set to true also matches URIs below each setting's URI.
        this.context.getContentResolver().registerContentObserver(uri1, true, new BrightnessObserver(this, handler));
        this.context.getContentResolver().registerContentObserver(uri2, true, new BrightnessObserver(this, handler));
    }

    @Override
    public final void refresh() {
        // 125 is used only when the setting is missing. setProgress here reaches
        // BrightnessSeekListener with fromUser false, so nothing is written back.
        final int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
        lightSeekBar.setProgress(brightness);
        // A missing mode counts as automatic, so the checkbox shows checked in that case.
        final int screenMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        autoLightBox.setChecked(screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * Writes Settings.System directly, which Android allows only when the app holds permission to
     * write system settings; otherwise putInt throws SecurityException.
     */
    public final void setBrightnessMode(int mode) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }
}
