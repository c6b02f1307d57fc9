/*
 * Toggles the torch through the Camera API. With no camera held, it opens the default camera, sets
 * torch flash mode, attaches a SurfaceTexture and starts the preview. With a camera held, it stops
 * the preview and releases it. The non-null camera field is the on state.
 */
package so.def.control.helper;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

import so.def.control.controls.ControlBase;

public final class Flashlight extends ControlBase {
    public Camera camera;

    public final void toggle() {
        try {
            if (camera == null) {
                camera = Camera.open();
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
                try {
                    camera.setPreviewTexture(new SurfaceTexture(0));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();
            } else {
                releaseCamera();
            }
            // The event is reported both on switching on and on switching off, but not when an
            // exception is thrown.
            AnalyticsHelper.reportEvent("start_flashlight");
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(e);
        }
    }

    private void releaseCamera() {
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
