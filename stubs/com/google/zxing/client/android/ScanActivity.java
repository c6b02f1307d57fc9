// Stand-in for the ZXing QR scanner activity (com.google.zxing.client.android.ScanActivity): it
// needs a camera, so it only shows a note.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫码需要相机，此处为替身");
        setContentView(text);
    }
}
